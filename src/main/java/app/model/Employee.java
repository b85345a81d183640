/*
 * Carries one employee's record as a plain mutable bean: each getter returns exactly what its
 * setter last stored, with no validation, copying or derived values. Identity and display data,
 * sales placement (territory, area, region), a map position and five visit counters sit side by
 * side, and nothing links them to each other.
 */
package app.model;

/**
 * An employee as the colleague and employee lists and the online map show it; onlineState is 1
 * while working. The visit insights are today's planned visits by state.
 */
public class Employee {

    /**
     * Zero until setId runs, because the class never assigns it itself; a never-set id therefore
     * looks the same as a real id of 0.
     */
    private int id;
    private String firstName;
    private String lastName;
    /**
     * Stored unchecked: any int is accepted, and only a caller's comparison with 1 gives it
     * meaning.
     */
    private int onlineState;
    private String thumbnail;
    private int employeeType;
    /**
     * Defaults to false until setTagged(true).
     */
    private boolean tagged;
    /**
     * Territory, area and region are independent strings that stay null until set; nothing checks
     * that they name a consistent hierarchy.
     */
    private String territory;
    private String area;
    private String region;
    /**
     * Both coordinates default to 0.0, so an employee whose position was never set reports 0,0
     * rather than an absent value.
     */
    private double latitude;
    private double longitude;
    /**
     * The five counters are set separately and never reconciled: after total is set to 5 and
     * pending, visited, canceled and approved to 1, 1, 1, 1, getVisitInsightTotalDCP still returns
     * 5, so the caller keeps them consistent.
     */
    private int visitInsightTotalDCP;
    private int visitInsightPendingDCP;
    private int visitInsightVisitedDCP;
    private int visitInsightCanceledDCP;
    private int visitInsightApprovedDCP;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public int getOnlineState() {
        return onlineState;
    }

    public void setOnlineState(int onlineState) {
        this.onlineState = onlineState;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    public int getEmployeeType() {
        return employeeType;
    }

    public void setEmployeeType(int employeeType) {
        this.employeeType = employeeType;
    }

    public boolean isTagged() {
        return tagged;
    }

    public void setTagged(boolean tagged) {
        this.tagged = tagged;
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

    public double getLatitude() {
        return latitude;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public int getVisitInsightTotalDCP() {
        return visitInsightTotalDCP;
    }

    public void setVisitInsightTotalDCP(int visitInsightTotalDCP) {
        this.visitInsightTotalDCP = visitInsightTotalDCP;
    }

    public int getVisitInsightPendingDCP() {
        return visitInsightPendingDCP;
    }

    public void setVisitInsightPendingDCP(int visitInsightPendingDCP) {
        this.visitInsightPendingDCP = visitInsightPendingDCP;
    }

    public int getVisitInsightVisitedDCP() {
        return visitInsightVisitedDCP;
    }

    public void setVisitInsightVisitedDCP(int visitInsightVisitedDCP) {
        this.visitInsightVisitedDCP = visitInsightVisitedDCP;
    }

    public int getVisitInsightCanceledDCP() {
        return visitInsightCanceledDCP;
    }

    public void setVisitInsightCanceledDCP(int visitInsightCanceledDCP) {
        this.visitInsightCanceledDCP = visitInsightCanceledDCP;
    }

    public int getVisitInsightApprovedDCP() {
        return visitInsightApprovedDCP;
    }

    public void setVisitInsightApprovedDCP(int visitInsightApprovedDCP) {
        this.visitInsightApprovedDCP = visitInsightApprovedDCP;
    }
}
