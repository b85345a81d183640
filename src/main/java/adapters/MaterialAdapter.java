/*
 * Lists KeyValue entries, one TextView row each, and shows only the key; the value is not read
 * here.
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

import app.model.KeyValue;

import java.util.ArrayList;

public class MaterialAdapter extends RecyclerView.Adapter<MaterialAdapter.MaterialViewHolder>
{
    public Context context;
    /**
     * Items are read on each bind, so the list must hold an entry for every position that
     * getItemCount reports.
     */
    public ArrayList<KeyValue> items;

    public MaterialAdapter(Context context, ArrayList<KeyValue> items)
    {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public MaterialViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
    {
        // Inflating with attachToParent false keeps the parent's layout parameters on the row
        // while RecyclerView attaches it.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_each_row_course_material, viewGroup, false);
        return new MaterialViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull MaterialViewHolder holder, final int i)
    {
        KeyValue materialItem = items.get(i);
        holder.bind(materialItem);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MaterialViewHolder extends RecyclerView.ViewHolder
    {
        public TextView nameView;
        public MaterialViewHolder(@NonNull View itemView)
        {
            super(itemView);
            // The TextView is found once when the holder is built and reused on each bind.
            nameView = itemView.findViewById(R.id.tvMaterialName);
        }

        public void bind(KeyValue keyValue)
        {
            // Only the key is displayed; a null key leaves the row blank.
            nameView.setText(keyValue.getKey());
        }
    }
}
