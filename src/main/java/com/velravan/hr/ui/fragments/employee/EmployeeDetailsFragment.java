/*
 * Shows one employee's detail page and sends taps on its two rows to further screens. Once the
 * activity exists, onActivityCreated builds the view model and NavController and sets the click
 * listeners, then reads the employee id and title from the fragment arguments and puts the title
 * on the action bar. employeeId stays in a field so onClick can hand it to the approval screen
 * later.
 */
package com.velravan.hr.ui.fragments.employee;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;

import com.velravan.hr.R;

import app.databinding.EmployeeDetailsFragmentBinding;

import androidx.appcompat.app.AppCompatActivity;

import state.EmployeeDetailsArgs;
import state.EmployeeDetailsViewModel;

public class EmployeeDetailsFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = EmployeeDetailsFragment.class.getSimpleName();

    //View
    public EmployeeDetailsFragmentBinding binding;

    //View Model
    public EmployeeDetailsViewModel viewModel;

    //Local Variables
    public NavController navController;
    /**
     * Set by readArguments from the fragment arguments; onClick sends it to the approval screen.
     */
    public int employeeId;

    public EmployeeDetailsFragment() {
        // Required empty public constructor
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        binding = EmployeeDetailsFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Both steps need the binding made in onCreateView and an attached activity;
        // requireArguments in readArguments throws if the fragment was opened without arguments.
        initViews();
        readArguments();
    }

    public final void readArguments() {
        // The same bundle is parsed once per argument; the title arrives as the display name the
        // list screen builds from first and last name.
        employeeId = EmployeeDetailsArgs.fromBundle(requireArguments()).getEmployeeId();
        String employeeDetailsTitle = EmployeeDetailsArgs.fromBundle(requireArguments()).getTitle();
        Log.d(TAG, "getEmployeeDetailsPageArguments: ");
        setToolbarTitle(employeeDetailsTitle);
    }

    public final void initViews() {

        viewModel = new ViewModelProvider(this).get(EmployeeDetailsViewModel.class);
        navController = Navigation.findNavController(requireActivity(), R.id.nav_host_fragment);

        binding.approveDcpLayout.setOnClickListener(this);
        binding.trackingLayout.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NavDirections action;
        switch (v.getId()) {
            case R.id.rlApproveDCP:
                // The approval screen receives the employee id as its only argument.
                action = EmployeeDetailsFragmentDirections.toApproveDcp(employeeId);
                navController.navigate(action);
                break;
            case R.id.rlTrackingTimeline:
                // toTrackingTimeline returns the concrete action type, but action is declared as
                // NavDirections, so the cast is needed to reach the title setter; the title set
                // here is the same text getArguments would fall back to.
                action = EmployeeDetailsFragmentDirections.toTrackingTimeline();
                ((EmployeeDetailsFragmentDirections.ActionEmployeeDetailsToTrackingTimeline) action)
                        .setTrackingTimelinePageTitle("Tracking timeline");
                navController.navigate(action);
                break;
        }
    }

    /**
     * Throws ClassCastException if the host is not an AppCompatActivity. A host without a support
     * action bar gives null here.
     */
    public final void setToolbarTitle(String title) {
        ((AppCompatActivity) requireActivity()).getSupportActionBar().setTitle(title);
    }
}
