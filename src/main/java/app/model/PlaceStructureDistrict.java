/*
 * Holds a district's name and its thana list. The list is kept and returned by reference, not
 * copied, so changes made through the getter alter this district; it is null until set.
 */
package app.model;

import java.util.ArrayList;

/** A district with its thanas. */
public class PlaceStructureDistrict {

    private int id;
    private String name;
    private ArrayList<PlaceStructureThana> thanaArrayList;

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ArrayList<PlaceStructureThana> getThanaArrayList() {
        return thanaArrayList;
    }

    public void setThanaArrayList(ArrayList<PlaceStructureThana> thanaArrayList) {
        this.thanaArrayList = thanaArrayList;
    }
}
