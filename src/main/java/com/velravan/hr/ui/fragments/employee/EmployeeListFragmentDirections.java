/*
 * Builds the two navigation actions that leave the employee list, both carrying only an employee
 * id. Each action stores the id in a raw HashMap under argsEmployeeId and copies it into a new
 * Bundle in getArguments, which NavController reads along with the action id. equals and hashCode
 * use the id and the action id, so two actions of one class for the same employee are equal.
 */
package com.velravan.hr.ui.fragments.employee;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velravan.hr.R;

import java.util.HashMap;

/**
 * Used by the list screen for types 3 and 4; type 1 navigates by action id with a bundle instead.
 */
public class EmployeeListFragmentDirections {

    /**
     * The factories pass the id straight through; neither action has optional arguments to set
     * afterwards.
     */
    @NonNull
    public static ActionNavEmployeesToApprovePlan toApprovePlan(int argsEmployeeId) {
        return new ActionNavEmployeesToApprovePlan(argsEmployeeId);
    }

    @NonNull
    public static ActionNavEmployeesToVisitingAddressReport toVisitingAddressReport(int argsEmployeeId) {
        return new ActionNavEmployeesToVisitingAddressReport(argsEmployeeId);
    }

    /**
     * The constructor always stores the id, so getArguments always puts argsEmployeeId and
     * getEmployeeId never unboxes null.
     */
    public static class ActionNavEmployeesToApprovePlan implements NavDirections {
        public final HashMap arguments;

        public ActionNavEmployeesToApprovePlan(int argsEmployeeId) {
            arguments = new HashMap();
            arguments.put("argsEmployeeId", argsEmployeeId);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("argsEmployeeId")) {
                // The Integer boxed by the constructor is unboxed back to int for putInt.
                int argsEmployeeId = (Integer) arguments.get("argsEmployeeId");
                __result.putInt("argsEmployeeId", argsEmployeeId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionNavEmployeesToApprovePlan;
        }

        @SuppressWarnings("unchecked")
        public int getEmployeeId() {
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
            ActionNavEmployeesToApprovePlan that = (ActionNavEmployeesToApprovePlan) object;
            // Both maps always hold the key, so this check never fails between two instances of
            // this class.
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
            // For employee id 12: 31 * (31 + 12) + actionId = 1333 + actionId.
            result = 31 * result + getEmployeeId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // For id 12 this prints ActionNavEmployeesToApprovePlan(actionId=<action
            // id>){argsEmployeeId=12}.
            return "ActionNavEmployeesToApprovePlan(actionId=" + getActionId() + "){"
                    + "argsEmployeeId=" + getEmployeeId()
                    + "}";
        }
    }

    /**
     * Same shape as the approval action; equals compares exact classes, so the two never equal
     * each other even for the same employee.
     */
    public static class ActionNavEmployeesToVisitingAddressReport implements NavDirections {
        public final HashMap arguments;

        public ActionNavEmployeesToVisitingAddressReport(int argsEmployeeId) {
            arguments = new HashMap();
            arguments.put("argsEmployeeId", argsEmployeeId);
        }

        @Override
        @SuppressWarnings("unchecked")
        @NonNull
        public Bundle getArguments() {
            Bundle __result = new Bundle();
            if (arguments.containsKey("argsEmployeeId")) {
                int argsEmployeeId = (Integer) arguments.get("argsEmployeeId");
                __result.putInt("argsEmployeeId", argsEmployeeId);
            }
            return __result;
        }

        @Override
        public int getActionId() {
            return R.id.actionNavEmployeesToVisitingAddressReport;
        }

        @SuppressWarnings("unchecked")
        public int getEmployeeId() {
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
            ActionNavEmployeesToVisitingAddressReport that = (ActionNavEmployeesToVisitingAddressReport) object;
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
            // Uses the same formula as the approval action, so for the same employee their hashes
            // differ only through the action id.
            result = 31 * result + getEmployeeId();
            result = 31 * result + getActionId();
            return result;
        }

        @Override
        public String toString() {
            // Prints the class name, action id and employee id on one line.
            return "ActionNavEmployeesToVisitingAddressReport(actionId=" + getActionId() + "){"
                    + "argsEmployeeId=" + getEmployeeId()
                    + "}";
        }
    }
}
