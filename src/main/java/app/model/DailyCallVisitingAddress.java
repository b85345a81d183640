/*
 * Plain record of one visit in a day's call report, with its visiting time, visited time, status
 * and gallery images.
 */
package app.model;

import java.util.ArrayList;

/** A visit of a day's call report; status 1 not visited, 2 visited, 3 cancelled, 4 pending. */
public class DailyCallVisitingAddress {

    private int id;
    private String title;
    private String address;
    private String visitingTime;
    /**
     * Kept as the string given, like visitingTime; neither is parsed here.
     */
    private String visitedAt;
    /**
     * setStatus accepts any int, with no check against the four codes listed above.
     */
    private int status;
    /**
     * The list is stored as passed, not copied, so later changes to it show in toString, which
     * prints each Gallery through ArrayList's toString.
     */
    private ArrayList<Gallery> images;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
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

    public String getVisitingTime() {
        return visitingTime;
    }

    public void setVisitingTime(String visitingTime) {
        this.visitingTime = visitingTime;
    }

    public String getVisitedAt() {
        return visitedAt;
    }

    public void setVisitedAt(String visitedAt) {
        this.visitedAt = visitedAt;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setImages(ArrayList<Gallery> images) {
        this.images = images;
    }

    @Override
    public String toString() {
        return "DailyCallVisitingAddress{id=" + id + ", title=" + title + ", status=" + status + ", visitingTime=" + visitingTime
                + ", visitedAt=" + visitedAt + ", images=" + images + "}";
    }
}
