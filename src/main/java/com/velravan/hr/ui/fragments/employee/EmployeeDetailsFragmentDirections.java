/*
 * Builds the two navigation actions that leave the employee details screen, each pairing a
 * destination action id with its arguments. Each action keeps its arguments in a raw HashMap keyed
 * by argument name, and getArguments copies them into a fresh Bundle when NavController navigates.
 * equals and hashCode compare the stored arguments and the action id, and toString prints both for
 * logging.
 */
package com.velravan.hr.ui.fragments.employee;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velravan.hr.R;

import java.util.HashMap;

/**
 * The static factories return the concrete action types so callers can set optional arguments
 * before navigating.
 */
public class EmployeeDetailsFragmentDirections {

    @NonNull
    public static ActionEmployeeDetailsToTrackingTimeline toTrackingTimeline() {
        return new ActionEmployeeDetailsToTrackingTimeline();
    }

    @NonNull
    public static ActionEmployeeDetailsToApproveDcp toApproveDcp(int argsEmployeeId) {
        return new ActionEmployeeDetailsToApproveDcp(argsEmployeeId);
    }

    /**
     * Carries an optional page title, which is in the map only after setTrackingTimelinePageTitle
     * has been called.
     */
    public static class ActionEmployeeDetailsToTrackingTimeline implements NavDirections {
        public final HashMap arguments;

        public ActionEmployeeDetailsToTrackingTimeline() {
            arguments = new HashMap();
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public ActionEmployeeDetailsToTrackingTimeline setTrackingTimelinePageTitle(@NonNull String argsTrackingTimelinePageTitle) {
            // The parameter is annotated non-null, but Java callers can still pass null, so the
            // check throws before null reaches the map.
            if (argsTrackingTimelinePageTitle == null) {
                throw new IllegalArgumentException("Argument \"argsTrackingTimelinePageTitle\" is marked as non-null but was passed a null value.");
            }
            arguments.put("argsTrackingTimelinePageTitle", argsTrackingTimelinePageTitle);
            // Returns this so the call can be chained after toTrackingTimeline.
            return this;
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            // When no title was set, the bundle still gets the default "Tracking timeline", so the
            // destination finds the key either way.
            if (arguments.containsKey("argsTrackingTimelinePageTitle")) {
                String argsTrackingTimelinePageTitle = (String) arguments.get("argsTrackingTimelinePageTitle");
                __result.putString("argsTrackingTimelinePageTitle", argsTrackingTimelinePageTitle);
            } else {
                __result.putString("argsTrackingTimelinePageTitle", "Tracking timeline");
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionEmployeeDetailsToTrackingTimeline;
        }

        @SuppressWarnings("unchecked")
        @NonNull
        public String getTrackingTimelinePageTitle() {
            // Reads the map directly, so it returns null when no title was set, even though
            // getArguments would supply the default.
            return (String) arguments.get("argsTrackingTimelinePageTitle");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEmployeeDetailsToTrackingTimeline that = (ActionEmployeeDetailsToTrackingTimeline) object;
            // An action with a title set never equals one without, even when the set title matches
            // the default.
            if (arguments.containsKey("argsTrackingTimelinePageTitle") != that.arguments.containsKey("argsTrackingTimelinePageTitle")) {
                return false;
            }
            if (getTrackingTimelinePageTitle() != null ? !getTrackingTimelinePageTitle().equals(that.getTrackingTimelinePageTitle()) : that.getTrackingTimelinePageTitle() != null) {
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
            // With no title set: 31 * (31 * 1 + 0) + actionId = 961 + actionId.
            result = 31 * result + (getTrackingTimelinePageTitle() != null ? getTrackingTimelinePageTitle().hashCode() : 0);
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            return "ActionEmployeeDetailsToTrackingTimeline(actionId=" + getActionId() + "){"
                    + "argsTrackingTimelinePageTitle=" + getTrackingTimelinePageTitle()
                    + "}";
        }
    }

    /**
     * The constructor always stores the employee id, so every containsKey check in this class
     * holds.
     */
    public static class ActionEmployeeDetailsToApproveDcp implements NavDirections {
        public final HashMap arguments;

        public ActionEmployeeDetailsToApproveDcp(int argsEmployeeId) {
            arguments = new HashMap();
            arguments.put("argsEmployeeId", argsEmployeeId);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("argsEmployeeId")) {
                // The map holds the Integer boxed by the constructor's put; the cast unboxes it
                // back to int.
                int argsEmployeeId = (Integer) arguments.get("argsEmployeeId");
                __result.putInt("argsEmployeeId", argsEmployeeId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionEmployeeDetailsToApproveDCP;
        }

        @SuppressWarnings("unchecked")
        public int getEmployeeId() {
            // The constructor always stores this key, so the unboxing never meets null.
            return (Integer) arguments.get("argsEmployeeId");
        }

        @Override
        public boolean equals(Object object) {
            if (this == object) {
                return true;
            }
            if (object == null || getClass() != object.getClass()) {
                return false;
            }
            ActionEmployeeDetailsToApproveDcp that = (ActionEmployeeDetailsToApproveDcp) object;
            if (arguments.containsKey("argsEmployeeId") != that.arguments.containsKey("argsEmployeeId")) {
                return false;
            }
            if (getEmployeeId() != that.getEmployeeId()) {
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
            // For employee id 7: 31 * (31 + 7) + actionId = 1178 + actionId.
            result = 31 * result + getEmployeeId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // For id 7 this prints ActionEmployeeDetailsToApproveDCP(actionId=<action
            // id>){argsEmployeeId=7}.
            return "ActionEmployeeDetailsToApproveDCP(actionId=" + getActionId() + "){"
                    + "argsEmployeeId=" + getEmployeeId()
                    + "}";
        }
    }
}
