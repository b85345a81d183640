/*
 * A plain brand record whose id, name, code and slot position are set and read as given.
 */
package app.model;

/** A product brand; on an address it sits in a numbered slot (position, from 1). */
public class Brand {

    private int id;
    private String name;
    private String code;
    /**
     * Slot number kept on the brand itself; BrandListAdapter numbers slots by list index instead.
     */
    private int position;
    private boolean selected;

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

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public boolean isSelected() {
        return selected;
    }

    @Override
    public String toString() {
        // Lists id, name, code and position; selected is not included.
        return "Brand{id=" + id + ", name=" + name + ", code=" + code + ", position=" + position + "}";
    }
}
