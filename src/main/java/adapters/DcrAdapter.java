/*
 * Lists DailyCallVisitingAddress entries: each row shows a title and address, and a status code
 * then picks an icon, a status label, a colour and a time line. bind fills the text, bindIcon
 * switches on the status code to choose the icon and time text, and bindStatus applies the label
 * and colour to both the status text and the icon. The holder is an inner class, so it reads the
 * adapter's context for strings and colours.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velravan.hr.R;

import app.model.DailyCallVisitingAddress;

import java.util.ArrayList;

import utils.ViewUtils;

public class DcrAdapter extends RecyclerView.Adapter<DcrAdapter.DcrViewHolder> {

    /**
     * Used by the holders for strings and colours; inflation uses the parent's context instead.
     */
    public Context context;
    public ArrayList<DailyCallVisitingAddress> items;

    public DcrAdapter(Context context, ArrayList<DailyCallVisitingAddress> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull DcrAdapter.DcrViewHolder holder, int position) {
        DailyCallVisitingAddress item = items.get(position);
        holder.bind(item);
    }

    @NonNull
    @Override
    public DcrAdapter.DcrViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View view = layoutInflater.inflate(R.layout.list_each_row_dcr,parent,false);
        return new DcrAdapter.DcrViewHolder(view);
    }

    public class DcrViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public TextView addressView;
        public TextView timeView;
        public TextView statusView;
        public ImageView iconView;

        public DcrViewHolder(@NonNull View itemView) {
            super(itemView);
            // Views are resolved once per holder, so bind only sets their contents.
            this.titleView = itemView.findViewById(R.id.labelDcrAddressTitle);
            this.addressView = itemView.findViewById(R.id.labelDcrAddress);
            this.timeView = itemView.findViewById(R.id.labelDcrAddressVisitingTime);
            this.statusView = itemView.findViewById(R.id.labelDcrAddressVisitingStatus);
            this.iconView = itemView.findViewById(R.id.imgViewIconVisited);

        }

        public void bind(DailyCallVisitingAddress item){
            titleView.setText(item.getTitle());
            addressView.setText(item.getAddress());

            bindIcon(item.getStatus(), item);
        }

        /**
         * Codes 1 and 4 share the grey pending icon and show the planned visiting time, 3 shows
         * that time in red, and 2 shows the time actually visited in green. The time text starts
         * empty, so any other code leaves the time line blank.
         */
        public final void bindIcon(int code, DailyCallVisitingAddress item){
            String text = "";

            switch (code) {
                // not visited
                case 1:
                    iconView.setImageResource(R.drawable.ic_baseline_pending_24);
                    text = "Visiting Time: " + ViewUtils.formatTime(item.getVisitingTime());
                    bindStatus(context.getResources().getString(R.string.label_visiting_address_status_not_visited), ContextCompat.getColor(context, R.color.grey));
                    break;

                // visited
                case 2:
                    iconView.setImageResource(R.drawable.ic_check_circle);
                    // Only the characters from index 11 onward of the visited value reach
                    // formatTime, so this case needs a visited value at least 11 characters long.
                    text = "Visited At: " + ViewUtils.formatTime(item.getVisitedAt().substring(11));
                    bindStatus(context.getResources().getString(R.string.label_visiting_address_status_visited), ContextCompat.getColor(context, R.color.green));
                    break;

                // canceled
                case 3:
                    iconView.setImageResource(R.drawable.ic_cancel);
                    text = "Visiting Time: " + ViewUtils.formatTime(item.getVisitingTime());
                    bindStatus(context.getResources().getString(R.string.label_visiting_address_status_cancelled), ContextCompat.getColor(context, R.color.red));
                    break;

                // pending
                case 4:
                    iconView.setImageResource(R.drawable.ic_baseline_pending_24);
                    text = "Visiting Time: " + ViewUtils.formatTime(item.getVisitingTime());
                    bindStatus(context.getResources().getString(R.string.label_visiting_address_status_pending), ContextCompat.getColor(context, R.color.grey));
                    break;

                default:
                    break;
            }
            timeView.setText(text);
        }

        /**
         * One colour tints both the status text and the icon, so the two always match.
         */
        public final void bindStatus(String text, int color){
            statusView.setText(text);
            statusView.setTextColor(color);
            iconView.setColorFilter(color);
        }
    }

}
