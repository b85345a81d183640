/*
 * Packs a course material's link and name into a navigation action. The static factory makes the
 * action, and the navigation controller reads its id and argument bundle when it navigates.
 */
package com.velravan.hr.ui.fragments.lms;

import android.os.Bundle;

import androidx.navigation.NavDirections;

import com.velravan.hr.R;

/**
 * Builds the action from a course's details to one of its materials, carrying the material's link
 * and name under the keys CourseMaterialFragmentArgs reads.
 */
public class CourseDetailsDirections {
    public static ActionCourseDetailsToMaterials actionCourseDetailsToMaterials(String argsMaterialLink,
                                                                                String argsMaterialName) {
        return new ActionCourseDetailsToMaterials(argsMaterialLink, argsMaterialName);
    }

    public static class ActionCourseDetailsToMaterials implements NavDirections {
        private final String argsMaterialLink;
        private final String argsMaterialName;

        private ActionCourseDetailsToMaterials(String argsMaterialLink, String argsMaterialName) {
            this.argsMaterialLink = argsMaterialLink;
            this.argsMaterialName = argsMaterialName;
        }

        @Override
        public int getActionId() {
            // The id of the action in the navigation graph; navigating with it leads to the
            // material screen.
            return R.id.actionCourseDetailsToMaterials;
        }

        @Override
        public Bundle getArguments() {
            Bundle result = new Bundle();
            // These key strings must match the ones the material screen's argument class reads, or
            // the arguments arrive missing.
            result.putString("argsMaterialLink", argsMaterialLink);
            result.putString("argsMaterialName", argsMaterialName);
            return result;
        }
    }
}
