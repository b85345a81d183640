/*
 * Builds the navigation action from the report list to a single report, carrying the selected
 * day's date string under the key "date". DCRListFragment creates it through actionDcrListToDcr
 * with dcrList.get(position).getDate() and passes it to NavController.navigate. navigate then
 * reads getActionId and getArguments.
 */
package com.velravan.hr.ui.fragments.dcr;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.velravan.hr.R;

import java.util.HashMap;

public class DcrListDirections {
    public static ActionDcrListToDcr actionDcrListToDcr(String date) {
        return new ActionDcrListToDcr(date);
    }

    public static class ActionDcrListToDcr implements NavDirections {
        public final HashMap arguments = new HashMap();

        public ActionDcrListToDcr(String date) {
            // A row whose date is null fails here with IllegalArgumentException, before navigation
            // starts.
            if (date == null) {
                throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
            }
            this.arguments.put("date", date);
        }

        @Override
        @SuppressWarnings("unchecked")
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // The date is copied into the Bundle under "date", the key the destination reads.
            if (arguments.containsKey("date")) {
                String date = (String) arguments.get("date");
                __result.putString("date", date);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionDcrListToDcr;
        }

        @SuppressWarnings("unchecked")
        public String getDate() {
            return (String) arguments.get("date");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionDcrListToDcr that = (ActionDcrListToDcr) object;
            // Instances are equal only when both hold the key, the dates match as strings, and the
            // action ids match.
            if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
                return false;
            }
            if (getDate() != null ? !getDate().equals(that.getDate()) : that.getDate() != null) {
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
            // With date hash h and action id a, the result is 31 * (31 + h) + a, consistent with
            // equals.
            result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionDcrListToDcr(actionId=" + getActionId() + "){"
                    + "date=" + getDate()
                    + "}";
        }
    }
}
