/*
 * Shows a list of rows, each with a clickable header that opens or closes a details panel and
 * holds its own horizontal list. Each view holder wires its views once, when it is created. It
 * gives the nested RecyclerView a horizontal LinearLayoutManager and a RankedAdapter built from
 * the same addresses list, then installs a header click listener. On each click the handler reads
 * the holder's expanded flag and calls updateExpansion, which swaps the arrow icon, shows or hides
 * the details panel and flips the flag. Clicks therefore alternate between opening and closing,
 * and the slide-down animation plays only on opening clicks.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velravan.hr.R;

import java.util.ArrayList;

import utils.ViewUtils;

public class AddressExpandAdapter extends RecyclerView.Adapter<AddressExpandAdapter.AddressViewHolder> {

    /**
     * Every row's RankedAdapter is given this same list instance, so the rows share it rather than
     * each holding a copy.
     */
    public ArrayList<String> addresses;
    public Context context;

    public AddressExpandAdapter(Context context, ArrayList<String> addresses) {
        this.context = context;
        this.addresses = addresses;
    }

    @NonNull
    @Override
    public AddressViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(context).inflate(R.layout.list_each_row_fordi_address, parent, false);
        return new AddressViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull AddressViewHolder holder, int position) {

    }

    @Override
    public int getItemCount() {
        return 10;
    }

    public class AddressViewHolder extends RecyclerView.ViewHolder {

        public ImageView expandIcon;
        public RelativeLayout header;
        public LinearLayout details;
        public RecyclerView rankedList;
        /**
         * One flag per row. True means the next header click expands, false means it collapses.
         * Starts true.
         */
        public boolean expanded = true;

        public AddressViewHolder(@NonNull View itemView) {
            super(itemView);
            header = itemView.findViewById(R.id.rlAddressInfo);
            details = itemView.findViewById(R.id.llAddressDetails);
            expandIcon = itemView.findViewById(R.id.imageIconDropdown);
            rankedList = itemView.findViewById(R.id.recyclerViewFordiRankedList);

            // This setup runs once per holder, not on each bind, so a recycled row keeps its
            // nested layout manager and adapter.
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(RecyclerView.HORIZONTAL);
            rankedList.setLayoutManager(layoutManager);

            RankedAdapter adapter = new RankedAdapter(context, addresses);
            rankedList.setAdapter(adapter);

            header.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The flag is true while the panel is closed. The first click opens the panel
                    // and leaves the flag false, so the second click takes the else branch and
                    // closes it, leaving the flag true again.
                    if (expanded) {
                        updateExpansion(true);
                        // The animation is loaded on each opening click and started only after
                        // updateExpansion has made the panel visible.
                        Animation animation = AnimationUtils.loadAnimation(context, R.anim.slide_down);
                        details.startAnimation(animation);
                    } else {
                        updateExpansion(false);
                    }
                }
            });
        }

        /**
         * The parameter shadows the field, which is why the flag is written through
         * AddressViewHolder.this. The parameter chooses the state to show, and the flag is set to
         * its opposite so that the next click reverses it.
         */
        public final void updateExpansion(boolean expanded) {
            if (expanded) {
                expandIcon.setImageResource(R.drawable.ic_baseline_arrow_drop_up_24);
                ViewUtils.setVisible(details, true);
                AddressViewHolder.this.expanded = false;
            } else {
                expandIcon.setImageResource(R.drawable.ic_baseline_arrow_drop_down_24);
                ViewUtils.setVisible(details, false);
                AddressViewHolder.this.expanded = true;
            }
        }
    }
}
