/*
 * Lists VisitingAddress entries, each row with a title, an address, a status label, a time tag and
 * a tinted icon. bind chooses the status text, time text, colour and icon from the status code and
 * from whether check-in, visit or cancel times are present, then showStatus applies them together.
 * onBindViewHolder also hides the divider on the last row. The holder is an inner class and reads
 * the adapter's context for strings and colours.
 */
package adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velravan.hr.R;

import app.databinding.ListEachRowVisitingPlacesBinding;

import app.model.VisitingAddress;

import java.util.ArrayList;

import utils.ViewUtils;

public class VisitingAdapter extends RecyclerView.Adapter<VisitingAdapter.VisitingViewHolder> {

    public final Context context;
    public final ArrayList<VisitingAddress> items;
    /**
     * Tag for the debug log written in the canceled case.
     */
    public static final String TAG = "VisitingAdapter";

    public VisitingAdapter(Context context, ArrayList<VisitingAddress> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull VisitingAdapter.VisitingViewHolder holder, int position) {
        VisitingAddress visitingAddress = items.get(position);
        holder.bind(visitingAddress);

        // The divider shows on every row except the last; with 4 items only position 3 hides it.
        // The result depends on the list size at the moment the row is bound.
        ViewUtils.setVisible(holder.binding.dividerView, position != items.size() - 1);
    }

    @NonNull
    @Override
    public VisitingAdapter.VisitingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        ListEachRowVisitingPlacesBinding binding = ListEachRowVisitingPlacesBinding.inflate(layoutInflater, parent, false);
        return new VisitingViewHolder(binding);
    }

    public class VisitingViewHolder extends RecyclerView.ViewHolder {
        public ListEachRowVisitingPlacesBinding binding;

        public VisitingViewHolder(@NonNull ListEachRowVisitingPlacesBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(VisitingAddress visiting) {
            binding.addressTitleLabel.setText(visiting.getTitle());
            binding.addressLabel.setText(visiting.getAddress());

            // An empty tag text and a colour and icon of zero stay in place for any branch or
            // status code that does not set them.
            String statusText, tagText = "";
            int tagColor = 0;
            int visitingIcon = 0;

            switch (visiting.getStatus()) {
                // visited
                case 2:
                    // The visited time is shown only when present; substring(11) passes formatTime
                    // the characters from index 11 onward.
                    if (!TextUtils.isEmpty(visiting.getVisitedAt())) {
                        tagText = context.getResources().getString(R.string.label_visited_time) + " " + ViewUtils.formatTime(visiting.getVisitedAt().substring(11));
                    }
                    // A group visit adds a second label after a comma to the visited label.
                    statusText = !visiting.isGroupVisit() ?
                            context.getResources().getString(R.string.label_visiting_address_status_visited) :
                            context.getResources().getString(R.string.label_visiting_address_status_visited) + " , " +
                                    context.getResources().getString(R.string.label_visiting_address_status_group_visit);

                    tagColor = ContextCompat.getColor(context, R.color.green);
                    visitingIcon = R.drawable.ic_check_circle;
                    break;

                // active: not visited yet, or arrived once checked in
                case 1:
                    // With no check-in time the address is still not visited and shows its planned
                    // time if it has one. With a check-in time it counts as arrived and shows in
                    // pink with the check-in time.
                    if (TextUtils.isEmpty(visiting.getCheckInAt())) {
                        if (!TextUtils.isEmpty(visiting.getVisitingTime())) {
                            tagText = context.getResources().getString(R.string.label_visiting_time) + " " + ViewUtils.formatTime(visiting.getVisitingTime());
                        }
                        statusText = context.getResources().getString(R.string.label_visiting_address_status_not_visited);
                        tagColor = ContextCompat.getColor(context, R.color.grey);
                        visitingIcon = R.drawable.ic_baseline_check_24;
                    } else {
                        tagText = context.getResources().getString(R.string.label_check_in_time) + " " + ViewUtils.formatTime(visiting.getCheckInAt().substring(11));
                        statusText = context.getResources().getString(R.string.label_visiting_address_status_arrived);
                        tagColor = ContextCompat.getColor(context, R.color.pink_500);
                        visitingIcon = R.drawable.ic_check_circle;
                    }
                    break;

                // canceled
                case 3:
                    // Writes the raw cancel time to the debug log before it is used.
                    Log.d(TAG, "CanceledAt: " + visiting.getCanceledAt());

                    if (!TextUtils.isEmpty(visiting.getCanceledAt())) {
                        tagText = context.getResources().getString(R.string.label_canceled_time) + " " + ViewUtils.formatTime(visiting.getCanceledAt().substring(11));
                    }
                    statusText = context.getResources().getString(R.string.label_visiting_address_status_cancelled);
                    tagColor = ContextCompat.getColor(context, R.color.red);
                    visitingIcon = R.drawable.ic_close;
                    break;

                // pending
                case 4:
                    // Pending rows show the planned visiting time, when present, in grey with the
                    // pending icon.
                    if (!TextUtils.isEmpty(visiting.getVisitingTime())) {
                        tagText = context.getResources().getString(R.string.label_visiting_time) + " " + ViewUtils.formatTime(visiting.getVisitingTime());
                    }
                    statusText = context.getResources().getString(R.string.label_visiting_address_status_pending);
                    tagColor = ContextCompat.getColor(context, R.color.grey);
                    visitingIcon = R.drawable.ic_baseline_pending_24;
                    break;

                default:
                    // Unknown codes show an empty status; the tag colour and icon stay 0, so
                    // showStatus receives zero for both.
                    statusText = "";
                    break;
            }

            // All four values are applied on every bind, so a recycled row never keeps the
            // previous address's status.
            showStatus(tagText, statusText, tagColor, visitingIcon);
        }

        /**
         * One colour tints both the status text and the icon, while the time label takes timeText
         * but keeps its default colour.
         */
        public final void showStatus(String timeText, String statusText, int tagColor, int visitingIcon) {
            binding.statusLabel.setText(statusText);
            binding.statusLabel.setTextColor(tagColor);

            binding.addressTimeLabel.setText(timeText);

            binding.visitAddressIcon.setImageResource(visitingIcon);
            binding.visitAddressIcon.setColorFilter(tagColor);
        }
    }
}
