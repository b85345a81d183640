/*
 * Builds the navigation actions that leave the address details screen: one toward the tag screen
 * carrying the address id, title and description, and one toward the edit screen carrying only the
 * id. Each static factory returns a NavDirections object that keeps its arguments in a HashMap
 * keyed by argument name. NavController.navigate reads getActionId to choose the graph edge and
 * getArguments for a Bundle with those same keys, which the destination reads back.
 */
package com.velravan.hr.ui.fragments.address;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.NavDirections;

import com.velravan.hr.R;

import java.util.HashMap;

public class AddressDetailsFragmentDirections {
  /**
   * Passing null for either string makes the constructor throw IllegalArgumentException, so no
   * action is returned.
   */
  @NonNull
  public static ActionAddressDetailsToAddressTag actionAddressDetailsToAddressTag(int addressId,
      @NonNull String addressTitle, @NonNull String addressDescription) {
    return new ActionAddressDetailsToAddressTag(addressId, addressTitle, addressDescription);
  }

  @NonNull
  public static ActionAddressDetailsToAddressEdit actionAddressDetailsToAddressEdit(
      int addressId) {
    return new ActionAddressDetailsToAddressEdit(addressId);
  }

  /**
   * Action toward the tag screen; the destination receives addressId as an int and addressTitle
   * and addressDescription as strings.
   */
  public static class ActionAddressDetailsToAddressTag implements NavDirections {
    /**
     * Raw map, so values come back as Object and each getter casts them; keys must match the names
     * the destination reads from its Bundle.
     */
    public final HashMap arguments =  new HashMap();

    public ActionAddressDetailsToAddressTag(int addressId, @NonNull String addressTitle,
        @NonNull String addressDescription) {
      this.arguments.put("addressId", addressId);
      // @NonNull alone does not stop a null at runtime, so each string is checked here and a null
      // fails at construction rather than later in the destination.
      if (addressTitle == null) {
        throw new IllegalArgumentException("Argument \"addressTitle\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("addressTitle", addressTitle);
      if (addressDescription == null) {
        throw new IllegalArgumentException("Argument \"addressDescription\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("addressDescription", addressDescription);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor stores all three keys, so each of these checks passes and the Bundle ends
      // up with one int and two strings under the same names.
      if (arguments.containsKey("addressId")) {
        int addressId = (int) arguments.get("addressId");
        __result.putInt("addressId", addressId);
      }
      if (arguments.containsKey("addressTitle")) {
        String addressTitle = (String) arguments.get("addressTitle");
        __result.putString("addressTitle", addressTitle);
      }
      if (arguments.containsKey("addressDescription")) {
        String addressDescription = (String) arguments.get("addressDescription");
        __result.putString("addressDescription", addressDescription);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      // NavController uses this id to find the action in the navigation graph and so the
      // destination.
      return R.id.actionAddressDetailsToAddressTag;
    }

    @SuppressWarnings("unchecked")
    public int getAddressId() {
      // Unboxes the stored Integer; the constructor puts this key before anything else.
      return (int) arguments.get("addressId");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAddressTitle() {
      return (String) arguments.get("addressTitle");
    }

    @SuppressWarnings("unchecked")
    @NonNull
    public String getAddressDescription() {
      return (String) arguments.get("addressDescription");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionAddressDetailsToAddressTag that = (ActionAddressDetailsToAddressTag) object;
      // Equality needs the same presence of each key on both sides, equal values and the same
      // action id; the class check above keeps other action types with the same values apart.
      if (arguments.containsKey("addressId") != that.arguments.containsKey("addressId")) {
        return false;
      }
      if (getAddressId() != that.getAddressId()) {
        return false;
      }
      if (arguments.containsKey("addressTitle") != that.arguments.containsKey("addressTitle")) {
        return false;
      }
      if (getAddressTitle() != null ? !getAddressTitle().equals(that.getAddressTitle()) : that.getAddressTitle() != null) {
        return false;
      }
      if (arguments.containsKey("addressDescription") != that.arguments.containsKey("addressDescription")) {
        return false;
      }
      if (getAddressDescription() != null ? !getAddressDescription().equals(that.getAddressDescription()) : that.getAddressDescription() != null) {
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
      // Folds the fields in the order equals compares them; for addressId 5 this step gives 31 * 1
      // + 5 = 36, and each later field multiplies the running total by 31 before adding its hash,
      // a null string counting as 0.
      result = 31 * result + getAddressId();
      result = 31 * result + (getAddressTitle() != null ? getAddressTitle().hashCode() : 0);
      result = 31 * result + (getAddressDescription() != null ? getAddressDescription().hashCode() : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddressDetailsToAddressTag(actionId=" + getActionId() + "){"
          + "addressId=" + getAddressId()
          + ", addressTitle=" + getAddressTitle()
          + ", addressDescription=" + getAddressDescription()
          + "}";
    }
  }

  /**
   * Action toward the edit screen; it carries only the address id.
   */
  public static class ActionAddressDetailsToAddressEdit implements NavDirections {
    public final HashMap arguments =  new HashMap();

    public ActionAddressDetailsToAddressEdit(int addressId) {
      this.arguments.put("addressId", addressId);
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // The constructor stores the id, so the Bundle gets one int under addressId.
      if (arguments.containsKey("addressId")) {
        int addressId = (int) arguments.get("addressId");
        __result.putInt("addressId", addressId);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.actionAddressDetailsToAddressEdit;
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
      ActionAddressDetailsToAddressEdit that = (ActionAddressDetailsToAddressEdit) object;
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
      // For addressId 5 the running value is 36 after this line and 36 * 31 plus the action id
      // after the next.
      result = 31 * result + getAddressId();
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddressDetailsToAddressEdit(actionId=" + getActionId() + "){"
          + "addressId=" + getAddressId()
          + "}";
    }
  }
}
