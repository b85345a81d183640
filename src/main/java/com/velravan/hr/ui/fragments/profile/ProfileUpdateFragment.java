/*
 * Shows the profile update layout, then after a delay leaves it based on the source screen passed
 * in the navigation arguments. onViewCreated reads sourceScreen and keeps the empty default when
 * there are no arguments. It then posts the delayed move on a main-thread Handler, and onDestroy
 * clears that Handler's queue.
 */
package com.velravan.hr.ui.fragments.profile;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;

import com.velravan.hr.R;
import com.velravan.hr.ui.activity.HomeActivity;

import models.ProfileUpdateFragmentArgs;

public class ProfileUpdateFragment extends Fragment {

    public NavController navController;
    /**
     * The empty default matches neither case in the delayed switch, so without arguments the
     * screen stays open.
     */
    public String sourceScreen = "";
    public Handler handler;

    public ProfileUpdateFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_profile_update, container, false);

        return rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Looked up before the post so that the runnable can navigate through getNavController.
        navController = Navigation.findNavController(getActivity(), R.id.nav_host_fragment);

        if (getArguments() != null)
            sourceScreen = ProfileUpdateFragmentArgs.fromBundle(getArguments()).getSourceScreen();

        // After 2000 ms, FROM_HOME navigates to nav_home in this graph. FROM_MAIN starts
        // HomeActivity and finishes the current activity. Any other value stays on this screen.
        // Leaving the screen earlier drops the move.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                switch (sourceScreen) {
                    case "FROM_HOME":
                        getNavController(ProfileUpdateFragment.this).navigate(R.id.nav_home);
                        break;
                    case "FROM_MAIN":
                        Intent homeIntent = new Intent(getActivity(), HomeActivity.class);
                        startActivity(homeIntent);
                        getActivity().finish();
                        break;
                }
            }
        }, 2000);

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // handler is null only if onViewCreated never ran.
        if (handler != null)
            handler.removeCallbacksAndMessages(null);
    }

    /**
     * Static accessor that the delayed runnable uses to reach this fragment's NavController.
     */
    public static NavController getNavController(ProfileUpdateFragment profileUpdateFragment) {
        return profileUpdateFragment.navController;
    }
}
