package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListEachRowAddressListBinding;
import app.model.Address;

import com.velravan.hr.R;

import java.util.ArrayList;

import utils.ViewUtils;

/**
 * Rows of addresses. The mode says which list they are in: 1 is the plan's address selection and
 * 4 the address list, each row with the address's codes and its territory, area and region.
 */
public class AddressAdapter extends RecyclerView.Adapter<AddressAdapter.AddressViewHolder> {

    private final Context context;
    private final ArrayList<Address> addresses;
    private final int mode;

    public AddressAdapter(Context context, ArrayList<Address> addresses, int mode) {
        this.context = context;
        this.addresses = addresses;
        this.mode = mode;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new AddressViewHolder(ListEachRowAddressListBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {
        holder.bind(addresses.get(position));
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
            ViewUtils.setVisible(binding.rlVisitStatus, false);
            binding.tvAddressTitle.setText(address.getTitle());
            binding.tvAddress.setText(address.getAddress());
            ViewUtils.setVisible(binding.rlAddressCode, !TextUtils.isEmpty(address.getCode()) || !TextUtils.isEmpty(address.getFourPId()));
            binding.tvAddressCode.setText(context.getString(R.string.label_address_code, address.getCode()));
            binding.tvFourPCode.setText(context.getString(R.string.label_address_four_p_id, address.getFourPId()));
            binding.tvAddressPlaceTerritory.setText(address.getTerritory());
            binding.tvAddressPlaceArea.setText(address.getArea());
            binding.tvAddressPlaceRegion.setText(address.getRegion());
        }
    }
}
