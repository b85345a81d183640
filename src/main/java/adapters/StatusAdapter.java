package adapters;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velravan.hr.R;

import app.databinding.NotificationRowBinding;
import app.model.Card;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;

/**
 * One row per Card, with an icon, four text fields and a title style that marks unread entries.
 */
public class StatusAdapter extends RecyclerView.Adapter<StatusAdapter.StatusViewHolder> {

    public Context context;
    public ArrayList<Card> statuses;

    public StatusAdapter(Context context, ArrayList<Card> statuses) {
        this.context = context;
        this.statuses = statuses;
    }

    @Override
    public int getItemCount() {
        return statuses.size();
    }

    @Override
    public void onBindViewHolder(@NonNull StatusViewHolder holder, int position) {
        holder.bind(statuses.get(position));
    }

    @NonNull
    @Override
    public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        NotificationRowBinding binding = NotificationRowBinding.inflate(
                LayoutInflater.from(parent.getContext()), parent, false);
        return new StatusViewHolder(binding);
    }

    public class StatusViewHolder extends RecyclerView.ViewHolder {

        public NotificationRowBinding binding;

        public StatusViewHolder(@NonNull NotificationRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(Card status) {
            // The icon is loaded from getImageUrl(); a failure is printed and the texts still bind.
            try {
                com.bumptech.glide.Glide.with(context)
                        .load(status.getImageUrl())
                        .circleCrop()
                        .into(binding.iconView);
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Views take getters by this order, not by matching names. Change both ends together.
            binding.titleView.setText(status.getDetails());
            binding.messageView.setText(status.getTitle());
            binding.subjectView.setText(status.getMessage());
            binding.timeStampView.setText(status.getTime());

            // Unread entries get a black, bold title
            if (status.isRead()) {
                binding.titleView.setTypeface(Typeface.DEFAULT);
            } else {
                binding.titleView.setTextColor(ContextCompat.getColor(context, R.color.black));
                binding.titleView.setTypeface(Typeface.DEFAULT_BOLD);
            }
        }
    }
}
