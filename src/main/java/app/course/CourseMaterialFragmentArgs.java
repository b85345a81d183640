/*
 * Holds two required non-null String navigation arguments, a material link and a material name,
 * read from a Bundle into a map. The getters cast the map values back, and equality, hash code and
 * text form all go through them.
 */
package app.course;

import android.os.Bundle;

import java.util.HashMap;

public class CourseMaterialFragmentArgs {
  public final HashMap values;

  public CourseMaterialFragmentArgs() {
    values = new HashMap();
  }

  
  @SuppressWarnings("unchecked")
  public static CourseMaterialFragmentArgs fromBundle(Bundle bundle) {
    CourseMaterialFragmentArgs __outArgs = new CourseMaterialFragmentArgs();
    bundle.setClassLoader(CourseMaterialFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("argsMaterialLink")) {
      String argsMaterialLink;
      argsMaterialLink = bundle.getString("argsMaterialLink");
      if (argsMaterialLink == null) {
        throw new IllegalArgumentException("Argument \"argsMaterialLink\" is marked as non-null but was passed a null value.");
      }
      __outArgs.values.put("argsMaterialLink", argsMaterialLink);
    } else {
      throw new IllegalArgumentException("Required argument \"argsMaterialLink\" is missing and does not have an android:defaultValue");
    }
    if (bundle.containsKey("argsMaterialName")) {
      String argsMaterialName;
      argsMaterialName = bundle.getString("argsMaterialName");
      if (argsMaterialName == null) {
        throw new IllegalArgumentException("Argument \"argsMaterialName\" is marked as non-null but was passed a null value.");
      }
      __outArgs.values.put("argsMaterialName", argsMaterialName);
    } else {
      throw new IllegalArgumentException("Required argument \"argsMaterialName\" is missing and does not have an android:defaultValue");
    }
    return __outArgs;
  }

  
  @SuppressWarnings("unchecked")
  public String getArgsMaterialLink() {
    // The getters return null only on an instance built with the no-argument constructor and left
    // empty.
    return (String) values.get("argsMaterialLink");
  }

  
  @SuppressWarnings("unchecked")
  public String getArgsMaterialName() {
    return (String) values.get("argsMaterialName");
  }

  @Override
  @SuppressWarnings("unchecked")
  public boolean equals(Object object) {
    if (this == object) {
      return true;
    }
    if (object == null || getClass() != object.getClass()) {
      return false;
    }
    CourseMaterialFragmentArgs that = (CourseMaterialFragmentArgs) object;
    // First checks that both instances hold the same keys, then compares the values, treating two
    // nulls as equal.
    if (values.containsKey("argsMaterialLink") != that.values.containsKey("argsMaterialLink")) {
      return false;
    }
    if (getArgsMaterialLink() != null ? !getArgsMaterialLink().equals(that.getArgsMaterialLink()) : that.getArgsMaterialLink() != null) {
      return false;
    }
    if (values.containsKey("argsMaterialName") != that.values.containsKey("argsMaterialName")) {
      return false;
    }
    if (getArgsMaterialName() != null ? !getArgsMaterialName().equals(that.getArgsMaterialName()) : that.getArgsMaterialName() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // Nulls count as 0. For link "a" and name "b" this gives 31 * (31 * 1 + 97) + 98 = 4066.
    result = 31 * result + (getArgsMaterialLink() != null ? getArgsMaterialLink().hashCode() : 0);
    result = 31 * result + (getArgsMaterialName() != null ? getArgsMaterialName().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "CourseMaterialFragmentArgs{"
        + "argsMaterialLink=" + getArgsMaterialLink()
        + ", argsMaterialName=" + getArgsMaterialName()
        + "}";
  }
}
