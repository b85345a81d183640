/*
 * Lists online sessions, one row per track, showing when the session went online, when it went
 * offline and how long it lasted. The static holder finds its three text views once. bind copies
 * the two time texts as given and turns the duration into hours and minutes.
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

import app.model.OnlineTrack;

import java.util.ArrayList;

public class OnlineTrackAdapter extends RecyclerView.Adapter<OnlineTrackAdapter.OnlineTrackViewHolder> {

    public Context context;
    public ArrayList<OnlineTrack> tracks;

    public OnlineTrackAdapter(Context context, ArrayList<OnlineTrack> tracks) {
        this.context = context;
        this.tracks = tracks;
    }

    @Override
    public int getItemCount() {
        return tracks.size();
    }

    @Override
    public void onBindViewHolder(@NonNull OnlineTrackViewHolder holder, int position) {
        holder.bind(tracks.get(position));
    }

    @NonNull
    @Override
    public OnlineTrackViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_each_row_online_track, parent, false);
        return new OnlineTrackViewHolder(v);
    }

    /**
     * The holder is static because it uses only its own views and nothing from the adapter.
     */
    public static class OnlineTrackViewHolder extends RecyclerView.ViewHolder {

        public final TextView onlineAt;
        public final TextView offlineAt;
        public final TextView workDuration;

        public OnlineTrackViewHolder(@NonNull View itemView) {
            super(itemView);
            onlineAt = itemView.findViewById(R.id.tvOnlineAt);
            offlineAt = itemView.findViewById(R.id.tvOfflineAt);
            workDuration = itemView.findViewById(R.id.tvWorkDuration);
        }

        public void bind(OnlineTrack track) {
            // The online and offline texts are shown exactly as the track holds them, with no
            // formatting.
            onlineAt.setText(track.getOnlineAt());
            offlineAt.setText(track.getOfflineAt());

            // Duration is given in minutes
            int duration = track.getDuration();
            // Integer division and remainder split the minutes. For example, 135 gives 2 and 15
            // and shows as 2h:15m. Minutes are not zero-padded, so 125 shows as 2h:5m.
            int hour = duration / 60;
            int minute = duration % 60;

            workDuration.setText(hour + "h:" + minute + "m");
        }
    }
}
