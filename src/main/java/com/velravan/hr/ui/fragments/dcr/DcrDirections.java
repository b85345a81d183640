/*
 * Builds the navigation action that opens a report's details screen, carrying one required string
 * argument under the key "addressId". A caller gets an instance from actionNavDcrToDcrDetails and
 * passes it to NavController.navigate. The controller then reads getActionId to pick the action
 * and getArguments to build the destination's Bundle.
 */
package com.velravan.hr.ui.fragments.dcr;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.velravan.hr.R;

import java.util.HashMap;

public class DcrDirections {
    public static ActionNavDcrToDcrDetails actionNavDcrToDcrDetails(
            String addressId) {
        return new ActionNavDcrToDcrDetails(addressId);
    }

    public static class ActionNavDcrToDcrDetails implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionNavDcrToDcrDetails(String addressId) {
            // Null is rejected here, so the key is present from construction on and getArguments
            // finds it.
            if (addressId == null) {
                throw new IllegalArgumentException("Argument \"addressId\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("addressId", addressId);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The map value is copied into the Bundle under the same key, which is the name the
            // destination reads.
            if (arguments.containsKey("addressId")) {
                String addressId = (String) arguments.get("addressId");
                __result.putString("addressId", addressId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionNavDcrToDcrDetails;
        }

        @SuppressWarnings("unchecked")
        public String getAddressId() {
            return (String) arguments.get("addressId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionNavDcrToDcrDetails that = (ActionNavDcrToDcrDetails) object;
            // Equality needs the key present on both sides, equal addressId strings, and the same
            // action id.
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
            // With addressId hash h and action id a, the result is 31 * (31 + h) + a, built from
            // the same fields equals compares.
            result = 31 * result + (getAddressId() != null ? getAddressId().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionNavDcrToDcrDetails(actionId=" + getActionId() + "){"
                    + "addressId=" + getAddressId()
                    + "}";
        }
    }
}
