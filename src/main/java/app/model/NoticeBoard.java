/*
 * Mutable bean for one notice; each getter returns what its setter stored, unchecked, and id is
 * write-only apart from toString.
 */
package app.model;

/** A notice on the notice board: title, message, banner image and when it was posted. */
public class NoticeBoard {

    private int id;
    private String title;
    private String message;
    private String imageUrl;
    /**
     * Kept as the raw string received; nothing here parses or orders it.
     */
    private String timeStamps;

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTimeStamps() {
        return timeStamps;
    }

    public void setTimeStamps(String timeStamps) {
        this.timeStamps = timeStamps;
    }

    @Override
    public String toString() {
        // Prints only id, title and timeStamps; message and imageUrl never appear in it.
        return "NoticeBoard{id=" + id + ", title='" + title + "', timeStamps='" + timeStamps + "'}";
    }
}
