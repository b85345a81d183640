/*
 * Mutable bean for one course entry; id, title and banner URL are stored and returned unchanged,
 * and the strings stay null until set.
 */
package app.model;

/** A course in the course list: its title and its banner image URL. */
public class Option {
    private int id;
    private String title;
    private String bannerUrl;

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

    public String getBannerUrl() {
        return bannerUrl;
    }

    public void setBannerUrl(String bannerUrl) {
        this.bannerUrl = bannerUrl;
    }
}
