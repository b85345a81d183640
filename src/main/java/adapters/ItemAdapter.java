/*
 * Shows a list of items as rows of label, name and quantity. Each holder looks up its four views
 * once. onBindViewHolder then fills them from the item at the position and sets the divider's
 * visibility by comparing the position with the last index. For example, with 3 items, rows 0 and
 * 1 show the divider and row 2 hides it. A row's divider therefore depends on the list size at the
 * time that row was bound.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velravan.hr.R;

import app.model.Item;
import utils.ViewUtils;

import java.util.ArrayList;

public class ItemAdapter extends RecyclerView.Adapter<ItemAdapter.ItemViewHolder> {

    public ArrayList<Item> items;
    public Context context;

    public ItemAdapter(Context context, ArrayList<Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        Item item = items.get(position);
        holder.label.setText(item.getLabel());
        holder.name.setText(item.getName());
        // The quantity goes through String.valueOf because an int passed to setText is read as a
        // string resource id.
        holder.quantity.setText(String.valueOf(item.getQuantity()));

        // The last row has no divider
        ViewUtils.setVisible(holder.divider, position != items.size() - 1);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_each_row_item, parent, false);
        return new ItemViewHolder(v);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * The views are found by id once per holder, so binding does no lookups.
         */
        public TextView label, name, quantity;
        public View divider;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            label = itemView.findViewById(R.id.tvItemLabel);
            name = itemView.findViewById(R.id.tvItemName);
            quantity = itemView.findViewById(R.id.tvItemQuantity);
            divider = itemView.findViewById(R.id.viewDivider);
        }
    }
}
