/*
 * Builds the navigation action from the address list to the details screen for one chosen address.
 * The factory wraps the id in a NavDirections object; NavController takes its action id to follow
 * the graph edge and its Bundle, keyed addressId, to hand the id to the details screen. equals and
 * hashCode compare the id and the action id only.
 */
package com.velravan.hr.ui.fragments.address;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velravan.hr.R;

import java.util.HashMap;

public class AddressListFragmentDirections {
  @NonNull
  public static ActionAddressListToAddressDetails actionAddressListToAddressDetails(int addressId) {
    return new ActionAddressListToAddressDetails(addressId);
  }

  /**
   * Stores the id boxed in a raw map, so getAddressId needs a cast back to int.
   */
  public static class ActionAddressListToAddressDetails implements NavDirections {
    public final HashMap arguments =  new HashMap();

    public ActionAddressListToAddressDetails(int addressId) {
      this.arguments.put("addressId", addressId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      if (arguments.containsKey("addressId")) {
        int addressId = (int) arguments.get("addressId");
        __result.putInt("addressId", addressId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionAddressListToAddressDetails;
    }

    @SuppressWarnings("unchecked")
    public int getAddressId() {
      return (int) arguments.get("addressId");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAddressListToAddressDetails that = (ActionAddressListToAddressDetails) object;
      // Equal when both sides hold addressId with the same value and share the action id.
      if (arguments.containsKey("addressId") != that.arguments.containsKey("addressId")) {
        return false;
      }
      if (getAddressId() != that.getAddressId()) {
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
      // Example: addressId 3 gives 31 + 3 = 34 here, then 34 * 31 plus the action id.
      result = 31 * result + getAddressId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddressListToAddressDetails(actionId=" + getActionId() + "){"
          + "addressId=" + getAddressId()
          + "}";
    }
  }
}
