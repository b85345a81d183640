/*
 * Bean of one session: start and end as strings plus a duration that is set separately and never
 * computed from them, so the three can disagree unless the caller keeps them aligned.
 */
package app.model;

/** One working session (online to offline) with its length in minutes. */
public class OnlineTrack {

    private String onlineAt;
    private String offlineAt;
    private int duration;

    public String getOnlineAt() {
        return onlineAt;
    }

    public void setOnlineAt(String onlineAt) {
        this.onlineAt = onlineAt;
    }

    public String getOfflineAt() {
        return offlineAt;
    }

    public void setOfflineAt(String offlineAt) {
        this.offlineAt = offlineAt;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }
}
