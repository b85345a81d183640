/*
 * Builds the navigation action that goes from the item list to the uploaded item list, carrying a
 * page title, a visit id and an item type. The private constructor rejects a null title, so every
 * action made through the factory holds all three values. The values sit in a map and are copied
 * into a new Bundle as one string and two ints when navigation requests the arguments. Equality
 * and hashing compare every argument plus the action id, so actions with the same title, visit and
 * type are interchangeable as map keys or in sets.
 */
package com.velravan.hr.ui.fragments.visit_address.item;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.velravan.hr.R;

import java.util.HashMap;

public class ItemListDirections {
    public static ItemListToUploadedItemListAction toUploadedItemList(String pageTitle, int visitId, int itemType) {
        // Argument order matters: visitId and itemType are both ints, so swapping them compiles
        // but sends the wrong values.
        return new ItemListToUploadedItemListAction(pageTitle,visitId,itemType);
    }

    public static class ItemListToUploadedItemListAction implements NavDirections {
        /**
         * Arguments keyed by the names the destination reads; all three keys are always set by the
         * constructor.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("all")
        private ItemListToUploadedItemListAction(String pageTitle, int visitId, int itemType) {
            // A null title throws before anything is stored, so getPageTitle never returns null
            // for a built action; an empty title is accepted.
            if (pageTitle == null) {
                throw new IllegalArgumentException("Argument \"pageTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("pageTitle", pageTitle);
            this.arguments.put("visitId", visitId);
            this.arguments.put("itemType", itemType);
        }

        @Override
        @SuppressWarnings("all")
        public int getActionId() {
            return R.id.actionItemListToUploadedItemList;
        }

        @Override
        @SuppressWarnings("all")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // Each key is checked before copying, but since the constructor fills all three the
            // Bundle always ends up with three entries.
            if (arguments.containsKey("pageTitle")) {
                String pageTitle = (String) arguments.get("pageTitle");
                __result.putString("pageTitle", pageTitle);
            }
            if (arguments.containsKey("visitId")) {
                int visitId = (Integer) arguments.get("visitId");
                __result.putInt("visitId", visitId);
            }
            if (arguments.containsKey("itemType")) {
                int itemType = (Integer) arguments.get("itemType");
                __result.putInt("itemType", itemType);
            }
            return __result;
        }

        @SuppressWarnings("all")
        public String getPageTitle() {
            return (String) arguments.get("pageTitle");
        }

        @SuppressWarnings("all")
        public int getVisitId() {
            return (int) arguments.get("visitId");
        }

        @SuppressWarnings("all")
        public int getItemType() {
            return (int) arguments.get("itemType");
        }

        @Override
        @SuppressWarnings("all")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ItemListToUploadedItemListAction that = (ItemListToUploadedItemListAction) object;
            if (arguments.containsKey("pageTitle") != that.arguments.containsKey("pageTitle")) {
                return false;
            }
            // Null-safe string comparison by content, not identity, so two distinct but equal
            // titles match.
            if (getPageTitle() != null ? !getPageTitle().equals(that.getPageTitle()) : that.getPageTitle() != null) {
                return false;
            }
            if (arguments.containsKey("visitId") != that.arguments.containsKey("visitId")) {
                return false;
            }
            if (getVisitId() != that.getVisitId()) {
                return false;
            }
            if (arguments.containsKey("itemType") != that.arguments.containsKey("itemType")) {
                return false;
            }
            if (getItemType() != that.getItemType()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        @SuppressWarnings("all")
        public int hashCode() {
            int result = 1;
            // Fields are folded in the order title, visitId, itemType, action id, each step
            // multiplying the running value by 31, so the same values in another order hash
            // differently; int arithmetic wraps on overflow.
            result = 31 * result + (getPageTitle() != null ? getPageTitle().hashCode() : 0);
            result = 31 * result + getVisitId();
            result = 31 * result + getItemType();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("all")
        public String toString() {
            // Prints every argument, for example a title, visit 7 and type 2 appear as
            // pageTitle=..., visitId=7, itemType=2.
            return "ActionItemListToUploadedItemList(actionId=" + getActionId() + "){"
                    + "pageTitle=" + getPageTitle()
                    + ", visitId=" + getVisitId()
                    + ", itemType=" + getItemType()
                    + "}";
        }
    }
}
