/*
 * Shows a list of strings, one per row, in a TextView found by id in an inflated layout; each bind
 * also writes the item to the app log.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velravan.hr.R;

import utils.AppLogger;

import java.util.ArrayList;

public class DayAdapter extends RecyclerView.Adapter<DayAdapter.DayViewHolder>
{
    public Context context;
    public ArrayList<String> items;

    public DayAdapter(Context context, ArrayList<String> items)
    {
        this.context = context;
        this.items = items;
    }

    @NonNull
    @Override
    public DayViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType)
    {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.list_each_row_allowed_day, viewGroup, false);
        return new DayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DayViewHolder dayViewHolder, int position)
    {
        // Logs each bound value under the tag " AllowedDaysAdapter ", spaces included, so log
        // filters must match that exact tag.
        AppLogger.log(" AllowedDaysAdapter ", ""+items.get(position));
        // Concatenating with an empty string turns a null entry into the text "null" instead of
        // passing null to setText.
        dayViewHolder.dayView.setText(""+items.get(position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class DayViewHolder extends RecyclerView.ViewHolder
    {
        public TextView dayView;
        public DayViewHolder(@NonNull View itemView)
        {
            super(itemView);
            // The view is looked up once here and reused for every later bind of this holder.
            dayView = itemView.findViewById(R.id.tvAllowedDay);
        }
    }

}
