/*
 * Room generates these queries, all against the run_sheet table that PlaceAddress maps.
 */
package com.velravan.hr.room_db;

import androidx.room.Dao;
import androidx.room.Delete;
import androidx.room.Insert;
import androidx.room.Query;

import entities.PlaceAddress;

import java.util.List;

/** The run sheet's rows, in the order they were added. */
@Dao
public interface RunSheetDao {

    @Query("SELECT * FROM run_sheet ORDER BY id")
    List<PlaceAddress> getAll();

    @Insert
    void insert(PlaceAddress placeAddress);

    /**
     * Room finds the row to delete by its primary key, id.
     */
    @Delete
    void delete(PlaceAddress placeAddress);

    @Query("DELETE FROM run_sheet")
    void deleteAll();

    /**
     * Zero means that address id is not on the sheet yet; otherwise the count covers every row
     * carrying it.
     */
    @Query("SELECT COUNT(*) FROM run_sheet WHERE address_id = :addressId")
    int countByAddressId(int addressId);

    @Query("UPDATE run_sheet SET visiting_time = :visitingTime WHERE id = :id")
    void updateVisitingTime(String visitingTime, int id);
}
