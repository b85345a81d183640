/*
 * Holds the one required navigation argument, an int course id, read from a Bundle and kept in a
 * map. Equality, hash code and text form all go through the same getter.
 */
package app.course;

import android.os.Bundle;

import java.util.HashMap;

public class CourseDetailsFragmentArgs {
  public final HashMap values;

  public CourseDetailsFragmentArgs() {
    values = new HashMap();
  }

  
  /**
   * Throws when the key is absent, so a built instance always has the id. The class loader is set
   * on the bundle before it is read.
   */
  public static CourseDetailsFragmentArgs fromBundle(Bundle bundle) {
    CourseDetailsFragmentArgs __outArgs = new CourseDetailsFragmentArgs();
    bundle.setClassLoader(CourseDetailsFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("argsCourseId")) {
      int argsCourseId;
      argsCourseId = bundle.getInt("argsCourseId");
      __outArgs.values.put("argsCourseId", argsCourseId);
    } else {
      throw new IllegalArgumentException("Required argument \"argsCourseId\" is missing and does not have an android:defaultValue");
    }
    return __outArgs;
  }

  
  public int getArgsCourseId() {
    // The stored Integer is unboxed to an int.
    return (int) values.get("argsCourseId");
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
    CourseDetailsFragmentArgs that = (CourseDetailsFragmentArgs) object;
    if (values.containsKey("argsCourseId") != that.values.containsKey("argsCourseId")) {
      return false;
    }
    if (getArgsCourseId() != that.getArgsCourseId()) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = 1;
    // With id 5 this gives 31 * 1 + 5 = 36, so equal ids give equal hashes.
    result = 31 * result + getArgsCourseId();
    return result;
  }

  @Override
  public String toString() {
    return "CourseDetailsFragmentArgs{"
        + "argsCourseId=" + getArgsCourseId()
        + "}";
  }
}
