/*
 * Shows Speciality entries as a single line of text each, using a view-binding row;
 * onBindViewHolder fetches the entry at the position and the holder writes its name.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.SpecialityRowBinding;

import app.model.Speciality;

import java.util.ArrayList;

public class SimpleTextAdapter extends RecyclerView.Adapter<SimpleTextAdapter.SimpleTextViewHolder> {

    public Context context;
    /**
     * The adapter keeps the caller's list, so the item count and bound rows follow its current
     * size and contents once the adapter is notified of changes.
     */
    public ArrayList<Speciality> items;

    public SimpleTextAdapter(Context context, ArrayList<Speciality> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleTextAdapter.SimpleTextViewHolder holder, int position) {
        Speciality speciality = items.get(position);
        holder.bind(speciality);
    }

    @NonNull
    @Override
    public SimpleTextAdapter.SimpleTextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passes false for attachToParent because RecyclerView adds the row itself.
        SpecialityRowBinding binding = SpecialityRowBinding.inflate(layoutInflater, parent, false);
        return new SimpleTextAdapter.SimpleTextViewHolder(binding);
    }

    public class SimpleTextViewHolder extends RecyclerView.ViewHolder{
        public SpecialityRowBinding binding;

        public SimpleTextViewHolder(@NonNull SpecialityRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Speciality speciality){
            // Only the name is shown; nothing else from Speciality reaches the row.
            this.binding.tvSpecialityName.setText(speciality.getName());
        }
    }
}
