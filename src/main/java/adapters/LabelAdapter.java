/*
 * Lists place structures by name, one view-bound row per entry in list order. onBindViewHolder
 * passes the entry at each position to its holder, whose bind sets only the row's text to the
 * entry's name.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ListEachRowPlaceStructureBinding;
import app.model.PlaceStructure;

import java.util.ArrayList;

public class LabelAdapter extends RecyclerView.Adapter<LabelAdapter.LabelViewHolder> {

    public ArrayList<PlaceStructure> labels;
    public Context context;

    public LabelAdapter(Context context, ArrayList<PlaceStructure> labels) {
        this.context = context;
        this.labels = labels;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null. Its size is read on each call, so an empty list shows no
        // rows.
        return labels.size();
    }

    @Override
    public void onBindViewHolder(@NonNull LabelViewHolder holder, int position) {
        holder.bind(labels.get(position));
    }

    @NonNull
    @Override
    public LabelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent without attaching to it. The holder keeps the binding so
        // that bind can reach textView directly.
        ListEachRowPlaceStructureBinding binding = ListEachRowPlaceStructureBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new LabelViewHolder(binding);
    }

    public class LabelViewHolder extends RecyclerView.ViewHolder {

        public ListEachRowPlaceStructureBinding binding;

        public LabelViewHolder(@NonNull ListEachRowPlaceStructureBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(PlaceStructure label) {
            binding.textView.setText(label.getName());
        }
    }
}
