/*
 * Shows a full-screen list of places fetched from the backend and hands the tapped place to the
 * target fragment's PlaceSelectListener. onViewCreated runs setupViews, which creates the session,
 * the places list and the RecyclerView with its LabelAdapter. When a network is available,
 * fetchPlaces then sends an authorized GET. onPlacesResponse unwraps the reply, and parsePlaces
 * appends the children of the first returned place to places before refreshing the adapter.
 * Requests carry TAG and are cancelled in onDestroy.
 */
package app.location.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velravan.hr.MUVHR;
import com.velravan.hr.R;

import adapters.LabelAdapter;

import app.databinding.SelectPlaceStructureDialogBinding;

import utils.AppLogger;
import utils.ItemClickCallback;
import utils.RecyclerItemClickListener;
import utils.SessionManager;
import utils.ViewUtils;

import app.model.PlaceStructure;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PlaceListDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach. When it is null, tapping a row neither delivers a place nor closes the
     * dialog.
     */
    public PlaceListDialog.PlaceSelectListener listener;

    public static final String TAG = PlaceListDialog.class.getSimpleName();

    public SelectPlaceStructureDialogBinding binding;
    public SessionManager session;

    /**
     * Shared by parsePlaces, the adapter and the click callback, which indexes it by the tapped
     * position.
     */
    public ArrayList<PlaceStructure> places;
    public LabelAdapter adapter;

    public PlaceListDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // hide status bar
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // setupViews must run first because it creates places, the adapter and the session used by
        // the request.
        setupViews();
        if (ViewUtils.isNetworkAvailable(getContext())) {
            // Empties the list before a fetch. The adapter is not notified here and is refreshed
            // only after parsePlaces fills the list.
            clearPlaces();
            ViewUtils.setVisible(binding.llNoDataStateSelectPlace, false);
            ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
            fetchPlaces();
        } else {
            hideLoading();
            ViewUtils.setVisible(binding.llNoDataStateSelectPlace, true);
            showErrorState(getResources().getString(R.string.label_internet_missing), getResources().getString(R.string.label_internet_missing_msg), R.raw.internet_connection_error_state, false);
        }
    }

    public final void clearPlaces() {
        places.clear();
    }

    public final void fetchPlaces() {
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                "https://api.backend.example/api/v1/place-structure",
                response -> onPlacesResponse(response),
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the shimmer is hidden and the no-data layout shows the
                        // message derived from the VolleyError.
                        hideLoading();
                        ViewUtils.setVisible(binding.llNoDataStateSelectPlace, true);
                        showErrorState(ViewUtils.getErrorMessage(getContext(), error), getResources().getString(R.string.label_volley_error_message), R.raw.internet_connection_error_state, false);
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Volley reads this header when it sends the request, using the session's current
                // token.
                headers.put("authorization", "Bearer " + session.getToken());
                return headers;
            }

        };
        MUVHR.getInstance().addToRequestQueue(stringRequest, TAG);
    }

    /**
     * Hides the shimmer first, then reads {code, data: {places: [...]}}. Only code 200 is handled,
     * so any other code, including 401, ends with just the shimmer hidden.
     */
    private void onPlacesResponse(String response) {
        ViewUtils.setShimmerVisible(binding.shimmerLayout, false);
        AppLogger.logDebug(TAG + "fetchPlaces response :: ", response);
        try {
            JSONObject jsonObject = new JSONObject(response);
            int code = jsonObject.getInt("code");
            switch (code) {
                case 200:
                    String responseData = jsonObject.getString("data");
                    JSONObject dataJsonObject = new JSONObject(responseData);
                    String responsePlaces = dataJsonObject.getString("places");
                    final JSONArray arrayPlaces = new JSONArray(responsePlaces);

                    // An empty places array adds nothing and changes no layout.
                    if (arrayPlaces.length() > 0) {
                        //parse a list of places
                        parsePlaces(arrayPlaces);
                    }
                    break;
            }
        } catch (JSONException e) {
            // A malformed body is only printed, leaving the list empty.
            e.printStackTrace();
        }
    }

    public final void hideLoading() {
        ViewUtils.setShimmerVisible(binding.shimmerLayout, false);
    }

    @Override
    public void onAttach(Context context) {
        try {
            // A target fragment of the wrong type is logged rather than thrown, which leaves
            // listener unset.
            listener = (PlaceListDialog.PlaceSelectListener) getTargetFragment();
        } catch (ClassCastException e) {
            AppLogger.logError(TAG, "onAttach: ClassCastException: " + e.getMessage());
        }
        super.onAttach(context);
    }

    public final void setupViews() {
        session = new SessionManager(getContext());
        binding.imgBtnCloseDialog.setOnClickListener(this);

        places = new ArrayList<>();

        // Setup Recycler view
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerView.setLayoutManager(mLayoutManager);
        // Tells the RecyclerView that adapter changes do not alter its own size, so it can skip
        // resizing itself on updates.
        binding.recyclerView.setHasFixedSize(true);

        // The adapter gets the same places list that parsePlaces appends to and the click callback
        // reads.
        adapter = new LabelAdapter(getContext(), places);
        binding.recyclerView.setAdapter(adapter);
        binding.recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), binding.recyclerView, new ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                // With no listener a tap does nothing and dismiss is not called.
                if (null != listener) {
                    // The position comes from the touch on the RecyclerView and is used directly
                    // as an index into places.
                    listener.onPlaceSelected(places.get(position));
                    dismiss();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
    }

    /**
     * Reads only the first element of the array and uses its children array as the list entries,
     * each with an id and a name. For a reply whose places array is [{children: [{id:1,...},
     * {id:2,...}]}, {...}], two PlaceStructure objects are appended and the second top-level
     * element is ignored.
     */
    public final void parsePlaces(JSONArray arrayPlaces) {
        try {
            // Index 0 exists because the caller parses only a non-empty array.
            JSONObject jsonObject = (JSONObject) arrayPlaces.get(0);
            JSONArray childrenArray = jsonObject.getJSONArray("children");
            for (int i = 0; i < childrenArray.length(); i++) {
                JSONObject placeJson  = (JSONObject) childrenArray.get(i);
                // Parse item
                int id = placeJson.getInt("id");
                String name = placeJson.getString("name");
                PlaceStructure place = new PlaceStructure();
                place.setId(id);
                place.setName(name);

                places.add(place);
                // Log output
                Log.i(TAG, "parsePlaces: " + place.toString());
            }
            // Called once, after the loop completes. If an element throws, this call is skipped,
            // even though earlier entries were already appended.
            adapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void showErrorState(String title, String message, int icon, boolean renderTryAgain) {
        // Every call in this class passes renderTryAgain as false.
        ViewUtils.showDataStatus(binding.labelTitleNoDataStateSelectPlace, title, binding.labelMessageNoDataStateSelectPlace, message, binding.btnTryAgainSelectPlace, renderTryAgain, binding.lottieAnimation, true, icon);
    }

    public interface PlaceSelectListener {
        /**
         * Implemented by the target fragment to receive the tapped place.
         */
        void onPlaceSelected(PlaceStructure place);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBtnCloseDialog:
                // Closing dismisses the dialog without notifying the listener.
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before onCreateDialog builds the dialog, so the full-screen style applies to
        // it.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = SelectPlaceStructureDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels in-flight requests so their callbacks cannot touch the binding after
        // destruction.
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }

}
