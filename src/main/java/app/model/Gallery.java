/*
 * A single-field bean for one visit image; toString wraps the URL in a labelled form and prints
 * null when it is unset.
 */
package app.model;

/** One image uploaded for a visit, by its thumbnail URL. */
public class Gallery {

    private String thumbnailImage;

    public String getThumbnailImage() {
        return thumbnailImage;
    }

    public void setThumbnailImage(String thumbnailImage) {
        this.thumbnailImage = thumbnailImage;
    }

    @Override
    public String toString() {
        return "Gallery{thumbnailImage=" + thumbnailImage + "}";
    }
}
