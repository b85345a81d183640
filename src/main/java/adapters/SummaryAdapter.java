/*
 * Lists Item entries with a name and quantity per row. Unlike the other adapters here, its holder
 * is a static nested class, so bind works only from the Item and the binding and cannot use the
 * adapter's context.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.UploadedItemRowBinding;

import app.model.Item;

import java.util.ArrayList;

public class SummaryAdapter extends RecyclerView.Adapter<SummaryAdapter.SummaryViewHolder> {

    public final Context context;
    public final ArrayList<Item> items;

    public SummaryAdapter(Context context, ArrayList<Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SummaryAdapter.SummaryViewHolder holder, int position) {
        Item item = items.get(position);
        holder.bind(item);
    }

    @NonNull
    @Override
    public SummaryAdapter.SummaryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        UploadedItemRowBinding binding = UploadedItemRowBinding.inflate(layoutInflater, parent, false);
        return new SummaryAdapter.SummaryViewHolder(binding);
    }

    /**
     * Because it is static, the holder keeps no reference to the adapter or its list.
     */
    public static class SummaryViewHolder extends RecyclerView.ViewHolder {
        public final UploadedItemRowBinding binding;

        public SummaryViewHolder(@NonNull UploadedItemRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Item item) {
            this.binding.labelSampleName.setText(item.getName());
            // Concatenating an empty string turns the quantity into text; if the quantity is an
            // int, passing it bare to setText would make TextView read it as a string resource id.
            this.binding.labelSampleQuantity.setText(item.getQuantity() + "");
        }
    }
}
