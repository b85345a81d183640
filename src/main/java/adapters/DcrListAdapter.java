/*
 * Shows one row per DailyCallReport with its date, a visited-over-planned place count and a worked
 * or not-worked status. A positive work duration in minutes also adds an hours-and-minutes label.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.velravan.hr.R;

import app.model.DailyCallReport;

import java.util.ArrayList;

public class DcrListAdapter extends RecyclerView.Adapter<DcrListAdapter.DcrListViewHolder>
{
    public Context context;
    public ArrayList<DailyCallReport> items;

    public DcrListAdapter(Context context, ArrayList<DailyCallReport> items)
    {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public DcrListViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_each_row_dcr_list, viewGroup, false);
        return new DcrListViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DcrListViewHolder dcrListViewHolder, int i)
    {
        DailyCallReport dcr = items.get(i);

        dcrListViewHolder.dateView.setText(dcr.getFormattedDate());
        // Visited comes before planned, so 3 visited of 5 gives "3/5 " followed by the localized
        // label.
        dcrListViewHolder.placesView.setText(dcr.getTotalVisited()+"/"+dcr.getTotalVisiting()+" "+context.getResources().getString(R.string.label_dcr_list_visit_places));

        // A zero or negative duration counts as not worked.
        if (dcr.getWorkDuration() > 0)
        {
            // Minutes split into whole hours and leftover minutes: 135 gives hour 2 and min 15,
            // shown as "2h:15m ". Minutes are not zero-padded, so 65 shows "1h:5m ".
            int workMinutes = dcr.getWorkDuration();
            int hour = workMinutes / 60;
            int min = workMinutes % 60;

            // Visibility is set in both branches because holders are recycled; a row that once hid
            // the duration must show it again here.
            dcrListViewHolder.durationView.setVisibility(View.VISIBLE);
            dcrListViewHolder.durationView.setText(hour + "h:" + min + "m ");
            dcrListViewHolder.statusView.setText(context.getResources().getString(R.string.label_dcr_list_worked));
            dcrListViewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.green));

        } else
        {
            dcrListViewHolder.statusView.setText(context.getResources().getString(R.string.label_dcr_list_not_worked));
            dcrListViewHolder.statusView.setTextColor(ContextCompat.getColor(context, R.color.red));
            // Hides the duration so a reused row does not keep an earlier report's hours.
            dcrListViewHolder.durationView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DcrListViewHolder extends RecyclerView.ViewHolder
    {
        public TextView dateView, placesView, durationView, statusView;
        public DcrListViewHolder(@NonNull View itemView)
        {
            super(itemView);
            dateView = itemView.findViewById(R.id.tvCalenderDate);
            placesView = itemView.findViewById(R.id.tvTotalVisitingPlace);
            durationView = itemView.findViewById(R.id.tvWorkDuration);
            statusView = itemView.findViewById(R.id.tvWorkStatus);
        }
    }
}
