/*
 * Shows a full-screen picker that loads a three-level division, district and thana tree from the
 * backend and lets the user choose one thana through three chained spinners. When the view is
 * created it checks the network, and fetchDivisions sends an authorized GET whose reply
 * parseDivisions turns into the shared divisions list. Choosing a division fills the district
 * spinner, choosing a district fills the thana spinner, and choosing a thana stores its id in
 * selectedThanaId. The submit button passes that id to the target fragment's ThanaSelectListener
 * and closes the dialog. Requests tagged with TAG are cancelled when the fragment is destroyed.
 */
package app.location.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;

import androidx.fragment.app.DialogFragment;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velravan.hr.MUVHR;
import com.velravan.hr.R;

import adapters.DistrictAdapter;
import adapters.DivisionAdapter;
import adapters.ThanaSpinnerAdapter;

import app.databinding.SelectPlaceStructureBdDialogBinding;

import utils.AppLogger;
import utils.SessionManager;
import utils.ViewUtils;

import app.model.PlaceStructureDistrict;
import app.model.PlaceStructureDivision;
import app.model.PlaceStructureThana;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LocationPickerDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach from the target fragment. It stays null when there is no target fragment or
     * the cast fails, and then submit only dismisses.
     */
    public LocationPickerDialog.ThanaSelectListener listener;

    /**
     * Serves as both the log tag and the Volley request tag, so onDestroy's cancelAll drops every
     * queued request added under this class name.
     */
    public static final String TAG = LocationPickerDialog.class.getSimpleName();

    /**
     * Assigned in onCreateView, so every method that touches views must run after it.
     */
    public SelectPlaceStructureBdDialogBinding binding;
    public SessionManager session;

    /**
     * Keeps the int default 0 until a thana is chosen in the thana spinner. If the user submits
     * without choosing one, 0 is what the listener receives.
     */
    public int selectedThanaId;
    /**
     * Created in initViews and filled by parseDivisions. The division spinner adapter is built
     * from an array copy taken after parsing.
     */
    public ArrayList<PlaceStructureDivision> divisions;

    /**
     * Empty public constructor, which the fragment manager needs to recreate the dialog.
     */
    public LocationPickerDialog() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // Requesting a window feature must happen before content is set, which is why it is done
        // while the dialog is being created.
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN); // hide status bar
        return dialog;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first because it creates the divisions list that clearDivisions
        // empties and the session that the request headers read.
        initViews();
        // When offline no request is sent. The shimmer is hidden and the no-data layout shows the
        // missing-internet message without a retry button.
        if (ViewUtils.isNetworkAvailable(getContext())) {
            clearDivisions();
            ViewUtils.setVisible(binding.noDataStateLayout, false);
            ViewUtils.setShimmerVisible(binding.shimmerLayout, true);
            fetchDivisions();
        } else {
            hideLoading();
            ViewUtils.setVisible(binding.noDataStateLayout, true);
            showErrorState(getResources().getString(R.string.label_internet_missing), getResources().getString(R.string.label_internet_missing_msg), R.raw.internet_connection_error_state, false);
        }
    }

    public final void clearDivisions() {
        divisions.clear();
    }

    /**
     * Queues an authorized GET for the place tree. The success path reads the code field, and the
     * error path shows the no-data layout.
     */
    public final void fetchDivisions() {
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                "https://api.backend.example/api/v1/place-structure/bd",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppLogger.logDebug(TAG, "fetchDivision::" + response);
                        // The shimmer is hidden for every reply before the body is read. It is
                        // therefore gone even if parsing throws or the code is neither 200 nor
                        // 401.
                        hideLoading();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            switch (code) {
                                case 200:
                                    // The expected body is {code, data: {places: [...]}}. The data
                                    // and places fields are read as strings and parsed again at
                                    // each level.
                                    String responseData = jsonObject.getString("data");
                                    JSONObject dataJsonObject = new JSONObject(responseData);
                                    String responsePlaces = dataJsonObject.getString("places");
                                    final JSONArray arrayPlaces = new JSONArray(responsePlaces);

                                    // For an empty places array the data layout is never made
                                    // visible, so the screen is left with neither data nor an
                                    // error state.
                                    if (arrayPlaces.length() > 0) {

                                        parseDivisions(arrayPlaces);
                                        ViewUtils.setVisible(binding.dataStateLayout, true);
                                        setupDivisionSpinner();
                                    }
                                    break;
                                // Unauthorized replies are passed to ViewUtils.handleUnauthorized.
                                // Any other code falls out of the switch with no view change.
                                case 401:
                                    ViewUtils.handleUnauthorized(getContext());
                                    break;
                            }
                        } catch (JSONException e) {
                            // A malformed body is only printed, and the screen stays as it was
                            // after the shimmer was hidden.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Network and HTTP failures show the no-data layout, using a title that
                        // ViewUtils derives from the VolleyError.
                        hideLoading();
                        ViewUtils.setVisible(binding.noDataStateLayout, true);
                        showErrorState(ViewUtils.getErrorMessage(getContext(), error), getResources().getString(R.string.label_volley_error_message), R.raw.internet_connection_error_state, false);
                    }
                }) {

            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> headers = new HashMap<>();
                // Volley calls getHeaders when it sends the request, so the token is read from the
                // session at that point.
                headers.put("authorization", "Bearer " + session.getToken());
                return headers;
            }

        };
        // Tagged with TAG so that onDestroy can cancel it.
        MUVHR.getInstance().addToRequestQueue(stringRequest, TAG);
    }

    public final void hideLoading() {
        ViewUtils.setShimmerVisible(binding.shimmerLayout, false);
    }

    /**
     * getTargetFragment returns the fragment that registered itself as target. A target of the
     * wrong type is logged instead of thrown, which leaves listener unset.
     */
    @Override
    public void onAttach(Context context) {
        try {
            listener = (LocationPickerDialog.ThanaSelectListener) getTargetFragment();
        } catch (ClassCastException e) {
            AppLogger.logError(TAG, "onAttach: ClassCastException: " + e.getMessage());
        }
        super.onAttach(context);
    }

    public final void initViews() {
        // The session is needed later by getHeaders to supply the bearer token.
        session = new SessionManager(getContext());
        // Both the close image and the submit button are handled in onClick.
        binding.closeDialogImage.setOnClickListener(this);
        binding.btnSubmitThana.setOnClickListener(this);

        divisions = new ArrayList<>();
    }

    /**
     * Walks three nested levels. Each division has an id, a name and a districts array; each
     * district has an id, a name and a thanas array; each thana has an id and a name. For example,
     * a division with 2 districts holding 3 and 4 thanas adds one PlaceStructureDivision whose
     * district list has 2 entries, with thana lists of size 3 and 4. Entries are appended to
     * divisions without clearing it first.
     */
    public final void parseDivisions(JSONArray arrayDivisions) {
        try {
            for (int i = 0; i < arrayDivisions.length(); i++) {
                // The cast assumes every array element is a JSON object.
                JSONObject jsonObject = (JSONObject) arrayDivisions.get(i);
                // Parse item
                int id = jsonObject.getInt("id");
                String name = jsonObject.getString("name");
                PlaceStructureDivision structureDivision = new PlaceStructureDivision();
                structureDivision.setId(id);
                structureDivision.setName(name);

                // move to another level
                JSONArray districtsJsonArray = jsonObject.getJSONArray("districts");
                // Parse districts
                ArrayList<PlaceStructureDistrict> districts = new ArrayList<>();
                for (int j = 0; j < districtsJsonArray.length(); j++) {
                    JSONObject districtJson = (JSONObject) districtsJsonArray.get(j);
                    // Parse district
                    PlaceStructureDistrict district = new PlaceStructureDistrict();
                    // The id and name locals are reused at each level, but they are reassigned
                    // before each use, so no value carries over between levels.
                    id = districtJson.getInt("id");
                    name = districtJson.getString("name");
                    district.setId(id);
                    district.setName(name);

                    // move to another level
                    JSONArray thanasJsonArray = districtJson.getJSONArray("thanas");
                    // Parse thanas
                    ArrayList<PlaceStructureThana> thanas = new ArrayList<>();
                    for (int k = 0; k < thanasJsonArray.length(); k++) {
                        JSONObject thanaJson = (JSONObject) thanasJsonArray.get(k);
                        // Parse thana
                        PlaceStructureThana thana = new PlaceStructureThana();
                        id = thanaJson.getInt("id");
                        name = thanaJson.getString("name");
                        thana.setId(id);
                        thana.setName(name);

                        thanas.add(thana);
                        // Log output
                        AppLogger.logInfo(TAG, "parseData: thanas " + thanas.size());
                    }
                    district.setThanaArrayList(thanas);

                    districts.add(district);
                    // Log output
                    AppLogger.logInfo(TAG, "parseData: districts " + districts.size());
                }
                structureDivision.setDistrictArrayList(districts);

                // A division is appended only after all its districts have parsed. An exception
                // inside a division therefore leaves that division out, keeps the ones already
                // appended, and skips the rest.
                divisions.add(structureDivision);
                // Log output
                AppLogger.logInfo(TAG, "parseData: divisions " + divisions.size());
            }

        } catch (Exception e) {
            // Any parse failure stops the whole walk, and the caller still goes on to build the
            // division spinner from whatever was appended.
            e.printStackTrace();
        }
    }

    /**
     * Every call in this class passes renderTryAgain as false, so the retry button is never
     * requested here.
     */
    public final void showErrorState(String title, String message, int icon, boolean renderTryAgain) {
        ViewUtils.showDataStatus(binding.labelTitleNoDataText, title, binding.labelMessageNoDataText, message, binding.btnTryAgainSelectPlace, renderTryAgain, binding.lottieNoDataState, true, icon);
    }

    /**
     * Replaces the district spinner's adapter with the districts of the given division. The thana
     * spinner changes only when a district is then selected.
     */
    public final void setupDistrictSpinner(final PlaceStructureDivision selectedDivision) {
        ArrayList<PlaceStructureDistrict> districts = selectedDivision.getDistrictArrayList();
        // Create an ArrayAdapter using local array
        final DistrictAdapter adapter = new DistrictAdapter(getContext(), android.R.layout.simple_spinner_item, districts.toArray(new PlaceStructureDistrict[districts.size()]));
        binding.districtSpinner.setAdapter(adapter);
        binding.districtSpinner.setPopupBackgroundDrawable(new ColorDrawable(Color.WHITE));
        binding.districtSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                PlaceStructureDistrict selectedDistrict = (PlaceStructureDistrict) parentView.getSelectedItem();
                ArrayList<PlaceStructureThana> thanas = selectedDistrict.getThanaArrayList();
                // A district with no thanas leaves the thana spinner showing the previous
                // district's thanas, and selectedThanaId stays unchanged.
                if (thanas.size() > 0) {
                    setupThanaSpinner(selectedDistrict);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    /**
     * Starts the cascade. When this spinner reports a selection, the district spinner is rebuilt,
     * and a selection there rebuilds the thana spinner.
     */
    public final void setupDivisionSpinner() {
        // Create an ArrayAdapter using local array
        final DivisionAdapter adapter = new DivisionAdapter(getContext(), android.R.layout.simple_spinner_item, divisions.toArray(new PlaceStructureDivision[divisions.size()]));
        binding.divisionSpinner.setAdapter(adapter);
        binding.divisionSpinner.setPopupBackgroundDrawable(new ColorDrawable(Color.WHITE));
        binding.divisionSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                PlaceStructureDivision selectedDivision = (PlaceStructureDivision) parentView.getSelectedItem();
                ArrayList<PlaceStructureDistrict> districts = selectedDivision.getDistrictArrayList();
                // A division with no districts leaves the district and thana spinners as they
                // were.
                if (districts.size() > 0) {
                    setupDistrictSpinner(selectedDivision);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    public final void setupThanaSpinner(PlaceStructureDistrict selectedDistrict) {
        ArrayList<PlaceStructureThana> thanas = selectedDistrict.getThanaArrayList();
        // Create an ArrayAdapter using local array
        final ThanaSpinnerAdapter adapter = new ThanaSpinnerAdapter(getContext(), android.R.layout.simple_spinner_item, thanas.toArray(new PlaceStructureThana[thanas.size()]));
        binding.thanaSpinner.setAdapter(adapter);
        binding.thanaSpinner.setPopupBackgroundDrawable(new ColorDrawable(Color.WHITE));
        binding.thanaSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                PlaceStructureThana selectedThana = (PlaceStructureThana) parentView.getSelectedItem();
                Log.i(TAG, "showSpinnerForThana onItemSelected: " + selectedThana.getName());
                // Only this id reaches the listener. The chosen division and district are not
                // passed back.
                selectedThanaId = selectedThana.getId();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }

        });
    }

    /**
     * Implemented by the target fragment to receive the chosen thana id on submit.
     */
    public interface ThanaSelectListener {
        void onThanaSelected(int thanaId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Closing dismisses the dialog without notifying the listener.
            case R.id.imgBtnCloseDialog:
                dismiss();
                break;
            case R.id.btnSubmitThana:
                // Without a listener the id is not delivered, but dismiss is still called.
                if (null != listener) {
                    listener.onThanaSelected(selectedThanaId);
                }
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The style must be set before onCreateDialog builds the dialog, which is why it is done
        // in onCreate.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment adds the returned root to the dialog
        // itself.
        binding = SelectPlaceStructureBdDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling here stops Volley from delivering callbacks that would touch the binding of a
        // destroyed dialog.
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }

}
