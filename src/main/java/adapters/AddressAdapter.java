package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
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

    public AddressAdapter(Context context, ArrayList<Address> addresses, int mode) {
        this.context = context;
        this.addresses = addresses;
        this.mode = mode;
    }

    @Override
    public int getItemViewType(int position) {
        return mode;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(context);
        if (viewType == MODE_TODAYS_VISITS) {
            return new VisitViewHolder(ListEachRowVisitingPlacesBinding.inflate(inflater, parent, false));
        }
        return new AddressViewHolder(ListEachRowAddressListBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof VisitViewHolder) {
            ((VisitViewHolder) holder).bind(addresses.get(position));
        } else {
            ((AddressViewHolder) holder).bind(addresses.get(position));
        }
    }

    @Override
    public int getItemCount() {
        return addresses.size();
    }

    /** Status text, colour and icon of a planned visit: 1 not visited, 2 visited, 3 cancelled, 4 pending. */
    static int[] visitStatusStyle(int status) {
        switch (status) {
            case 2:
                return new int[]{R.string.label_visit_status_visited, R.color.status_visited, R.drawable.ic_visit_visited};
            case 3:
                return new int[]{R.string.label_visit_status_cancelled, R.color.status_cancelled, R.drawable.ic_visit_cancelled};
            case 4:
                return new int[]{R.string.label_visit_status_pending, R.color.status_pending, R.drawable.ic_visit_pending};
            default:
                return new int[]{R.string.label_visit_status_not_visited, R.color.status_not_visited, R.drawable.ic_visit_not_visited};
        }
    }

    class VisitViewHolder extends RecyclerView.ViewHolder {
        private final ListEachRowVisitingPlacesBinding binding;

        VisitViewHolder(ListEachRowVisitingPlacesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Address address) {
            int[] style = visitStatusStyle(address.getStatus());
            binding.statusLabel.setText(style[0]);
            binding.statusLabel.setTextColor(ContextCompat.getColor(context, style[1]));
            binding.visitAddressIcon.setImageResource(style[2]);
            binding.addressTitleLabel.setText(address.getTitle());
            binding.addressLabel.setText(address.getAddress());
            binding.addressTimeLabel.setText(ViewUtils.formatTime(address.getVisitingTime()));
        }
    }

    class AddressViewHolder extends RecyclerView.ViewHolder {
        private final ListEachRowAddressListBinding binding;

        AddressViewHolder(ListEachRowAddressListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        void bind(Address address) {
            ViewUtils.setVisible(binding.rlVisitStatus, false);
            binding.tvAddressTitle.setText(address.getTitle());
            binding.tvAddress.setText(address.getAddress());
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
