/*
 * Builds navigation actions from the visiting-address screen to three destinations: DCR details, a
 * visit's images and an uploaded item. Each action stores its arguments in a map, copies them into
 * a Bundle in getArguments, and reports a fixed action id from R. equals and hashCode compare the
 * action id and every argument, so two actions with the same values count as equal. String
 * arguments are checked in the constructor, and a null one throws IllegalArgumentException.
 */
package com.velravan.hr.ui.fragments.visit_address;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.velravan.hr.R;

import java.util.HashMap;

public class VisitingAddressDirections {

    /**
     * Factory for ActionToDcrDetails; a null addressId throws.
     */
    public static ActionToDcrDetails toDcrDetails(String addressId) {
        return new ActionToDcrDetails(addressId);
    }

    public static ActionToVisitingAddressImages toVisitingAddressImages(int visitId) {
        return new ActionToVisitingAddressImages(visitId);
    }

    public static ActionToUploadedItem toUploadedItem(String pageTitle, int visitId,
            int itemType) {
        return new ActionToUploadedItem(pageTitle, visitId, itemType);
    }

    public static class ActionToDcrDetails implements NavDirections {
        /**
         * Raw map from argument name to value; the constructor fills every key, so the containsKey
         * checks below hold for objects built by it whose map has not been changed since.
         */
        public final HashMap arguments = new HashMap();

        public ActionToDcrDetails(String addressId) {
            // Rejected here so that getArguments and the getter never see a null address id set by
            // the constructor.
            if (addressId == null) {
                throw new IllegalArgumentException("Argument \"addressId\" is marked as non-null but was passed a null value.");
            }
            arguments.put("addressId", addressId);
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // The Bundle key matches the map key, addressId.
            if (arguments.containsKey("addressId")) {
                String addressId = (String) arguments.get("addressId");
                __outArguments.putString("addressId", addressId);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.actionVisitingAddressToDcrDetails;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToDcrDetails that = (ActionToDcrDetails) object;
            // Key presence is compared first, then the values null-safely, then the action id.
            if (arguments.containsKey("addressId") != that.arguments.containsKey("addressId")) {
                return false;
            }
            if (getAddressId() != null ? !getAddressId().equals(that.getAddressId()) : that.getAddressId() != null) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For addressId "A" (hash 65), the first step gives 31 * 1 + 65 = 96, and the result
            // is 96 * 31 plus the action id.
            result = 31 * result + (getAddressId() != null ? getAddressId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionVisitingAddressToDcrDetails(actionId=" + getActionId() + "){"
                    + "addressId=" + getAddressId()
                    + "}";
        }

        @SuppressWarnings("unchecked")
        public String getAddressId() {
            // Returns null only if the key has been removed from the public map.
            return (String) arguments.get("addressId");
        }
    }

    public static class ActionToVisitingAddressImages implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionToVisitingAddressImages(int visitId) {
            // Autoboxed to Integer in the map; getArguments and the getter unbox it.
            arguments.put("visitId", visitId);
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            if (arguments.containsKey("visitId")) {
                int visitId = (int) arguments.get("visitId");
                __outArguments.putInt("visitId", visitId);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.actionVisitingAddressToVisitingAddressImages;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToVisitingAddressImages that = (ActionToVisitingAddressImages) object;
            if (arguments.containsKey("visitId") != that.arguments.containsKey("visitId")) {
                return false;
            }
            // The ints are compared by value after unboxing.
            if (getVisitId() != that.getVisitId()) {
                return false;
            }
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // For visitId 5: 31 * 1 + 5 = 36, then 36 * 31 = 1116 plus the action id.
            result = 31 * result + getVisitId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionVisitingAddressToVisitingAddressImages(actionId=" + getActionId() + "){"
                    + "visitId=" + getVisitId()
                    + "}";
        }

        @SuppressWarnings("unchecked")
        public int getVisitId() {
            // Unboxing throws NullPointerException if the key has been removed from the map.
            return (int) arguments.get("visitId");
        }
    }

    public static class ActionToUploadedItem implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionToUploadedItem(String pageTitle, int visitId, int itemType) {
            // Only pageTitle is checked, because visitId and itemType are primitives and cannot be
            // null.
            if (pageTitle == null) {
                throw new IllegalArgumentException("Argument \"pageTitle\" is marked as non-null but was passed a null value.");
            }
            arguments.put("pageTitle", pageTitle);
            arguments.put("visitId", visitId);
            arguments.put("itemType", itemType);
        }

        @Override
        public Bundle getArguments() {
            Bundle __outArguments = new Bundle();
            // Three keys are copied: pageTitle as a string, and visitId and itemType as ints.
            if (arguments.containsKey("pageTitle")) {
                String pageTitle = (String) arguments.get("pageTitle");
                __outArguments.putString("pageTitle", pageTitle);
            }
            if (arguments.containsKey("visitId")) {
                int visitId = (int) arguments.get("visitId");
                __outArguments.putInt("visitId", visitId);
            }
            if (arguments.containsKey("itemType")) {
                int itemType = (int) arguments.get("itemType");
                __outArguments.putInt("itemType", itemType);
            }
            return __outArguments;
        }

        @Override
        public int getActionId() {
            return R.id.actionVisitingAddressToUploadedItem;
        }

        @Override
        @SuppressWarnings("unchecked")
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionToUploadedItem that = (ActionToUploadedItem) object;
            // Each argument is checked for presence and value in declaration order, then the
            // action id; the first mismatch returns false.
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
            if (getActionId() != that.getActionId()) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = 1;
            // The title hash is null-safe; visitId, itemType and the action id are then folded in,
            // each with the multiplier 31.
            result = 31 * result + (getPageTitle() != null ? getPageTitle().hashCode() : 0);
            result = 31 * result + getVisitId();
            result = 31 * result + getItemType();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionVisitingAddressToUploadedItem(actionId=" + getActionId() + "){"
                    + "pageTitle=" + getPageTitle()
                    + ", visitId=" + getVisitId()
                    + ", itemType=" + getItemType()
                    + "}";
        }

        @SuppressWarnings("unchecked")
        public String getPageTitle() {
            return (String) arguments.get("pageTitle");
        }

        @SuppressWarnings("unchecked")
        public int getVisitId() {
            return (int) arguments.get("visitId");
        }

        @SuppressWarnings("unchecked")
        public int getItemType() {
            // Like getVisitId, this unboxes the stored Integer and throws if the key is gone.
            return (int) arguments.get("itemType");
        }
    }
}
