/*
 * Shows a fixed set of sample notification cards in a RecyclerView, built in code with no network
 * request. When the activity is created, setupRecyclerView wires an adapter to an empty list, then
 * loadSampleNotifications fills that same list and notifies the adapter.
 */
package com.velravan.hr.ui.fragments.notification;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import adapters.StatusAdapter;

import app.databinding.NotificationFragmentBinding;

import app.model.Card;

import java.util.ArrayList;

import notificationviewmodel.NotificationViewModel;

public class NotificationFragment extends Fragment {

    public NotificationViewModel viewModel;
    public NotificationFragmentBinding binding;
    /**
     * Shared by reference with the adapter, so it is filled in place.
     */
    public ArrayList<Card> notifications;
    public StatusAdapter adapter;

    //region Override Methods
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = NotificationFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Setup must come first, because the sample loader adds to the list and notifies the
        // adapter that setup creates.
        setupRecyclerView();
        loadSampleNotifications();
    }
    //endregion

    //region Private Methods
    public final void setupRecyclerView() {
        viewModel = new ViewModelProvider(this).get(NotificationViewModel.class);
        notifications = new ArrayList<>();
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setNestedScrollingEnabled(false);
        adapter = new StatusAdapter(getContext(), notifications);
        binding.recyclerView.setAdapter(adapter);
    }

    /**
     * Appends three hard-coded cards, two unread and one read. The list is not cleared first, so a
     * second call would append duplicates.
     */
    public final void loadSampleNotifications() {
        Card card = new Card();
        card.setTitle("Approve DCP");
        card.setDetails("Rafiq Hasan from Bananai A1, Banani, Dhaka, Bangladesh");
        card.setMessage("10 addresses needed to approve");
        card.setRead(false);
        card.setTime("01:04 PM");
        card.setImageUrl("https://images.unsplash.com/flagged/photo-1570612861542-284f4c12e75f?ixlib=rb-1.2.1&ixid=MnwxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8&auto=format&fit=crop&w=1170&q=80");
        notifications.add(card);

        // Pointing the variable at a fresh Card, rather than changing the old one, keeps the entry
        // already added intact.
        card = new Card();
        card.setTitle("Tagged in DCP");
        card.setDetails("Rafiq Hasan from Bananai A1, Banani, Dhaka, Bangladesh");
        card.setMessage("Rafiq hasan is tagged a visiting address");
        card.setRead(false);
        card.setTime("11:04 AM");
        card.setImageUrl("https://images.unsplash.com/photo-1544005313-94ddf0286df2?ixlib=rb-1.2.1&ixid=MnwxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8&auto=format&fit=crop&w=688&q=80");
        notifications.add(card);

        card = new Card();
        card.setTitle("Approve DCP");
        card.setDetails("Tanvir Ahmed from Bananai A1, Banani, Dhaka, Bangladesh");
        card.setMessage("08 addresses needed to approve");
        card.setRead(true);
        card.setTime("10:05 AM");
        card.setImageUrl("https://images.unsplash.com/photo-1547425260-76bcadfb4f2c?ixlib=rb-1.2.1&ixid=MnwxMjA3fDB8MHxwaG90by1wYWdlfHx8fGVufDB8fHx8&auto=format&fit=crop&w=1170&q=80");
        notifications.add(card);

        // A single full notify after all three additions, since the adapter was built over the
        // empty list.
        adapter.notifyDataSetChanged();
    }
    //endregion
}
