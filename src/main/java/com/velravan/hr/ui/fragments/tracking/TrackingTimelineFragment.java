/*
 * Inflates the tracking timeline layout and, once the activity is created, gets its view model
 * scoped to this fragment.
 */
package com.velravan.hr.ui.fragments.tracking;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.velravan.hr.R;

import viewmodels.TrackingTimelineViewModel;

public class TrackingTimelineFragment extends Fragment {

    public TrackingTimelineViewModel timelineViewModel;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // ViewModelProvider(this) keeps one TrackingTimelineViewModel per fragment and returns the
        // same instance across configuration changes.
        timelineViewModel =
                new ViewModelProvider(this).get(TrackingTimelineViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tracking_timeline_fragment, container, false);
    }


}
