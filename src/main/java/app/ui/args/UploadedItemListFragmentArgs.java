/*
 * Validates three required navigation arguments from a Bundle and unpacks them into the values
 * map, which the getters, equals, hashCode and toString then read. fromBundle throws
 * IllegalArgumentException on a missing key or a null pageTitle, and returns an object with all
 * three keys set. It follows ItemListFragmentArgs but has no itemList argument.
 */
package app.ui.args;

import android.os.Bundle;

import java.util.HashMap;

public class UploadedItemListFragmentArgs {
  public final HashMap values = new HashMap();

  public static UploadedItemListFragmentArgs fromBundle(Bundle bundle) {
    UploadedItemListFragmentArgs __result = new UploadedItemListFragmentArgs();
    // Set before any key is read, so the Bundle unparcels with this class's loader.
    bundle.setClassLoader(UploadedItemListFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("pageTitle")) {
      String pageTitle;
      // A non-String value under this key also comes back as null and is rejected below.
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
      // getInt returns 0 when the key holds a non-int value, so visitId and itemType accept such
      // input without an error.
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
    return __result;
  }

  @SuppressWarnings("unchecked")
  public String getPageTitle() {
    return (String) values.get("pageTitle");
  }

  @SuppressWarnings("unchecked")
  public int getVisitId() {
    // Casting the stored Integer to int unboxes it, so this needs the visitId key present.
    return (int) values.get("visitId");
  }

  @SuppressWarnings("unchecked")
  public int getItemType() {
    return (int) values.get("itemType");
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    UploadedItemListFragmentArgs that = (UploadedItemListFragmentArgs) object;
    // Each check pairs key presence with value equality; the ints compare by value, and pageTitle
    // uses null-aware equals.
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
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Each field folds in as result = 31 * result + field, with int overflow wrapping; with
    // pageTitle hash h, visitId 5 and itemType 0 the result is (31 + h) * 961 + 155.
    result = 31 * result + (getPageTitle() != null ? getPageTitle().hashCode() : 0);
    result = 31 * result + getVisitId();
    result = 31 * result + getItemType();
    return result;
  }

  @Override
  public String toString() {
    return "UploadedItemListFragmentArgs{"
        + "pageTitle=" + getPageTitle()
        + ", visitId=" + getVisitId()
        + ", itemType=" + getItemType()
        + "}";
  }
}
