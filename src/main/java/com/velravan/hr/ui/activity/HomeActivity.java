/*
 * Builds the signed-in home screen: a toolbar and navigation drawer tied to the navigation graph,
 * a drawer header with the session user's name, role and photo, and a check that device location
 * settings meet a high-accuracy request. onCreate applies the saved language, inflates the layout,
 * and then calls setupNavigation, which creates the SessionManager and finds the header views that
 * onCreate fills next. checkLocationSettings opens the system dialog when the user can fix the
 * settings, and onActivityResult runs the check again if the user declines.
 */
package com.velravan.hr.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentSender;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.bumptech.glide.Glide;
import com.google.android.gms.location.LocationRequest;
import com.google.android.material.navigation.NavigationView;
import com.velravan.hr.R;

import utils.LocaleHelper;
import utils.SessionManager;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import androidx.navigation.ui.AppBarConfiguration;
import androidx.navigation.ui.NavigationUI;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.ResolvableApiException;

import app.ui.BaseActivity;

public class HomeActivity extends BaseActivity {

    /**
     * Created in setupNavigation; onCreate reads the user name, type, location and photo URL from
     * it.
     */
    public SessionManager sessionManager;
    public TextView designationLabel, userNameLabel;
    public ImageView profileImage;

    /**
     * Built in setupNavigation and read by onSupportNavigateUp, so the Up button depends on
     * setupNavigation having run.
     */
    public AppBarConfiguration appBarConfiguration;
    public NavController navController;

    @Override
    public boolean onSupportNavigateUp() {
        NavController navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        // Because the drawer is the openable layout, navigateUp opens the drawer on a top-level
        // destination and pops to the parent elsewhere; the superclass handles any case it does
        // not.
        return NavigationUI.navigateUp(navController, appBarConfiguration)
                || super.onSupportNavigateUp();
    }

    /**
     * Must run after setContentView, since every lookup here reads the inflated activity_home
     * layout; it also assigns sessionManager and the three header views that onCreate uses right
     * after.
     */
    public final void setupNavigation() {
        sessionManager = new SessionManager(this);

        Toolbar toolbar = findViewById(R.id.toolbar_home);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        NavigationView navigationView = findViewById(R.id.nav_view);
        // Passing each menu ID as a set of Ids because each
        // menu should be considered as top level destinations.
        navigationView.getMenu();

        // On the destinations listed here the toolbar shows the drawer toggle instead of an Up
        // arrow.
        appBarConfiguration = new AppBarConfiguration.Builder(
                R.id.nav_home, R.id.nav_dcp_date_selection, R.id
                .nav_dcr_list,R.id.navAddressList, R.id.nav4pReport, R.id.navCourseList,
                R.id.nav_privacy_policy, R.id.nav_settings, R.id.nav_profile)
                .setOpenableLayout(drawer)
                .build();
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupActionBarWithNavController(this, navController, appBarConfiguration);
        NavigationUI.setupWithNavController(navigationView, navController);

        // Index 0 requires the drawer to have at least one header view; the photo, name and
        // designation views are looked up inside it, not in the activity layout.
        View navHeaderView = navigationView.getHeaderView(0);

        profileImage = navHeaderView.findViewById(R.id.imgViewProfileThumbnail);
        userNameLabel = navHeaderView.findViewById(R.id.labelUserName);
        designationLabel = navHeaderView.findViewById(R.id.labelUserDesignation);

    }

    public final void checkLocationSettings(){
        LocationRequest locationRequest = LocationRequest.create();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder()
                .addLocationRequest(locationRequest);

        Task<LocationSettingsResponse> task = LocationServices.getSettingsClient(this)
                .checkLocationSettings(builder.build());
        task.addOnCompleteListener(new OnCompleteListener<LocationSettingsResponse>() {
            @Override
            public void onComplete(Task<LocationSettingsResponse> task) {
                try {
                    task.getResult(ApiException.class);
                } catch (ApiException exception) {
                    // Only RESOLUTION_REQUIRED is handled; any other status code ends the check
                    // with no feedback to the user.
                    switch (exception.getStatusCode()) {
                        case CommonStatusCodes.RESOLUTION_REQUIRED:
                            try {
                                ResolvableApiException resolvableApiException = (ResolvableApiException) exception;
                                // Opens the system dialog for turning the needed settings on, and
                                // its outcome returns to onActivityResult under request code
                                // 20001; if the intent cannot be sent, the failure is swallowed
                                // and no dialog appears.
                                resolvableApiException.startResolutionForResult(HomeActivity.this, 20001);
                            } catch (IntentSender.SendIntentException ignored) {

                            } catch (ClassCastException ignored) {

                            }
                            break;
                    }
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d("onActivityResult()", Integer.toString(resultCode));
        switch (requestCode) {
            case 20001: {
                switch (resultCode) {
                    case Activity.RESULT_OK: {
                        //All required changes were successfully made
                        Toast.makeText(this, "Location enabled by user!", Toast.LENGTH_LONG).show();
                        break;
                    }
                    // A cancel checks again, so a user who keeps declining is prompted again each
                    // time.
                    case Activity.RESULT_CANCELED: {
                        //The user was asked to change settings, but chose not to
                        checkLocationSettings();
                        break;
                    }
                    default: {
                        break;
                    }
                }
                break;
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Runs before setContentView so whatever LocaleHelper applies is already in effect when
        // the layout and its strings are inflated.
        LocaleHelper.setLocale(this, LocaleHelper.getSavedLanguage(this));
        setContentView(R.layout.activity_home);

        setupNavigation();

        userNameLabel.setText(sessionManager.getUserName());
        int userCode = sessionManager.getUserType();
        String designation = "";
        // Maps the stored user type to a role label; for example, type 2 with location L gives
        // "AM, L", and a type outside 1 to 3 leaves the role empty, giving ", L".
        switch (userCode) {

            case 3:
                designation = "RSM"; break;
            case 2:
                designation = "AM"; break;
            case 1:
                designation = "MPO"; break;
        }
        designation = designation + ", " + sessionManager.getUserLocation();
        designationLabel.setText(designation);

        // The ic_person placeholder shows while Glide loads; an exception thrown while starting
        // the load is printed, and the header keeps no photo.
        try {
            Glide.with(this)
                    .load(sessionManager.getProfilePhotoUrl())
                    .circleCrop()
                    .placeholder(getResources().getDrawable(R.drawable.ic_person))
                    .into(profileImage);
        } catch (Exception e){
            e.printStackTrace();
        }

        // Runs on every creation of the activity, including recreation, so the location check
        // repeats each time.
        checkLocationSettings();

    }
}
