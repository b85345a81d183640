/*
 * Shows a dialog listing specialities loaded from the backend and delivers the tapped one to the
 * target fragment's SpecialityListener. setupViews creates the session, the specialities list and
 * its SimpleTextAdapter, and wires up the RecyclerView and the close button. onViewCreated then
 * clears the list and, when online, fetchSpecialities sends an authorized GET whose reply is
 * parsed inline into specialities. onResume sets the window to full width and content height,
 * centred and without dimming, on top of the full-screen style chosen in onCreate. Requests tagged
 * with TAG are cancelled in onDestroy.
 */
package app.location.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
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

import adapters.SimpleTextAdapter;

import app.databinding.SelectSpecialityDialogBinding;

import utils.AppLogger;
import utils.ItemClickCallback;
import utils.RecyclerItemClickListener;
import utils.SessionManager;
import utils.ViewUtils;

import app.model.Speciality;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SpecialityDialog extends DialogFragment implements View.OnClickListener {

    /**
     * Set in onAttach. When it is null, tapping a row neither delivers a speciality nor closes the
     * dialog.
     */
    public SpecialityListener listener;

    public static final String TAG = SpecialityDialog.class.getSimpleName();

    public SelectSpecialityDialogBinding binding;

    public SessionManager session;


    /**
     * Created in setupViews and shared by the response parser, the adapter and the click callback.
     */
    public ArrayList<Speciality> specialities;
    public SimpleTextAdapter adapter;


    public SpecialityDialog() {
    }

    @Override
    public void onResume() {
        // Runs on every resume, so these window settings are reapplied each time the dialog comes
        // back to the foreground.
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // A dim amount of 0 removes the darkening behind the dialog. It takes effect only once
        // setAttributes writes params back.
        params.dimAmount = 0.0f;
        // Full screen width and only as tall as the content, which overrides the window size from
        // the full-screen style.
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        getDialog().getWindow().setAttributes(params);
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
        // setupViews must run first because clearSpecialities notifies the adapter that it
        // creates.
        setupViews();
        if (ViewUtils.isNetworkAvailable(getContext())) {
            // Unlike the other lists, the clear is followed by an adapter refresh, so an empty
            // list is shown before loading.
            clearSpecialities();
            ViewUtils.setVisible(binding.llNoDataStateSelectSpeciality, false);
            ViewUtils.setShimmerVisible(binding.shimmerLayoutSpeciality, true);
            fetchSpecialities();
        } else {
            // When offline no request is sent. The shimmer is hidden and the missing-internet
            // message is shown without a retry button.
            ViewUtils.setShimmerVisible(binding.shimmerLayoutSpeciality, false);
            ViewUtils.setVisible(binding.llNoDataStateSelectSpeciality, true);
            showErrorState(getResources().getString(R.string.label_internet_missing), getResources().getString(R.string.label_internet_missing_msg), R.raw.internet_connection_error_state, false);
        }
    }

    public final void clearSpecialities() {
        specialities.clear();
        adapter.notifyDataSetChanged();
    }

    public final void fetchSpecialities() {
        StringRequest stringRequest = new StringRequest(
                Request.Method.GET,
                "https://api.backend.example/api/v1/addresses/speciality-list",
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        // The shimmer is hidden before the body is read, so it is gone even when
                        // parsing throws or the code is unhandled.
                        ViewUtils.setShimmerVisible(binding.shimmerLayoutSpeciality, false);
                        AppLogger.logDebug(TAG, "showDialogForSpeciality::" + response);
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            switch (code) {
                                case 200:
                                    String responseData = jsonObject.getString("data");
                                    JSONObject dataJsonObject = new JSONObject(responseData);
                                    // data is read as a string and parsed again, but specialities
                                    // is read directly as a JSON array.
                                    JSONArray arraySpecialities = dataJsonObject.getJSONArray("specialities");

                                    // For an empty array the data layout is never made visible.
                                    if (arraySpecialities.length() > 0) {
                                        // The data layout is shown before the rows are parsed, and
                                        // the list is refreshed only after the loop.
                                        ViewUtils.setVisible(binding.rlDataStateSelectSpeciality, true);

                                        // Each element supplies an id and a name. For two
                                        // elements, two Speciality objects are appended in reply
                                        // order. If an element throws, earlier ones stay in the
                                        // list, but the refresh below is skipped.
                                        for (int i = 0; i < arraySpecialities.length(); i++) {
                                            JSONObject specialityJsonObject = (JSONObject) arraySpecialities.get(i);
                                            // Parse speciality
                                            int id = specialityJsonObject.getInt("id");
                                            String name = specialityJsonObject.getString("name");
                                            Speciality speciality = new Speciality();
                                            speciality.setId(id);
                                            speciality.setName(name);
                                            specialities.add(speciality);
                                        }

                                        adapter.notifyDataSetChanged();
                                    }
                                    break;
                                // Unauthorized replies go to ViewUtils.handleUnauthorized. Any
                                // other code falls out of the switch after the shimmer has been
                                // hidden.
                                case 401:
                                    ViewUtils.handleUnauthorized(getContext());
                                    break;
                            }
                        } catch (JSONException e) {
                            // A malformed body is only printed.
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On failure the no-data layout shows the message derived from the
                        // VolleyError.
                        ViewUtils.setShimmerVisible(binding.shimmerLayoutSpeciality, false);
                        ViewUtils.setVisible(binding.llNoDataStateSelectSpeciality, true);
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
        // Tagged with TAG so that onDestroy can cancel it.
        MUVHR.getInstance().addToRequestQueue(stringRequest, TAG);
    }

    public final void hideEmptyState() {
    }


    public final void setupViews() {
        session = new SessionManager(getContext());
        specialities = new ArrayList<>();
        // Setup Recycler view
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        binding.recyclerViewSpecialities.setLayoutManager(mLayoutManager);
        binding.recyclerViewSpecialities.setHasFixedSize(true);

        // The adapter gets the same specialities list that the response parser fills and the click
        // callback reads.
        adapter = new SimpleTextAdapter(getContext(), specialities);
        binding.recyclerViewSpecialities.setAdapter(adapter);
        binding.recyclerViewSpecialities.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), binding.recyclerViewSpecialities, new ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {

                // With no listener a tap does nothing and dismiss is not called.
                if (null != listener) {
                    // The tapped position is used directly as an index into specialities.
                    listener.onSpecialitySelected(specialities.get(position));
                    dismiss();
                }
            }

            @Override
            public void onItemLongClick(View view, int position) {
            }
        }));
        // The close button is handled in onClick.
        binding.imgBtnCloseDialog.setOnClickListener(this);
    }


    public final void showErrorState(String title, String message, int icon, boolean renderTryAgain) {
        // Every call in this class passes renderTryAgain as false.
        ViewUtils.showDataStatus(binding.labelTitleNoDataStateSelectSpeciality, title, binding.labelMessageNoDataStateSelectSpeciality, message, binding.btnTryAgainSelectSpeciality, renderTryAgain, binding.lottieNoDataStateSelectSpeciality, true, icon);
    }

    @Override
    public void onAttach(Context context) {
        try {
            // A target fragment of the wrong type is logged rather than thrown, which leaves
            // listener unset.
            listener = (SpecialityDialog.SpecialityListener) getTargetFragment();
        } catch (ClassCastException e) {
            AppLogger.logError(TAG, "onAttach: ClassCastException: " + e.getMessage());
        }
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgBtnCloseDialog:
                dismiss();
                break;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before onCreateDialog builds the dialog. onResume later changes the window size and
        // position.
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment adds the returned root to the dialog
        // itself.
        binding = SelectSpecialityDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels in-flight requests so their callbacks cannot touch the binding after
        // destruction.
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }

    /**
     * Implemented by the target fragment to receive the tapped speciality.
     */
    public interface SpecialityListener {
        void onSpecialitySelected(Speciality speciality);
    }

}
