/*
 * Extends VisitingAddress with the address-list fields: two codes plus territory, area and region.
 * All are plain values, set and read as given.
 */
package app.model;

/**
 * An address (a doctor's chamber, pharmacy, ...): on a plan, a visit with its state; in the
 * address lists, its codes and its territory, area and region.
 */
public class Address extends VisitingAddress {

    /**
     * Optional: AddressAdapter hides the code line when this value, or fourPId, is null or empty.
     */
    private String code;
    private String fourPId;
    private String territory;
    private String area;
    private String region;

    /** Whether colleagues were tagged on the visit, shown as a group visit. */
    public void setTaggedVisit(boolean taggedVisit) {
        // Has no field of its own: it writes the inherited groupVisit field, so tagging and the
        // group-visit flag are one value.
        this.groupVisit = taggedVisit;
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
