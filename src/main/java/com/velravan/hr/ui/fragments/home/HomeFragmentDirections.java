/*
 * Builds the navigation requests that leave the home screen for three destinations: the employee
 * list, the online map and a visit address. Each static factory returns a small NavDirections
 * object that keeps its arguments in a public raw HashMap, and the caller may chain setters before
 * handing the object to a NavController, which reads getActionId and getArguments. Defaults are
 * filled in only when getArguments builds the Bundle, so the map holds just what was set
 * explicitly. equals, hashCode and toString read the map through the typed getters.
 */
package com.velravan.hr.ui.fragments.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velravan.hr.R;

import java.util.HashMap;

public class HomeFragmentDirections {
  @NonNull
  public static ActionHomeToEmployeeList actionHomeToEmployeeList() {
    // No argument is set here; the employee-list argument falls back to its default when the
    // Bundle is built.
    return new ActionHomeToEmployeeList();
  }

  @NonNull
  public static ActionHomeToOnlineMap actionHomeToOnlineMap() {
    return new ActionHomeToOnlineMap();
  }

  @NonNull
  public static ActionHomeToVisitAddress actionHomeToVisitAddress(int visitId) {
    // visitId has no default, so it is required up front and stored by the constructor.
    return new ActionHomeToVisitAddress(visitId);
  }

  public static class ActionHomeToEmployeeList implements NavDirections {
    /**
     * Holds only explicitly set values, boxed as Integer or String, under the same keys that are
     * used in the Bundle.
     */
    public final HashMap arguments = new HashMap();

    public ActionHomeToEmployeeList() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionHomeToEmployeeList setArgsEmployeeListCallFrom(int argsEmployeeListCallFrom) {
      // The int is boxed into the map, and the setter returns this so calls can be chained before
      // navigating.
      this.arguments.put("argsEmployeeListCallFrom", argsEmployeeListCallFrom);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("argsEmployeeListCallFrom")) {
        int argsEmployeeListCallFrom = (int) arguments.get("argsEmployeeListCallFrom");
        __result.putInt("argsEmployeeListCallFrom", argsEmployeeListCallFrom);
      } else {
        // An unset value defaults to 3: a fresh ActionHomeToEmployeeList().getArguments() yields
        // argsEmployeeListCallFrom=3, while after setArgsEmployeeListCallFrom(1) it yields 1.
        __result.putInt("argsEmployeeListCallFrom", 3);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionHomeToEmployeeList;
    }

    @SuppressWarnings("unchecked")
    public int getArgsEmployeeListCallFrom() {
      // Reads the map directly, so the default of 3 applied in getArguments is not used here.
      return (int) arguments.get("argsEmployeeListCallFrom");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionHomeToEmployeeList that = (ActionHomeToEmployeeList) object;
      // Two actions are equal only if both set the argument or both left it unset, their values
      // match and they target the same action id.
      if (arguments.containsKey("argsEmployeeListCallFrom") != that.arguments.containsKey("argsEmployeeListCallFrom")) {
        return false;
      }
      if (getArgsEmployeeListCallFrom() != that.getArgsEmployeeListCallFrom()) {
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
      // Combines the fields with the 31 multiplier: with a value of 3, result becomes 31*1+3=34,
      // then 34*31=1054 plus the action id.
      result = 31 * result + getArgsEmployeeListCallFrom();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeToEmployeeList(actionId=" + getActionId() + "){"
          + "argsEmployeeListCallFrom=" + getArgsEmployeeListCallFrom()
          + "}";
    }
  }

  public static class ActionHomeToOnlineMap implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionHomeToOnlineMap() {
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public ActionHomeToOnlineMap setArgsOnlineMapPageTitle(@NonNull String argsOnlineMapPageTitle) {
      // The annotation alone enforces nothing at run time, so null is rejected here and the map
      // never receives a null title through this setter.
      if (argsOnlineMapPageTitle == null) {
        throw new IllegalArgumentException("Argument \"argsOnlineMapPageTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("argsOnlineMapPageTitle", argsOnlineMapPageTitle);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("argsOnlineMapPageTitle")) {
        String argsOnlineMapPageTitle = (String) arguments.get("argsOnlineMapPageTitle");
        __result.putString("argsOnlineMapPageTitle", argsOnlineMapPageTitle);
      } else {
        // Without an explicit title the destination receives the fixed text Online Map.
        __result.putString("argsOnlineMapPageTitle", "Online Map");
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionHomeToOnlineMap;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getArgsOnlineMapPageTitle() {
      return (String) arguments.get("argsOnlineMapPageTitle");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionHomeToOnlineMap that = (ActionHomeToOnlineMap) object;
      if (arguments.containsKey("argsOnlineMapPageTitle") != that.arguments.containsKey("argsOnlineMapPageTitle")) {
        return false;
      }
      // Null-aware comparison: the titles count as equal when both are null or when both are equal
      // strings.
      if (getArgsOnlineMapPageTitle() != null ? !getArgsOnlineMapPageTitle().equals(that.getArgsOnlineMapPageTitle()) : that.getArgsOnlineMapPageTitle() != null) {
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
      // A null title contributes 0 to the hash, which matches the null case in equals.
      result = 31 * result + (getArgsOnlineMapPageTitle() != null ? getArgsOnlineMapPageTitle().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeToOnlineMap(actionId=" + getActionId() + "){"
          + "argsOnlineMapPageTitle=" + getArgsOnlineMapPageTitle()
          + "}";
    }
  }

  public static class ActionHomeToVisitAddress implements NavDirections {
    public final HashMap arguments = new HashMap();

    public ActionHomeToVisitAddress(int visitId) {
      // The only constructor stores visitId, so the key is present unless the public map is
      // changed directly, and getArguments has no default branch.
      this.arguments.put("visitId", visitId);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("visitId")) {
        int visitId = (int) arguments.get("visitId");
        __result.putInt("visitId", visitId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionHomeToVisitAddress;
    }

    @SuppressWarnings("unchecked")
    public int getVisitId() {
      return (int) arguments.get("visitId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
        return true;
      }
      if (object == null || getClass() != object.getClass()) {
        return false;
      }
      ActionHomeToVisitAddress that = (ActionHomeToVisitAddress) object;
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
    public int hashCode() {
      int result = 1;
      result = 31 * result + getVisitId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionHomeToVisitAddress(actionId=" + getActionId() + "){"
          + "visitId=" + getVisitId()
          + "}";
    }
  }
}
