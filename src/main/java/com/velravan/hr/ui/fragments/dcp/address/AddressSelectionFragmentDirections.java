/*
 * Builds the navigation request that leads from the address-selection screen to the place screen
 * and carries one required date string. The static factory builds the action, which keeps the date
 * in a map and copies it into a Bundle when navigation asks for the arguments. Equality and
 * hashing combine the date with the fixed action id.
 */
package com.velravan.hr.ui.fragments.dcp.address;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velravan.hr.R;

import java.util.HashMap;

public class AddressSelectionFragmentDirections {

  @NonNull
  public static ActionAddressSelectionToPlaceDcp actionAddressSelectionToPlaceDcp(
      @NonNull String date) {
    return new ActionAddressSelectionToPlaceDcp(date);
  }

  public static class ActionAddressSelectionToPlaceDcp implements NavDirections {
    /**
     * Holds the action's arguments by name. Only the "date" key is ever stored.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionAddressSelectionToPlaceDcp(@NonNull String date) {
      // The non-null annotation does not stop a null at runtime, so this check rejects it before
      // the value is stored.
      if (date == null) {
        throw new IllegalArgumentException("Argument \"date\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("date", date);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("date")) {
        String date = (String) arguments.get("date");
        __outBundle.putString("date", date);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.actionAddressSelectionToPlaceDcp;
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getDate() {
      return (String) arguments.get("date");
    }

    @SuppressWarnings("unchecked")
    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAddressSelectionToPlaceDcp that = (ActionAddressSelectionToPlaceDcp) object;
      if (arguments.containsKey("date") != that.arguments.containsKey("date")) {
        return false;
      }
      // Two actions are equal only if both dates are null or the dates match by equals, and the
      // action ids match.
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
      // Uses the usual 31-multiplier mix of the date hash and the action id, so equal actions give
      // equal hashes.
      result = 31 * result + (getDate() != null ? getDate().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddressSelectionToPlaceDcp(actionId=" + getActionId() + "){"
          + "date=" + getDate()
          + "}";
    }
  }
}
