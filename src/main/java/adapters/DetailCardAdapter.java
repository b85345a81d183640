/*
 * Binds a list of notice board entries to view-bound rows, one entry per row in list order.
 * onBindViewHolder hands each entry to its holder's bind. When the entry has an image URL, bind
 * shows the image view and loads the image with Glide, with a placeholder while loading and
 * corners rounded by 10 pixels. Otherwise it hides the image view. The title, message and time
 * stamp text are set for every entry in both cases.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velravan.hr.R;

import app.databinding.NoticeBoardRowBinding;
import app.model.NoticeBoard;
import utils.ViewUtils;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

public class DetailCardAdapter extends RecyclerView.Adapter<DetailCardAdapter.DetailCardViewHolder> {

    public Context context;
    public ArrayList<NoticeBoard> cards;

    public DetailCardAdapter(Context context, ArrayList<NoticeBoard> cards) {
        this.context = context;
        this.cards = cards;
    }

    @Override
    public int getItemCount() {
        // The row count is read from the list on each call, so changes to cards appear only after
        // the adapter is notified of them.
        return cards.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DetailCardViewHolder holder, int position) {
        holder.bind(cards.get(position));
    }

    @NonNull
    @Override
    public DetailCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the RecyclerView's own context. attachToRoot is false because RecyclerView
        // adds the row view itself.
        NoticeBoardRowBinding binding = NoticeBoardRowBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new DetailCardViewHolder(binding);
    }

    public class DetailCardViewHolder extends RecyclerView.ViewHolder {

        public NoticeBoardRowBinding binding;

        public DetailCardViewHolder(@NonNull NoticeBoardRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(NoticeBoard card) {
            // TextUtils.isEmpty treats both null and an empty string as having no image, so both
            // of these take the hide branch.
            if (!TextUtils.isEmpty(card.getImageUrl())) {
                // A recycled row may have hidden its image for an earlier notice.
                ViewUtils.setVisible(binding.itemImage, true);
                try {
                    com.bumptech.glide.Glide.with(context)
                            .load(card.getImageUrl())
                            .placeholder(R.drawable.bg_image_placeholder)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                            .into(binding.itemImage);
                } catch (Exception e) {
                    // A failure while building the request is only printed, and the three text
                    // fields below are still set.
                    e.printStackTrace();
                }
            } else {
                // A recycled row may still be showing an image from an earlier entry, so the view
                // is hidden explicitly rather than left as it was.
                ViewUtils.setVisible(binding.itemImage, false);
            }
            binding.tvTitleNoticeBoard.setText(card.getTitle());
            binding.tvMessageNoticeBoard.setText(card.getMessage());
            binding.tvTimeStampsNoticeBoard.setText(card.getTimeStamps());
        }
    }
}
