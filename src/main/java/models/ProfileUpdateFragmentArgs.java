/*
 * Reads the required sourceScreen string from a navigation bundle into a map, and getSourceScreen
 * reads it back.
 */
package models;

import android.os.Bundle;

import java.util.HashMap;

/**
 * Holds the screen the profile update was opened from ("FROM_HOME" or "FROM_MAIN"), kept in a map.
 */
public class ProfileUpdateFragmentArgs {
  public final HashMap values = new HashMap();

  @SuppressWarnings("unchecked")
  public static ProfileUpdateFragmentArgs fromBundle(Bundle bundle) {
    ProfileUpdateFragmentArgs __outArgs = new ProfileUpdateFragmentArgs();
    bundle.setClassLoader(ProfileUpdateFragmentArgs.class.getClassLoader());
    // A missing key throws, while a present key holding null is stored as null and returned as
    // null.
    if (bundle.containsKey("sourceScreen")) {
      __outArgs.values.put("sourceScreen", bundle.getString("sourceScreen"));
    } else {
      throw new IllegalArgumentException("Required argument \"sourceScreen\" is missing and does not have an android:defaultValue");
    }
    return __outArgs;
  }

  public String getSourceScreen() {
    return (String) values.get("sourceScreen");
  }
}
