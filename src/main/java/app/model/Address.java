package app.model;

/** An address (a doctor's chamber, pharmacy, ...) and, on a plan, its visit state. */
public class Address {

    private int id;
    private int status;
    private String visitingTime;
    private String arrivedAt;
    private String visitedAt;
    private String canceledAt;
    private boolean taggedVisit;
    private String code;
    private String fourPId;
    private String title;
    private String address;
    private double lat;
    private double lng;
    private String territory;
    private String area;
    private String region;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    /** On a plan: 1 not visited, 2 visited, 3 cancelled, 4 pending. */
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

    public void setTaggedVisit(boolean taggedVisit) {
        this.taggedVisit = taggedVisit;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getFourPId() {
        return fourPId;
    }

    public void setFourPId(String fourPId) {
        this.fourPId = fourPId;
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

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }

    public double getLng() {
        return lng;
    }

    public void setLng(double lng) {
        this.lng = lng;
    }

    public String getTerritory() {
        return territory;
    }

    public void setTerritory(String territory) {
        this.territory = territory;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getRegion() {
        return region;
    }

    public void setRegion(String region) {
        this.region = region;
    }
}
