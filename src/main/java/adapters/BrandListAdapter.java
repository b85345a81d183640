/*
 * Binds one row per brand slot: the title numbers the slot from its list index, and the subtitle
 * shows the brand's name. The slots list is the caller's, read by position on each bind.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SelectedBrandRowBinding;
import app.model.Brand;

import com.velravan.hr.R;

import java.util.ArrayList;

/** The brand slots of an address form: "Brand n" over the brand in that slot ("Select Brand" when empty). */
public class BrandListAdapter extends RecyclerView.Adapter<BrandListAdapter.SlotViewHolder> {

    private final Context context;
    private final ArrayList<Brand> slots;

    public BrandListAdapter(Context context, ArrayList<Brand> slots) {
        this.context = context;
        this.slots = slots;
    }

    @NonNull
    @Override
    public SlotViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SlotViewHolder(SelectedBrandRowBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull SlotViewHolder holder, int position) {
        // The number comes from the list index, not from Brand.getPosition(): index 0 shows as
        // slot 1. The list must therefore be in slot order for the labels to match.
        holder.binding.titleText.setText(context.getString(R.string.label_brand_slot, position + 1));
        holder.binding.subtitleText.setText(slots.get(position).getName());
    }

    @Override
    public int getItemCount() {
        return slots.size();
    }

    static class SlotViewHolder extends RecyclerView.ViewHolder {
        final SelectedBrandRowBinding binding;

        SlotViewHolder(SelectedBrandRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
