/*
 * Mutable bean for one material; id can be set but has no getter here, so only key and value are
 * ever read back from it.
 */
package app.model;

/** A course material: key is the file name shown, value is the file link opened. */
public class KeyValue {
    private int id;
    private String key;
    private String value;

    public void setId(int id) {
        this.id = id;
    }

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
