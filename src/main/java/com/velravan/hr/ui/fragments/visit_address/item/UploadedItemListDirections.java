/*
 * Builds the navigation action from the uploaded item list back to the item list, carrying a page
 * title, visit id, item type and an item list passed as one string. The fragment in this document
 * fills that string with the JSON form of the items it shows, so the item list screen receives
 * what is already recorded. The private constructor rejects a null title or a null item list, and
 * the factory is the only way to build an action. All four values live in a map, are written to a
 * Bundle as two strings and two ints on request, and take part in equality and hashing along with
 * the action id.
 */
package com.velravan.hr.ui.fragments.visit_address.item;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.velravan.hr.R;

import java.util.HashMap;

public class UploadedItemListDirections {
    public static UploadedItemListToItemListAction toItemList(String pageTitle, int visitId, int itemType, String itemList) {
        // The two int parameters sit next to each other, so swapping visitId and itemType compiles
        // silently.
        return new UploadedItemListToItemListAction(pageTitle, visitId, itemType, itemList);
    }

    public static class UploadedItemListToItemListAction implements NavDirections {
        /**
         * Argument map; after a successful constructor call it always holds all four keys.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("all")
        private UploadedItemListToItemListAction(String pageTitle, int visitId, int itemType, String itemList) {
            if (pageTitle == null) {
                throw new IllegalArgumentException("Argument \"pageTitle\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("pageTitle", pageTitle);
            this.arguments.put("visitId", visitId);
            this.arguments.put("itemType", itemType);
            // This check runs after three puts, but throwing means the action is never returned,
            // so no half-filled map can be seen.
            if (itemList == null) {
                throw new IllegalArgumentException("Argument \"itemList\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("itemList", itemList);
        }

        @Override
        @SuppressWarnings("all")
        public int getActionId() {
            return R.id.actionUploadedItemListToItemList;
        }

        @Override
        @SuppressWarnings("all")
        public Bundle getArguments() {
            // Builds a fresh Bundle on each call with four entries, since the constructor
            // guarantees every key is present.
            Bundle __result = new Bundle();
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
            if (arguments.containsKey("itemList")) {
                // Stored and sent as raw text; nothing here parses or checks that it is valid
                // JSON.
                String itemList = (String) arguments.get("itemList");
                __result.putString("itemList", itemList);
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

        @SuppressWarnings("all")
        public String getItemList() {
            // Returns the string exactly as passed to the factory.
            return (String) arguments.get("itemList");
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
            UploadedItemListToItemListAction that = (UploadedItemListToItemListAction) object;
            if (arguments.containsKey("pageTitle") != that.arguments.containsKey("pageTitle")) {
                return false;
            }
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
            if (arguments.containsKey("itemList") != that.arguments.containsKey("itemList")) {
                return false;
            }
            // Compares the item list strings by content, so two lists serialized to identical JSON
            // make the actions equal even if built from different objects.
            if (getItemList() != null ? !getItemList().equals(that.getItemList()) : that.getItemList() != null) {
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
            result = 31 * result + (getPageTitle() != null ? getPageTitle().hashCode() : 0);
            result = 31 * result + getVisitId();
            result = 31 * result + getItemType();
            // The item list string's hash feeds in after the two ints, so a long list costs a full
            // pass over its characters each time hashCode runs.
            result = 31 * result + (getItemList() != null ? getItemList().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("all")
        public String toString() {
            // Includes the whole item list string, which can make this output as long as the
            // serialized list.
            return "ActionUploadedItemListToItemList(actionId=" + getActionId() + "){"
                    + "pageTitle=" + getPageTitle()
                    + ", visitId=" + getVisitId()
                    + ", itemType=" + getItemType()
                    + ", itemList=" + getItemList()
                    + "}";
        }
    }
}
