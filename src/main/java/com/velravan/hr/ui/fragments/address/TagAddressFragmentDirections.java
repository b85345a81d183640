/*
 * Builds the navigation action that TagAddressFragment follows back to the address details screen
 * once tagging succeeds, carrying the tagged address id. The returned NavDirections object
 * supplies the action id for the graph edge and a Bundle with addressId, built from its argument
 * map, to the destination.
 */
package com.velravan.hr.ui.fragments.address;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velravan.hr.R;

import java.util.HashMap;

public class TagAddressFragmentDirections {
  @NonNull
  public static ActionTagAddressToAddressDetails actionTagAddressToAddressDetails(int addressId) {
    return new ActionTagAddressToAddressDetails(addressId);
  }

  public static class ActionTagAddressToAddressDetails implements NavDirections {
    public final HashMap arguments =  new HashMap();

    public ActionTagAddressToAddressDetails(int addressId) {
      // Boxed into the raw map here; getArguments and getAddressId both read it back under the
      // same key.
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
      // NavController uses this id to find the edge in the navigation graph.
      return R.id.actionTagAddressToAddressDetails;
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
      ActionTagAddressToAddressDetails that = (ActionTagAddressToAddressDetails) object;
      // Equality requires the same key presence, id value and action id on both sides.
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
      // Example: addressId 8 gives 31 + 8 = 39, then 39 * 31 plus the action id.
      result = 31 * result + getAddressId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTagAddressToAddressDetails(actionId=" + getActionId() + "){"
          + "addressId=" + getAddressId()
          + "}";
    }
  }
}
