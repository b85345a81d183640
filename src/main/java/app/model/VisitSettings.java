/*
 * Holds one plan row as mutable state that the approval screen changes as the user acts. Server
 * values and UI flags sit together, and each setter changes one field alone: nothing links the
 * flags to status, so setting status to 3 leaves cancellable as it was.
 */
package app.model;

/**
 * A planned visit as the approve-plan screen keeps it: the visit's id, its status (1 not visited,
 * 2 visited, 3 cancelled, 4 pending), its visiting time, arrived_at, visited_at and canceled_at,
 * the address's title and text; approvable and cancellable say whether it can be approved or
 * cancelled, busy that a request about it is in flight, marked that it is marked.
 */
public class VisitSettings {

    private int id;
    private int status;
    private String visitingTime;
    /**
     * arrivedAt, visitedAt and canceledAt can be set but have no getters here, so this class
     * stores them without reading them back.
     */
    private String arrivedAt;
    private String visitedAt;
    private String canceledAt;
    private String title;
    private String address;
    /**
     * Both permissions start false, so a row built without setting them reports neither action as
     * allowed.
     */
    private boolean approvable;
    private boolean cancellable;
    /**
     * Defaults to false and is never reset here; whoever sets it true before a request must set it
     * false when the request ends, whatever the outcome.
     */
    private boolean busy;
    private boolean marked;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getVisitingTime() {
        return visitingTime;
    }

    public void setVisitingTime(String visitingTime) {
        this.visitingTime = visitingTime;
    }

    public void setArrivedAt(String arrivedAt) {
        this.arrivedAt = arrivedAt;
    }

    public void setVisitedAt(String visitedAt) {
        this.visitedAt = visitedAt;
    }

    public void setCanceledAt(String canceledAt) {
        this.canceledAt = canceledAt;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public boolean isApprovable() {
        return approvable;
    }

    public void setApprovable(boolean approvable) {
        this.approvable = approvable;
    }

    public boolean isCancellable() {
        return cancellable;
    }

    public void setCancellable(boolean cancellable) {
        this.cancellable = cancellable;
    }

    public boolean isBusy() {
        return busy;
    }

    public void setBusy(boolean busy) {
        this.busy = busy;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }
}
