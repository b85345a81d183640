/*
 * Maps one row of the run_sheet Room table, and Room reads and writes the fields through these
 * getters and setters.
 */
package entities;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One address on the run sheet, the plan being put together on the device: the address's id, its
 * title and text, and the visiting time ("HH:mm:ss"). The row's own id is the sheet's key.
 */
@Entity(tableName = "run_sheet")
public class PlaceAddress {

    /**
     * With autoGenerate, a new object whose id is still 0 receives the next id on insert, so later
     * rows get larger ids and ordering by id follows insertion.
     */
    @PrimaryKey(autoGenerate = true)
    private int id;
    /**
     * The address's own id is kept apart from the row id, so the sheet can be searched by
     * address_id.
     */
    @ColumnInfo(name = "address_id")
    private int addressId;
    private String title;
    private String address;
    /**
     * Stored as text; the DAO's update writes a new string into this column by row id.
     */
    @ColumnInfo(name = "visiting_time")
    private String visitingTime;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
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

    public String getVisitingTime() {
        return visitingTime;
    }

    public void setVisitingTime(String visitingTime) {
        this.visitingTime = visitingTime;
    }
}
