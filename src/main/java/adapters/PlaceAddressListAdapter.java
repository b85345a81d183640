/*
 * Lists the addresses to visit. Each row shows a title, the address, and a visiting time after a
 * label from a string resource. Remove and edit taps are not handled here. onBindViewHolder sets
 * click listeners that pass the bound position to the AddressActionListener given to the
 * constructor, so any change to the list is left to that listener. Listeners are set again on
 * every bind, replacing those from the row's previous binding.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velravan.hr.R;

import entities.PlaceAddress;
import utils.AppLogger;
import utils.ViewUtils;

import java.util.List;

public class PlaceAddressListAdapter extends RecyclerView.Adapter<PlaceAddressListAdapter.AddressViewHolder> {

    public List<PlaceAddress> addresses;
    public Context context;
    /**
     * This listener must be non-null, because both click handlers call it without a check.
     */
    public AddressActionListener listener;

    public PlaceAddressListAdapter(Context context, List<PlaceAddress> addresses, AddressActionListener listener) {
        this.context = context;
        this.addresses = addresses;
        this.listener = listener;
        // Reading addresses.size() here means a null list fails at construction rather than at the
        // first layout.
        AppLogger.log("PlaceDCPAddressListAdapter called", "" + addresses.size());
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.list_each_row_place_dcp_address, parent, false);
        return new AddressViewHolder(v);
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        PlaceAddress address = addresses.get(position);
        holder.title.setText(address.getTitle());
        holder.address.setText(address.getAddress());
        // The resource label and the visiting time formatted by ViewUtils.formatTime are joined
        // with one space.
        holder.time.setText(context.getResources().getString(R.string.label_place_dcp_visiting_time) +
                " " + ViewUtils.formatTime(address.getVisitingTime()));
        // Each lambda captures the position at bind time, and that index is what the listener
        // receives.
        holder.removeButton.setOnClickListener((view) -> {
            onRemoveClick(position, view);
        });

        holder.editButton.setOnClickListener((v) -> {
            onEditClick(position, v);
        });
    }

    /*
     * Address view holder
     */
    public class AddressViewHolder extends RecyclerView.ViewHolder {
        /**
         * All five views are found once per holder. They are refilled and their listeners replaced
         * on each bind.
         */
        public TextView title, address, time;
        public ImageView removeButton, editButton;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.labelPlaceDCPVisitingAddressTitle);
            address = itemView.findViewById(R.id.labelPlaceDCPVisitingAddress);
            time = itemView.findViewById(R.id.labelPlaceDCPVisitingTime);
            removeButton = itemView.findViewById(R.id.btnRemoveAddress);
            editButton = itemView.findViewById(R.id.btnEditAddress);
        }
    }

    /*
     * Remove and edit address callbacks
     */
    public interface AddressActionListener {
        /**
         * Both callbacks receive the index in addresses of the tapped row, as it stood when the
         * row was bound.
         */
        void onRemove(int position);

        void onEdit(int position);
    }

    /*
     * Remove address click
     */
    private void onRemoveClick(int position, View v) {
        // Only the position is forwarded to the listener.
        listener.onRemove(position);
    }

    /*
     * Edit address click
     */
    private void onEditClick(int position, View v) {
        // Only the position is forwarded, just as for remove.
        listener.onEdit(position);
    }
}
