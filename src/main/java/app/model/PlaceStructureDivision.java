/*
 * Root of a three-level tree, division to district to thana, built by setting each level's list.
 * The district list is kept by reference and stays null until set; id is write-only.
 */
package app.model;

import java.util.ArrayList;

/** A division, the top level of the country's place tree, with its districts. */
public class PlaceStructureDivision {

    private int id;
    private String name;
    private ArrayList<PlaceStructureDistrict> districtArrayList;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<PlaceStructureDistrict> getDistrictArrayList() {
        return districtArrayList;
    }

    public void setDistrictArrayList(ArrayList<PlaceStructureDistrict> districtArrayList) {
        this.districtArrayList = districtArrayList;
    }
}
