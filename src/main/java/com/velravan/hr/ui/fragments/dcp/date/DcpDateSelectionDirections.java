/*
 * Builds the navigation action that carries a selected date string from the date selection screen
 * to the address selection screen. toAddressSelection wraps the date in
 * ActionDateSelectionToAddressSelection. That class keeps the date in an untyped map and copies it
 * into a Bundle when the navigation component asks for the arguments. It also defines equality and
 * hashing by date and action id.
 */
package com.velravan.hr.ui.fragments.dcp.date;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velravan.hr.R;

import java.util.HashMap;

public class DcpDateSelectionDirections {
  @NonNull
  public static ActionDateSelectionToAddressSelection
      toAddressSelection(@NonNull String date) {
    return new ActionDateSelectionToAddressSelection(date);
  }

  public static class ActionDateSelectionToAddressSelection implements NavDirections {
    /**
     * Only the constructor puts anything here, under the key "date", which getArguments, getDate
     * and equals all read back.
     */
    public final HashMap arguments = new HashMap();

    public ActionDateSelectionToAddressSelection(@NonNull String date) {
      // The @NonNull annotation is not enforced at run time, so a null date is rejected here
      // instead of reaching the Bundle.
      if (date == null) {
        throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("date", date);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outArguments = new Bundle();
      // Only keys present in the map are copied, so the bundle holds "date" under the same key the
      // constructor used.
      if (arguments.containsKey("date")) {
        String date = (String) arguments.get("date");
        __outArguments.putString("date", date);
      }
      return __outArguments;
    }

    @Override
    public int getActionId() {
      return R.id.actionDateSelectionToAddressSelection;
    }

    @SuppressWarnings("unchecked")
    @NonNull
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
      ActionDateSelectionToAddressSelection that = (ActionDateSelectionToAddressSelection) object;
      // Two actions are equal when both hold the date key or both lack it, their dates match (two
      // nulls count as equal), and their action ids match.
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
      // Hash example for a null date: 31 * 1 + 0 gives 31, then 31 * 31 + actionId gives 961 +
      // actionId.
      result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionDateSelectionToAddressSelection(actionId=" + getActionId() + "){"
          + "date=" + getDate()
          + "}";
    }
  }
}
