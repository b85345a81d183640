/*
 * Leaf of the place tree: an id and name bean with no children, each value stored and returned
 * unchanged.
 */
package app.model;

/** A thana (sub-district), the lowest level of the country's place tree. */
public class PlaceStructureThana {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
