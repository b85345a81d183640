/*
 * Binds Address rows in one of two layouts, chosen by the mode given at construction. Today's
 * visits reuse VisitingAdapter's row holder; every other mode uses AddressViewHolder.
 * getItemViewType returns the mode for every position, so all rows of one adapter share a layout.
 * The list is the caller's own, read by position on each bind.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListEachRowAddressListBinding;
import app.databinding.ListEachRowVisitingPlacesBinding;
import app.model.Address;

import com.velravan.hr.R;

import java.util.ArrayList;

import utils.ViewUtils;

/**
 * Rows of addresses. The mode says which list they are in: 3 is today's visits on the home
 * screen, each row with its visit status and visiting time; 1 (the plan's address selection) and
 * 4 (the address list) show the address's codes and its territory, area and region.
 */
public class AddressAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int MODE_TODAYS_VISITS = 3;

    private final Context context;
    private final ArrayList<Address> addresses;
    private final int mode;
    /** Draws today's visits with the visiting-addresses report's row: status, colour, icon and time. */
    private final VisitingAdapter visitRows;

    public AddressAdapter(Context context, ArrayList<Address> addresses, int mode) {
        this.context = context;
        this.addresses = addresses;
        this.mode = mode;
        // Its list stays empty. The instance only serves as the enclosing object that the inner
        // VisitingViewHolder class needs when it is created in onCreateViewHolder.
        this.visitRows = new VisitingAdapter(context, new ArrayList<>());
    }

    @Override
    public int getItemViewType(int position) {
        return mode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Mode 3 gets the visit row; modes 1, 4 and any other value get the address row.
        if (viewType == MODE_TODAYS_VISITS) {
            return visitRows.new VisitingViewHolder(ListEachRowVisitingPlacesBinding.inflate(inflater, parent, false));
        }
        return new AddressViewHolder(ListEachRowAddressListBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Dispatches on the holder's class rather than on the mode, so each holder binds with the
        // layout it was created for.
        if (holder instanceof VisitingAdapter.VisitingViewHolder) {
            ((VisitingAdapter.VisitingViewHolder) holder).bind(addresses.get(position));
        } else {
            ((AddressViewHolder) holder).bind(addresses.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        private final ListEachRowAddressListBinding binding;

        AddressViewHolder(ListEachRowAddressListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Address address) {
            // The address row's visit-status block is hidden on every bind, because this layout
            // also carries it.
            ViewUtils.setVisible(binding.rlVisitStatus, false);
            binding.tvAddressTitle.setText(address.getTitle());
            binding.tvAddress.setText(address.getAddress());
            // A code line is hidden when its value is null or empty, since TextUtils.isEmpty
            // covers both. Its text is still set, to the label with the empty value.
            ViewUtils.setVisible(binding.tvAddressCode, !TextUtils.isEmpty(address.getCode()));
            ViewUtils.setVisible(binding.tvFourPCode, !TextUtils.isEmpty(address.getFourPId()));
            binding.tvAddressCode.setText(context.getString(R.string.label_address_code, address.getCode()));
            binding.tvFourPCode.setText(context.getString(R.string.label_address_four_p_id, address.getFourPId()));
            binding.tvAddressPlaceTerritory.setText(address.getTerritory());
            binding.tvAddressPlaceArea.setText(address.getArea());
            binding.tvAddressPlaceRegion.setText(address.getRegion());
        }
    }
}
