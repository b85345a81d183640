/*
 * Exposes a fixed thana array to a spinner: the count is the array length, the item is the thana
 * object itself and the id is its index.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velravan.hr.R;

import app.model.PlaceStructureThana;

/** BaseAdapter over a fixed array of thanas, like DistrictAdapter and DivisionAdapter. */
public class ThanaSpinnerAdapter extends BaseAdapter {

    private final PlaceStructureThana[] thanas;
    private final LayoutInflater inflater;

    public ThanaSpinnerAdapter(Context context, int resource, PlaceStructureThana[] thanas) {
        this.thanas = thanas;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return thanas.length;
    }

    @Override
    public Object getItem(int position) {
        // Returns the PlaceStructureThana, so a selected item can be cast back to it.
        return thanas[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Inflates a new row for each call and shows the thana's name in it. BaseAdapter's
        // getDropDownView calls this method too, so the dropdown uses the same row.
        View v = inflater.inflate(R.layout.list_each_row_place_structure_thana, parent, false);
        ((TextView) v.findViewById(R.id.tvPlaceStructureThanaName)).setText(thanas[position].getName());
        return v;
    }
}
