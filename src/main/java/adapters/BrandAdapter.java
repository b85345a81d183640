/*
 * Feeds a RecyclerView with Brand rows from the list passed to the constructor, which the adapter
 * keeps by reference. onCreateViewHolder inflates a view-binding row, and onBindViewHolder hands
 * the Brand at each position to BrandViewHolder.bind, which fills the title, subtitle and
 * selection icon.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.BrandRowBinding;

import app.model.Brand;

import java.util.ArrayList;

import utils.ViewUtils;

public class BrandAdapter extends RecyclerView.Adapter<BrandAdapter.BrandViewHolder>{

    public Context context;
    public ArrayList<Brand> items;

    public BrandAdapter(Context context, ArrayList<Brand> items){
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull BrandAdapter.BrandViewHolder holder, int position) {
        Brand brand = items.get(position);
        holder.bind(brand);
    }

    @NonNull
    @Override
    public BrandAdapter.BrandViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // Passing false for attachToParent keeps the parent's layout parameters on the row but
        // leaves attaching it to RecyclerView, which adds the row itself.
        BrandRowBinding binding = BrandRowBinding.inflate(layoutInflater, parent, false);
        return new BrandAdapter.BrandViewHolder(binding);
    }

    public class BrandViewHolder extends RecyclerView.ViewHolder{
        public BrandRowBinding binding;

        public BrandViewHolder(@NonNull BrandRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Brand brand){
            // The title is the code after a fixed label, so code 12 shows "Brand : 12".
            this.binding.titleText.setText("Brand : " + brand.getCode());
            this.binding.subtitleText.setText(brand.getName());

            // The icon shows only for a selected brand; setting it on every bind stops a recycled
            // row from keeping the previous brand's state.
            ViewUtils.setVisible(this.binding.iconImage, brand.isSelected());
        }
    }
}
