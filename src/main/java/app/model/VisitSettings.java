package app.model;

/**
 * A planned visit as the approve-plan screen keeps it. The screen stores the visit's fields under
 * these names: totalVisits the visit's id, visitedCount its status (1 not visited, 2 visited,
 * 3 cancelled, 4 pending), title the visiting time, thumbnail arrived_at, region visited_at, area
 * canceled_at, label the address's title, name its text; selected and expanded say whether it can
 * be approved or cancelled, enabled that a request about it is in flight, visible that it is marked.
 */
public class VisitSettings {

    private int totalVisits;
    private int visitedCount;
    private String title;
    private String thumbnail;
    private String region;
    private String area;
    private String label;
    private String name;
    private boolean selected;
    private boolean expanded;
    private boolean enabled;
    private boolean visible;

    public int getTotalVisits() {
        return totalVisits;
    }

    public void setTotalVisits(int totalVisits) {
        this.totalVisits = totalVisits;
    }

    public int getVisitedCount() {
        return visitedCount;
    }

    public void setVisitedCount(int visitedCount) {
        this.visitedCount = visitedCount;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public void setRegion(String region) {
        this.region = region;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }
}
