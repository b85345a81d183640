/*
 * Binds VisitSettings rows for the approve-plan list and routes their approve and cancel buttons
 * to an AddressClickListener. Each bind takes the label, colour and icon from the visit's status
 * through statusStyle. It then shows or hides the shimmer and the buttons from the visit's busy,
 * approvable and cancellable flags. The visits list is the caller's, read by position on each
 * bind.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ApproveDcpRowBinding;
import app.model.VisitSettings;

import com.velravan.hr.R;

import java.util.ArrayList;

import utils.ViewUtils;

/**
 * Rows of a team member's planned visits on the approve-plan screen: status, address, visiting
 * time, and the approve and cancel buttons where the visit allows them. A row waits (shimmer, no
 * buttons) while a request about it is in flight, and is highlighted while marked.
 */
public class ApprovePlanAdapter extends RecyclerView.Adapter<ApprovePlanAdapter.ViewHolder> {

    /** Taps on a row's buttons, by the row's position. */
    public interface AddressClickListener {
        void onCancelClick(View view, int position);

        void onApproveClick(View view, int position);
    }

    private final Context context;
    private final ArrayList<VisitSettings> visits;
    private final AddressClickListener listener;

    public ApprovePlanAdapter(Context context, ArrayList<VisitSettings> visits, AddressClickListener listener) {
        this.context = context;
        this.visits = visits;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ApproveDcpRowBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        VisitSettings visit = visits.get(position);
        ApproveDcpRowBinding binding = holder.binding;
        // style holds the string, colour and drawable resource ids, read by index in the three
        // lines below.
        int[] style = statusStyle(visit.getStatus());
        binding.addressStatusText.setText(style[0]);
        binding.addressStatusText.setTextColor(ContextCompat.getColor(context, style[1]));
        binding.visitAddressIcon.setImageResource(style[2]);
        binding.addressTitleText.setText(visit.getTitle());
        binding.addressText.setText(visit.getAddress());
        binding.visitingTimeText.setText(context.getString(R.string.label_place_dcp_visiting_time) + " "
                + ViewUtils.formatTime(visit.getVisitingTime()));
        ViewUtils.setShimmerVisible(binding.shimmerLayout, visit.isBusy());
        // A busy row never shows buttons, even when the visit allows them, so a row waiting on a
        // request offers no action.
        ViewUtils.setVisible(binding.btnApproveDcp, visit.isApprovable() && !visit.isBusy());
        ViewUtils.setVisible(binding.btnCancelDcp, visit.isCancellable() && !visit.isBusy());
        // Unmarked rows are set back to white explicitly, because a recycled holder would
        // otherwise keep a previous row's highlight.
        binding.rootLayout.setBackgroundColor(ContextCompat.getColor(context,
                visit.isMarked() ? R.color.row_marked : R.color.white));
        // Listeners are reattached on each bind and read the holder's adapter position at click
        // time, so a row moved since binding reports where it is now. A row no longer in the
        // adapter reports RecyclerView.NO_POSITION (-1).
        binding.btnApproveDcp.setOnClickListener(v -> listener.onApproveClick(v, holder.getAdapterPosition()));
        binding.btnCancelDcp.setOnClickListener(v -> listener.onCancelClick(v, holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return visits.size();
    }

    /** Label, colour and icon of a plan's visit, as the report shows them: 1 not visited, 2 visited, 3 cancelled, 4 pending. */
    private static int[] statusStyle(int status) {
        switch (status) {
            case 2:
                return new int[]{R.string.label_visiting_address_status_visited, R.color.green, R.drawable.ic_check_circle};
            case 3:
                return new int[]{R.string.label_visiting_address_status_cancelled, R.color.red, R.drawable.ic_cancel};
            case 4:
                return new int[]{R.string.label_visiting_address_status_pending, R.color.grey, R.drawable.ic_baseline_pending_24};
            default:
                return new int[]{R.string.label_visiting_address_status_not_visited, R.color.grey, R.drawable.ic_baseline_pending_24};
        }
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ApproveDcpRowBinding binding;

        ViewHolder(ApproveDcpRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
