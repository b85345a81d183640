/*
 * Mutable bean shared by catalogue lists and delivered items; fields stay at 0 or null until set,
 * so a catalogue item reports quantity 0 and a null label.
 */
package app.model;

/** A sample, PPM or gift item: from the catalogue (id, name) or delivered on a visit (with quantity and a label of its kind). */
public class Item {

    private int id;
    private String name;
    private int quantity;
    private String label;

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

    public int getQuantity() {
        return quantity;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    @Override
    public String toString() {
        // Leaves out label, so a sample and a gift with the same id, name and quantity print
        // identically.
        return "Item{id=" + id + ", name=" + name + ", quantity=" + quantity + "}";
    }
}
