/*
 * Backs the horizontal list nested inside each AddressExpandAdapter row, inflating the
 * ranked-entry layout for every position. It is built with the same context and string list as the
 * outer adapter. Its holder keeps no view references.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velravan.hr.R;

import java.util.ArrayList;

public class RankedAdapter extends RecyclerView.Adapter<RankedAdapter.RankedViewHolder> {

    public Context context;
    /**
     * Stored by reference, so this is the same list instance that the outer AddressExpandAdapter
     * holds.
     */
    public ArrayList<String> items;

    public RankedAdapter(Context context, ArrayList<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getItemCount() {
        return 10;
    }

    @Override
    public void onBindViewHolder(@NonNull RankedViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public RankedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with the adapter's stored context rather than the parent's. attachToRoot is
        // false because RecyclerView attaches the row.
        View v = LayoutInflater.from(context).inflate(R.layout.list_each_row_fordi_ranked, parent, false);
        return new RankedViewHolder(v);
    }

    public class RankedViewHolder extends RecyclerView.ViewHolder {

        public RankedViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
