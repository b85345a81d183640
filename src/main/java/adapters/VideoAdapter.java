/*
 * Shows Videos entries with a thumbnail, a title and details. The thumbnail is not stored on the
 * item: each bind builds a YouTube thumbnail image path from the item's video file value and loads
 * it with Glide into a rounded image view.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.velravan.hr.R;

import app.model.Videos;

import java.util.ArrayList;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder>
{
    public Context context;
    public ArrayList<Videos> items;

    public VideoAdapter(Context context, ArrayList<Videos> items)
    {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.each_row_video_item, viewGroup, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder videoViewHolder, final int i)
    {
        Videos videoItem = items.get(i);

        // The video file value fills the id slot of a fixed YouTube thumbnail path that points at
        // the medium-quality default image.
        String thumbnailUrl = "https://img.youtube.com/vi/"+ videoItem.getVideoFile() + "/mqdefault.jpg";
        // Glide loads asynchronously into the recycled thumbnailView and replaces any earlier
        // request on that view, so a reused row will not get the previous video's image late.
        // Corners are rounded by a radius of 10 pixels, and no placeholder is set.
        Glide.with(context)
             .load(thumbnailUrl)
             .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
             .into(videoViewHolder.thumbnailView);

        videoViewHolder.titleView.setText(videoItem.getVideoTitle());
        videoViewHolder.detailsView.setText(videoItem.getVideoDetails());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class VideoViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView thumbnailView;
        public TextView titleView, detailsView;

        public VideoViewHolder(@NonNull View itemView)
        {
            super(itemView);
            // Views are looked up once per holder and reused on every bind.
            titleView = itemView.findViewById(R.id.tvVideoTitle);
            detailsView = itemView.findViewById(R.id.tvVideoDetails);
            thumbnailView = itemView.findViewById(R.id.ivVideoThumbnail);
        }
    }
}
