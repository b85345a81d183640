/*
 * Builds the single navigation action that leaves the address edit screen for the details screen,
 * carrying the address id. The static factory wraps the id in a NavDirections object whose
 * argument map becomes the Bundle NavController hands to the destination, alongside the action id
 * that selects the graph edge.
 */
package com.velravan.hr.ui.fragments.address;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velravan.hr.R;

import java.util.HashMap;

public class AddressEditFragmentDirections {
  @NonNull
  public static ActionEditAddressToAddressDetails actionEditAddressToAddressDetails(int addressId) {
    return new ActionEditAddressToAddressDetails(addressId);
  }

  /**
   * The id is stored boxed in a raw HashMap under addressId; getAddressId casts it back to int.
   */
  public static class ActionEditAddressToAddressDetails implements NavDirections {
    public final HashMap arguments =  new HashMap();

    public ActionEditAddressToAddressDetails(int addressId) {
      this.arguments.put("addressId", addressId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor stores addressId, so the Bundle carries that one int under the same key.
      if (arguments.containsKey("addressId")) {
        int addressId = (int) arguments.get("addressId");
        __result.putInt("addressId", addressId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionEditAddressToAddressDetails;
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
      ActionEditAddressToAddressDetails that = (ActionEditAddressToAddressDetails) object;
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
      // For addressId 12: 31 * 1 + 12 = 43, then 43 * 31 plus the action id; equal actions
      // therefore share a hash.
      result = 31 * result + getAddressId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionEditAddressToAddressDetails(actionId=" + getActionId() + "){"
          + "addressId=" + getAddressId()
          + "}";
    }
  }
}
