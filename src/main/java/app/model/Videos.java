/*
 * Mutable bean for one lecture; courseId and complete are write-only here, and videoDetails has a
 * getter but no setter, so this class never assigns it.
 */
package app.model;

/** A course lecture: its YouTube video id and the caller's progress in it (pointerAt in ms). */
public class Videos {
    private int id;
    private int courseId;
    private String videoTitle;
    private String videoFile;
    private String videoDetails;
    /**
     * An int of milliseconds tops out at 2,147,483,647, about 24.8 days, so positions up to that
     * length fit; the value is stored unchecked.
     */
    private int pointerAt;
    private int complete;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCourseId(int courseId) {
        this.courseId = courseId;
    }

    public String getVideoTitle() {
        return videoTitle;
    }

    public void setVideoTitle(String videoTitle) {
        this.videoTitle = videoTitle;
    }

    public String getVideoFile() {
        return videoFile;
    }

    public void setVideoFile(String videoFile) {
        this.videoFile = videoFile;
    }

    public String getVideoDetails() {
        return videoDetails;
    }

    public int getPointerAt() {
        return pointerAt;
    }

    public void setPointerAt(int pointerAt) {
        this.pointerAt = pointerAt;
    }

    public void setComplete(int complete) {
        this.complete = complete;
    }
}
