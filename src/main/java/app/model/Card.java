/*
 * Holds a notification card's texts, read flag, time and image URL as plain values. Nothing is
 * parsed or checked when they are set.
 */
package app.model;

/** A notification card. */
public class Card {

    private String title;
    private String details;
    private String message;
    /**
     * False until setRead is called, so a new card counts as unread.
     */
    private boolean read;
    /**
     * Kept as the string it was given; no date parsing happens here.
     */
    private String time;
    private String imageUrl;

    /** Who and where: the card's name line. */
    public String getDetails() {
        return details;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDetails(String details) {
        this.details = details;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    /** Whether the notification was read. */
    public boolean isRead() {
        return read;
    }

    public void setRead(boolean read) {
        this.read = read;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
