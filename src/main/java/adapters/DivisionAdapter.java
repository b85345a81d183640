/*
 * Adapts an array of divisions for an AdapterView, one row per division showing its name. Each
 * item's id is simply its position, and getItem returns the array element unchanged.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velravan.hr.R;

import app.model.PlaceStructureDivision;

public class DivisionAdapter extends BaseAdapter {

    public PlaceStructureDivision[] divisions;
    public LayoutInflater inflater;
    public Context context;

    public DivisionAdapter(Context context, int resource, PlaceStructureDivision[] divisions) {
        this.context = context;
        this.divisions = divisions;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The array must be non-null. Its length is the row count, so an empty array shows
        // nothing.
        return divisions.length;
    }

    @Override
    public Object getItem(int position) {
        return divisions[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Each call inflates a fresh row and sets its name, without reusing convertView.
        View v = inflater.inflate(R.layout.list_each_row_place_structure_division, null);

        TextView tv = v.findViewById(R.id.tvPlaceStructureDivisionName);
        tv.setText(divisions[position].getName());

        return v;
    }

}
