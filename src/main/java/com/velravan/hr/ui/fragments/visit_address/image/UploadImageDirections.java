/*
 * Builds the navigation action that leads from the image upload screen to the uploaded image list
 * and carries one visit id. The private constructor makes the static factory the only way to get
 * an action. The action keeps its argument in a map and copies it into a Bundle when navigation
 * asks for it. Equality and hashing use the visit id together with the action id, so two actions
 * for the same visit compare equal.
 */
package com.velravan.hr.ui.fragments.visit_address.image;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.velravan.hr.R;

import java.util.HashMap;

public class UploadImageDirections {
    public static UploadImageToUploadedImageListAction toUploadedImageList(int visitId) {
        return new UploadImageToUploadedImageListAction(visitId);
    }

    public static class UploadImageToUploadedImageListAction implements NavDirections {
        /**
         * Arguments keyed by the name the destination reads; the constructor always puts visitId,
         * so every lookup below finds it.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("all")
        private UploadImageToUploadedImageListAction(int visitId) {
            this.arguments.put("visitId", visitId);
        }

        @Override
        @SuppressWarnings("all")
        public int getActionId() {
            return R.id.actionUploadImageToUploadedImageList;
        }

        @Override
        @SuppressWarnings("all")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("visitId")) {
                // The map holds the id boxed as an Integer; it is unboxed here before putInt
                // writes it into the Bundle.
                int visitId = (Integer) arguments.get("visitId");
                __result.putInt("visitId", visitId);
            }
            return __result;
        }

        @SuppressWarnings("all")
        public int getVisitId() {
            return (int) arguments.get("visitId");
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
            UploadImageToUploadedImageListAction that = (UploadImageToUploadedImageListAction) object;
            if (arguments.containsKey("visitId") != that.arguments.containsKey("visitId")) {
                return false;
            }
            if (getVisitId() != that.getVisitId()) {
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
            // Example: visitId 5 gives 31 * 1 + 5 = 36, then 31 * 36 + the action id, that is 1116
            // plus the action id.
            result = 31 * result + getVisitId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("all")
        public String toString() {
            return "ActionUploadImageToUploadedImageList(actionId=" + getActionId() + "){"
                    + "visitId=" + getVisitId()
                    + "}";
        }
    }
}
