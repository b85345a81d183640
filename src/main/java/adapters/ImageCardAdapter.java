/*
 * Shows Option entries as cards, each with a title and an image loaded through Glide from the
 * option's banner URL. The inner holder reads the adapter's final context. onCreateViewHolder
 * inflates the view-binding row, and onBindViewHolder passes each Option to bind.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velravan.hr.R;

import app.databinding.CourseListRowBinding;

import app.model.Option;

import java.util.ArrayList;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class ImageCardAdapter extends RecyclerView.Adapter<ImageCardAdapter.ImageCardViewHolder> {

    public final Context context;
    /**
     * The list is held by reference, so changes made to it elsewhere appear once the adapter is
     * notified.
     */
    public final ArrayList<Option> items;

    public ImageCardAdapter(Context context, ArrayList<Option> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ImageCardViewHolder holder, int position) {
        Option option = items.get(position);
        holder.bind(option);
    }

    @NonNull
    @Override
    public ImageCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        // The row is inflated against the parent for its layout parameters but not attached;
        // RecyclerView attaches it.
        CourseListRowBinding binding = CourseListRowBinding.inflate(layoutInflater, parent, false);
        return new ImageCardViewHolder(binding);
    }

    public class ImageCardViewHolder extends RecyclerView.ViewHolder {
        public final CourseListRowBinding binding;

        public ImageCardViewHolder(@NonNull CourseListRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        /**
         * Glide.with(context) ties the load to the adapter's context, and RoundedCorners(10)
         * rounds the image by a radius of 10 pixels.
         */
        public void bind(Option option) {
            // The title is shown as the label, while getBannerUrl() below is used as the image
            // source.
            binding.tvCourseTitle.setText(option.getTitle());
            // Loads the image source from getBannerUrl(). Placeholder and rounding settings are
            // applied before it is set into iconImage.
            Glide.with(context)
                    .load(option.getBannerUrl())
                    .placeholder(R.drawable.bg_image_placeholder)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                    .into(binding.iconImage);
        }
    }
}
