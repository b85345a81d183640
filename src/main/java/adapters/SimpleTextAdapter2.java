/*
 * Shows a list of items as single-line rows, each holding only the item's name in its
 * secondaryText view. The static holder keeps the row's binding. onBindViewHolder fetches the item
 * at the position and passes it to bind, so no other Item field is shown.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListEachRowItemListBinding;
import app.model.Item;

import java.util.ArrayList;

public class SimpleTextAdapter2 extends RecyclerView.Adapter<SimpleTextAdapter2.SimpleTextViewHolder> {

    public Context context;
    public ArrayList<Item> items;

    public SimpleTextAdapter2(Context context, ArrayList<Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null. An empty list gives zero rows.
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleTextViewHolder holder, int position) {
        Item item = items.get(position);
        holder.bind(item);
    }

    @NonNull
    @Override
    public SimpleTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching, because RecyclerView adds the row view
        // itself.
        ListEachRowItemListBinding binding =
                ListEachRowItemListBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new SimpleTextViewHolder(binding);
    }

    /**
     * The holder is static because it needs no adapter state. Its binding field is final, so one
     * binding serves the holder for its whole life.
     */
    public static class SimpleTextViewHolder extends RecyclerView.ViewHolder {

        public final ListEachRowItemListBinding binding;

        public SimpleTextViewHolder(@NonNull ListEachRowItemListBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Item item) {
            binding.secondaryText.setText(item.getName());
        }
    }
}
