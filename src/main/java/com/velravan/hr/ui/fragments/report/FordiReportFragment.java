/*
 * Inflates the report screen and wires two lists into it: a vertical list of addresses backed by
 * addressItems through AddressExpandAdapter, and a horizontal summary list backed by summaryItems
 * through RankedAdapter. Both lists start empty, and this class itself never adds to them. The
 * view model is fetched only in onActivityCreated, which runs after onCreateView has already built
 * the lists.
 */
package com.velravan.hr.ui.fragments.report;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import adapters.AddressExpandAdapter;
import adapters.RankedAdapter;

import com.velravan.hr.R;

import java.util.ArrayList;

import data.FordiReportViewModel;

public class FordiReportFragment extends Fragment {

    /**
     * Null until onActivityCreated, which runs after onCreateView, so setupRecyclerViews cannot
     * use it.
     */
    public FordiReportViewModel viewModel;

    public RecyclerView addressList, summaryList;
    /**
     * Both lists are handed to their adapters in setupRecyclerViews.
     */
    public ArrayList<String> summaryItems = new ArrayList<>();
    public ArrayList<String> addressItems = new ArrayList<>();
    public RankedAdapter summaryAdapter;
    public AddressExpandAdapter addressAdapter;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(FordiReportViewModel.class);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View v = inflater.inflate(R.layout.fordi_report_fragment, container, false);

        // Called before the view is returned, so both lists have a layout manager and an adapter
        // before they are first laid out.
        setupRecyclerViews(v);

        return v;
    }

    /**
     * Both ids must exist in the inflated layout; otherwise findViewById returns null and the
     * setLayoutManager call after it throws.
     */
    public final void setupRecyclerViews(View v) {
        addressList = v.findViewById(R.id.recyclerViewFordiAddressList);
        LinearLayoutManager addressLayoutManager = new LinearLayoutManager(requireContext());
        addressLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        addressList.setLayoutManager(addressLayoutManager);
        addressAdapter = new AddressExpandAdapter(requireContext(), addressItems);
        addressList.setAdapter(addressAdapter);

        summaryList = v.findViewById(R.id.recyclerViewFordiReportSummary);
        LinearLayoutManager summaryLayoutManager = new LinearLayoutManager(requireContext());
        summaryLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        summaryList.setLayoutManager(summaryLayoutManager);
        summaryAdapter = new RankedAdapter(requireContext(), summaryItems);
        summaryList.setAdapter(summaryAdapter);
    }

}
