/*
 * Turns a Bundle of navigation arguments into a typed value object. fromBundle reads four required
 * keys, rejects a missing key or a null string, and stores each value in the shared values map
 * under its key name. The getters, equals, hashCode and toString all read that same map, so they
 * depend on fromBundle having filled it first.
 */
package app.ui.args;

import android.os.Bundle;

import java.util.HashMap;

public class ItemListFragmentArgs {
  /**
   * Keyed by argument name; values are a String or a boxed Integer, as put there by fromBundle.
   */
  public final HashMap values = new HashMap();

  public static ItemListFragmentArgs fromBundle(Bundle bundle) {
    ItemListFragmentArgs __result = new ItemListFragmentArgs();
    // Sets the class loader the Bundle uses when it unparcels its contents, before any key is
    // read.
    bundle.setClassLoader(ItemListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("pageTitle")) {
      String pageTitle;
      // Bundle.getString yields null both for a null value and for a value that is not a String,
      // so either case fails the check below.
      pageTitle = bundle.getString("pageTitle");
      if (pageTitle == null) {
        throw new IllegalArgumentException("Argument \"pageTitle\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("pageTitle", pageTitle);
    } else {
      throw new IllegalArgumentException("Required argument \"pageTitle\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("visitId")) {
      int visitId;
      // A present key holding a non-int value reads as 0 here rather than failing.
      visitId = bundle.getInt("visitId");
      __result.values.put("visitId", visitId);
    } else {
      throw new IllegalArgumentException("Required argument \"visitId\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("itemType")) {
      int itemType;
      itemType = bundle.getInt("itemType");
      __result.values.put("itemType", itemType);
    } else {
      throw new IllegalArgumentException("Required argument \"itemType\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("itemList")) {
      String itemList;
      itemList = bundle.getString("itemList");
      if (itemList == null) {
        throw new IllegalArgumentException("Argument \"itemList\" is marked as non-null but was passed a null value.");
      }
      __result.values.put("itemList", itemList);
    } else {
      throw new IllegalArgumentException("Required argument \"itemList\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getPageTitle() {
    return (String) values.get("pageTitle");
  }

  @SuppressWarnings("unchecked")
  public int getVisitId() {
    // Unboxes the stored Integer, so this needs the key present, as fromBundle ensures.
    return (int) values.get("visitId");
  }

  @SuppressWarnings("unchecked")
  public int getItemType() {
    return (int) values.get("itemType");
  }

  @SuppressWarnings("unchecked")
  public String getItemList() {
    return (String) values.get("itemList");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    ItemListFragmentArgs that = (ItemListFragmentArgs) object;
    // Presence of each key is compared before its value, so two objects differ if only one of them
    // holds the key.
    if (values.containsKey("pageTitle") != that.values.containsKey("pageTitle")) {
      return false;
    }
    if (getPageTitle() != null ? !getPageTitle().equals(that.getPageTitle()) : that.getPageTitle() != null) {
      return false;
    }
    if (values.containsKey("visitId") != that.values.containsKey("visitId")) {
      return false;
    }
    if (getVisitId() != that.getVisitId()) {
      return false;
    }
    if (values.containsKey("itemType") != that.values.containsKey("itemType")) {
      return false;
    }
    if (getItemType() != that.getItemType()) {
      return false;
    }
    if (values.containsKey("itemList") != that.values.containsKey("itemList")) {
      return false;
    }
    if (getItemList() != null ? !getItemList().equals(that.getItemList()) : that.getItemList() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Example with a null pageTitle and itemList, visitId 2 and itemType 3: result goes from 1 to
    // 31, then 963, then 29856, then 925536.
    result = 31 * result + (getPageTitle() != null ? getPageTitle().hashCode() : 0);
    result = 31 * result + getVisitId();
    result = 31 * result + getItemType();
    result = 31 * result + (getItemList() != null ? getItemList().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "ItemListFragmentArgs{"
        + "pageTitle=" + getPageTitle()
        + ", visitId=" + getVisitId()
        + ", itemType=" + getItemType()
        + ", itemList=" + getItemList()
        + "}";
  }
}
