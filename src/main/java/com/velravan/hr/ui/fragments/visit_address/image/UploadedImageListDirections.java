/*
 * Builds the navigation action that leads from the uploaded image list back to the image upload
 * screen and carries the visit id. The factory is the only entry point because the constructor is
 * private. The id is kept boxed in a map and written into a fresh Bundle on each getArguments
 * call. Equality and hashing cover the visit id and the action id.
 */
package com.velravan.hr.ui.fragments.visit_address.image;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.velravan.hr.R;

import java.util.HashMap;

public class UploadedImageListDirections {
    public static UploadedImageListToUploadImageAction toUploadImage(int visitId) {
        return new UploadedImageListToUploadImageAction(visitId);
    }

    public static class UploadedImageListToUploadImageAction implements NavDirections {
        /**
         * Holds the arguments by key; visitId is always present because the constructor puts it
         * unconditionally.
         */
        private final HashMap arguments = new HashMap();

        @SuppressWarnings("all")
        private UploadedImageListToUploadImageAction(int visitId) {
            this.arguments.put("visitId", visitId);
        }

        @Override
        @SuppressWarnings("all")
        public int getActionId() {
            return R.id.actionUploadedImageListToUploadImage;
        }

        @Override
        @SuppressWarnings("all")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("visitId")) {
                // Unboxed from the stored Integer so the destination reads it back with getInt
                // under the same key.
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
            UploadedImageListToUploadImageAction that = (UploadedImageListToUploadImageAction) object;
            if (arguments.containsKey("visitId") != that.arguments.containsKey("visitId")) {
                return false;
            }
            // Both actions always hold visitId, so the key check above never fails and this int
            // comparison decides equality before the action id.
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
            // Example: visitId 12 gives 31 + 12 = 43, then 31 * 43 + the action id, that is 1333
            // plus the action id.
            result = 31 * result + getVisitId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        @SuppressWarnings("all")
        public String toString() {
            return "ActionUploadedImageListToUploadImage(actionId=" + getActionId() + "){"
                    + "visitId=" + getVisitId()
                    + "}";
        }
    }
}
