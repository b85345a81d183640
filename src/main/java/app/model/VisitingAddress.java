/*
 * Filled field by field from the report through its setters and read back for display through the
 * getters. arrivedAt is read through getCheckInAt, not a getter named after it; instruction, lat
 * and lng have setters only and appear just in toString, which prints every field except
 * groupVisit and address.
 */
package app.model;

/**
 * One planned visit on an employee's visiting-addresses report. Status: 1 not visited (arrived
 * once checked in), 2 visited, 3 cancelled, 4 pending approval. Times are "YYYY-MM-DD HH:MM:SS",
 * the visiting time "HH:MM:SS".
 */
public class VisitingAddress {

    private int id;
    /**
     * Stored as given; a value outside 1 to 4 is accepted unchecked.
     */
    private int status;
    private String instruction;
    private String visitingTime;
    private String arrivedAt;
    private String visitedAt;
    private String canceledAt;
    /**
     * Package access and no setter: code outside app.model can read it only through isGroupVisit,
     * and it starts false.
     */
    boolean groupVisit;
    private String title;
    private String address;
    /**
     * Both default to 0.0 until setLat and setLng run.
     */
    private double lat;
    private double lng;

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

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public String getVisitingTime() {
        return visitingTime;
    }

    public void setVisitingTime(String visitingTime) {
        this.visitingTime = visitingTime;
    }

    /** Arrival is the check-in: the report's arrived_at. */
    public void setArrivedAt(String arrivedAt) {
        this.arrivedAt = arrivedAt;
    }

    /**
     * Returns whatever setArrivedAt last stored, or null if it never ran.
     */
    public String getCheckInAt() {
        return arrivedAt;
    }

    public String getVisitedAt() {
        return visitedAt;
    }

    public void setVisitedAt(String visitedAt) {
        this.visitedAt = visitedAt;
    }

    public String getCanceledAt() {
        return canceledAt;
    }

    public void setCanceledAt(String canceledAt) {
        this.canceledAt = canceledAt;
    }

    /** The report carries no group-visit flag, so there it stays false; today's visits set it. */
    public boolean isGroupVisit() {
        return groupVisit;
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

    public void setLat(double lat) {
        this.lat = lat;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    @Override
    public String toString() {
        // Status prints as its number, so a cancelled visit shows status=3 and a pending one shows
        // status=4.
        return "VisitingAddress{id=" + id + ", status=" + status + ", title=" + title + ", instruction=" + instruction
                + ", visitingTime=" + visitingTime + ", arrivedAt=" + arrivedAt + ", visitedAt=" + visitedAt
                + ", canceledAt=" + canceledAt + ", lat=" + lat + ", lng=" + lng + "}";
    }
}
