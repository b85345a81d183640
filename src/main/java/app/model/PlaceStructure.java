/*
 * Id and name bean for one selectable place; toString prints both, showing name=null when no name
 * was set.
 */
package app.model;

/** A sales place (a territory) picked by its id and name. */
public class PlaceStructure {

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

    @Override
    public String toString() {
        return "PlaceStructure{id=" + id + ", name=" + name + "}";
    }
}
