/*
 * Inflates activity_main and gets the NavController from the NavHostFragment that has the
 * nav_host_fragment id, without keeping the controller.
 */
package com.velravan.hr.ui.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.fragment.NavHostFragment;

import com.velravan.hr.R;

public class MainActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        FragmentManager fm = getSupportFragmentManager();
        // The cast needs the layout to hold a NavHostFragment under this id.
        NavHostFragment navHostFragment = (NavHostFragment) fm.findFragmentById(R.id.nav_host_fragment);
        navHostFragment.getNavController();
    }
}
