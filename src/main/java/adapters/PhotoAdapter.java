/*
 * Shows a gallery as a list of thumbnails, one row per Gallery entry. Each holder's bind loads the
 * entry's thumbnail image through Glide into the row's image view. The bg_rounded_ash drawable is
 * shown while it loads, and the image is centre-cropped and then given rounded corners.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velravan.hr.R;

import app.databinding.GalleryRowBinding;
import app.model.Gallery;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;

public class PhotoAdapter extends RecyclerView.Adapter<PhotoAdapter.PhotoViewHolder> {

    public Context context;
    public ArrayList<Gallery> photos;

    public PhotoAdapter(Context context, ArrayList<Gallery> photos) {
        this.context = context;
        this.photos = photos;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null. Its size at call time is the row count.
        return photos.size();
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoViewHolder holder, int position) {
        holder.bind(photos.get(position));
    }

    @NonNull
    @Override
    public PhotoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GalleryRowBinding binding = GalleryRowBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new PhotoViewHolder(binding);
    }

    public class PhotoViewHolder extends RecyclerView.ViewHolder {

        public GalleryRowBinding binding;

        public PhotoViewHolder(@NonNull GalleryRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Gallery photo) {
            try {
                // Glide.with(context) ties the load to the adapter's stored context, not to the
                // row's own context.
                com.bumptech.glide.Glide.with(context)
                        .load(photo.getThumbnailImage())
                        .placeholder(R.drawable.bg_rounded_ash)
                        .transform(new CenterCrop(),
                                new RoundedCorners(15))
                        .into(binding.thumbnail);
            } catch (Exception e) {
                // A failure is printed, and the row is left as it was.
                e.printStackTrace();
            }
        }
    }
}
