/*
 * Adapts an array of districts for an AdapterView, showing each district's name in its own row.
 * getItem returns the array element, and getItemId returns the position itself. getView fills the
 * name from the element at that position.
 */
package adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.velravan.hr.R;

import app.model.PlaceStructureDistrict;

public class DistrictAdapter extends BaseAdapter {

    public PlaceStructureDistrict[] districts;
    public LayoutInflater inflater;
    public Context context;

    public DistrictAdapter(Context context, int resource, PlaceStructureDistrict[] districts) {
        this.context = context;
        this.districts = districts;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // The array must be non-null. An empty array gives zero rows.
        return districts.length;
    }

    @Override
    public Object getItem(int position) {
        return districts[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new row is inflated on every call, whatever convertView holds, so no earlier row view
        // is reused.
        View v = inflater.inflate(R.layout.list_each_row_place_structure_district, null);

        TextView tv = v.findViewById(R.id.tvPlaceStructureDistrictName);
        tv.setText(districts[position].getName());

        return v;
    }
}
