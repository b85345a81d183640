/*
 * Shows a full-screen list of product brands loaded page by page from a backend and reports the
 * one the user taps, with its slot number, to the target fragment's BrandSelectListener. onCreate
 * reads the slot from the arguments and onCreateView inflates the binding. onViewCreated then
 * builds the list, adapter and listeners in setupViews, adds a "None" row and fetches the first
 * page. Each response appends to the brands list that the adapter shows and records the next page
 * URL, which the scroll listener uses to load more. A debounced search clears the list and fetches
 * again, and every request is tagged with TAG so clearBrandList and onDestroy can cancel it.
 */
package app.location.dialog;

import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.StringRequest;
import com.velravan.hr.MUVHR;
import com.velravan.hr.R;

import adapters.BrandAdapter;
import app.databinding.DialogProductBrandBinding;
import app.model.Brand;
import utils.AppLogger;
import utils.ItemClickCallback;
import utils.RecyclerItemClickListener;
import utils.SessionManager;
import utils.ViewUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BrandListDialog extends DialogFragment implements View.OnClickListener {
    public static final String TAG = BrandListDialog.class.getSimpleName();
    public DialogProductBrandBinding binding;
    public SessionManager sessionManager;
    public BrandSelectListener listener;
    public BrandAdapter brandAdapter;
    /**
     * brands is the same list the adapter displays, and every fetch appends to it; selectedBrands
     * is filled only by the submit button.
     */
    public ArrayList<Brand> brands, selectedBrands;
    public int selectedBrandPosition;
    public Brand selectedBrand;
    /**
     * A cancelled Timer rejects new tasks, so scheduleSearch replaces this object rather than
     * reusing it.
     */
    public Timer searchTimer = new Timer();
    /**
     * Typing must pause this long, in milliseconds, before a search request is sent.
     */
    public final long delayMillis = 1000;
    public int visibleItemCount;
    public int totalItemCount;
    public int firstVisibleItem;
    /**
     * nextPageUrl starts as null and is set only from a response, so no page is loaded on scroll
     * before the first page arrives; null later means there are no more pages.
     */
    public String nextPageUrl, responseNextPageUrl = "";
    /**
     * Set when the user starts dragging and cleared once the end is reached, so one drag loads at
     * most one extra page.
     */
    public boolean loadingMore = false;

    /**
     * The framework recreates the dialog through this constructor; onCreate then restores the slot
     * from the arguments, while selectedBrand stays null.
     */
    public BrandListDialog() {
    }

    /**
     * selectedBrandPosition is the 1-based slot and only shapes the title and the value passed back to
     * the listener. It is kept in the arguments, so a dialog the system recreates keeps its slot.
     */
    public BrandListDialog(int selectedBrandPosition, Brand selectedBrand) {
        this.selectedBrandPosition = selectedBrandPosition;
        this.selectedBrand = selectedBrand;
        Bundle arguments = new Bundle();
        arguments.putInt("selectedBrandPosition", selectedBrandPosition);
        setArguments(arguments);

        Log.d(TAG, "BrandListDialog: arguments : "
                + "\nselectBrandPosition " + selectedBrandPosition
                + "\nselectedBrand " + selectedBrand
        );
    }

    /**
     * Runs once the dialog window exists: full width, height fitted to the content, centred, with
     * the background left undimmed.
     */
    @Override
    public void onResume() {
        super.onResume();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams windowParams = getDialog().getWindow().getAttributes();
        windowParams.dimAmount = 0.0f;
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        window.setGravity(Gravity.CENTER);
        // Writing the attributes back is what applies the zero dim amount.
        getDialog().getWindow().setAttributes(windowParams);
    }

    /**
     * requestFeature has to come before any content is set, which is why the title bar is removed
     * here, before the view is attached.
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        return dialog;
    }

    /**
     * setupViews must run first, because it creates the brands list that the "None" row is added
     * to; that row is therefore always the first one, ahead of fetched brands.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setupViews();
        updateTitle();
        // add a "None" entry for not selecting a brand
        Brand none = new Brand();
        none.setId(0);
        none.setName("None");
        none.setCode("");
        brands.add(none);

        // The spinner is hidden again by hideProgressIndicators when either the response or the
        // error arrives.
        ViewUtils.setVisible(binding.progressBar, true);
        fetchBrands("https://backend.example/api/v1/products/brands");
    }

    @Override
    public void onAttach(@NonNull Context context) {
        try {
            // If getTargetFragment() is not a BrandSelectListener, the error is only logged and listener stays
            // null.
            listener = (BrandSelectListener) getTargetFragment();
        } catch (ClassCastException e) {
            AppLogger.logError(TAG, "onAttach: ClassCastException: " + e.getMessage());
        }
        super.onAttach(context);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btnSubmitProductBrand: {
                // Every brand whose isSelected flag is set is collected; on this path the
                // collected list is only logged, and nothing is passed to the listener.
                for (int i = 0; i < brands.size(); i++) {
                    Brand brand = brands.get(i);
                    if (brand.isSelected()) {
                        selectedBrands.add(brand);
                    }
                }
                int position = 0;
                while (position < selectedBrands.size()) {
                    Log.i(TAG, "btnSubmitProductBrand onClick: " + selectedBrands.get(position).toString());
                    position++;
                }
            }
            // The submit case has no break, so it falls through here and also runs dismiss().
            case R.id.imgBtnCloseDialog:
                dismiss();
                break;
        }
    }

    public final void clearBrandList() {
        // A page or search still in flight would append its brands to the new list, so it is dropped.
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
        brands.clear();
        brandAdapter.notifyDataSetChanged();
    }

    /**
     * Arguments are required: a dialog built with the empty constructor must be given a bundle
     * holding selectedBrandPosition, or requireArguments throws.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, R.style.FullScreenDialogStyle);
        selectedBrandPosition = requireArguments().getInt("selectedBrandPosition");
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        binding = DialogProductBrandBinding.inflate(layoutInflater, viewGroup, false);
        return binding.getRoot();
    }

    /**
     * Cancels every request still queued under TAG, so no response callback runs after the dialog
     * is gone.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MUVHR.getInstance().getRequestQueue().cancelAll(TAG);
    }

    /**
     * Receives the slot the dialog was opened for and the tapped brand, which may be the "None"
     * row with id 0.
     */
    public interface BrandSelectListener {
        void onBrandSelected(int selectedBrandPosition, Brand brand);
    }

    /**
     * Sends a GET under TAG and, on code 200, parses top-level "data", then "product_brands", then
     * its "data" array and "next_page_url". With the "None" row present, a first page of 3 brands
     * gives 4 rows.
     */
    public final void fetchBrands(final String url) {
        StringRequest stringRequest = new StringRequest(Request.Method.GET,
                url,
                new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        AppLogger.log(TAG, "fetchProductBrand: " + url);
                        AppLogger.log(TAG, "fetchProductBrand response::" + response);
                        // Hidden before parsing, so the spinners also disappear on a 401, an
                        // unknown code or malformed JSON.
                        hideProgressIndicators();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            int code = jsonObject.getInt("code");
                            switch (code) {
                                case 200:
                                    String data = jsonObject.getString("data");
                                    // Each level is read with getString and parsed again, so it
                                    // accepts either a nested object or a JSON-encoded string.
                                    String product_brands = new JSONObject(data).getString("product_brands");

                                    JSONObject jObject = new JSONObject(product_brands);
                                    JSONArray brandArray = jObject.getJSONArray("data");
                                    // An empty page leaves the list and adapter as they were, but
                                    // the next page URL is still read below.
                                    if (brandArray.length() > 0) {
                                        for (int i = 0; i < brandArray.length(); i++) {
                                            JSONObject brandObject = (JSONObject) brandArray.get(i);
                                            Brand brand = new Brand();
                                            brand.setId(brandObject.getInt("id"));
                                            brand.setName(brandObject.getString("name"));
                                            brand.setCode(brandObject.getString("code"));
                                            brands.add(brand);
                                        }
                                        brandAdapter.notifyDataSetChanged();
                                    }

                                    responseNextPageUrl = jObject.getString("next_page_url");
                                    // A JSON null stops paging, because onScrolled fetches only
                                    // when nextPageUrl is non-null.
                                    if (jObject.isNull("next_page_url")) {
                                        AppLogger.log(TAG + "next page url ::", "null found");
                                        nextPageUrl = null;
                                    } else {
                                        nextPageUrl = responseNextPageUrl;
                                        AppLogger.log(TAG, "next page url ::" + nextPageUrl);
                                    }

                                    break;
                                // Other codes fall through with no change to the list or the
                                // paging state.
                                case 401:
                                    ViewUtils.handleUnauthorized(getContext());
                                    break;
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                },
                new Response.ErrorListener() {
                    // A network or HTTP failure hides both spinners and shows a message built by
                    // ViewUtils from the error.
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        hideProgressIndicators();
                        ViewUtils.showMessage(getContext(), ViewUtils.getErrorMessage(getContext(), error));
                    }
                }
        ) {
            // The token is read from SessionManager each time Volley asks for headers.
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                params.put("authorization", "Bearer " + sessionManager.getToken());

                return params;
            }
        };

        // Add the request to the RequestQueue.
        MUVHR.getInstance().addToRequestQueue(stringRequest, TAG);
    }

    public final void updateTitle() {
        AppLogger.log(TAG, " getPageArguments: select Brand position " + selectedBrandPosition);
        // The slot is 1-based already: slot 1 shows "Select Brand 1".
        binding.tvTitle.setText("Select Brand " + selectedBrandPosition);
    }

    /**
     * Debounces the search: typing "a", then "b" 300 ms later, cancels the first task, so one
     * search for "ab" runs 1000 ms after the last key.
     */
    public final void scheduleSearch(Editable editable) {
        searchTimer.cancel();
        searchTimer = new Timer();
        searchTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer fires on a background thread. The UI work is posted to the UI thread,
                // and it is skipped when getActivity() returns null.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            // The editable is read when the task runs, so the search uses the
                            // latest text.
                            String text = editable.toString();
                            Log.i(TAG, "handleSearch text: " + text);
                            clearBrandList();
                            ViewUtils.setVisible(binding.progressBar, true);
                            // Uri.encode escapes the query, so a space is sent as %20.
                            fetchBrands("https://backend.example/api/v1/products/brands?search=" + Uri.encode(text));
                        }
                    });
                }
            }
        }, delayMillis);
    }

    /**
     * Covers both the first-load spinner and the load-more spinner, whichever was shown.
     */
    public final void hideProgressIndicators() {
        ViewUtils.setVisible(binding.progressBar, false);
        ViewUtils.setVisible(binding.progressBarLoadMore, false);
    }

    /**
     * The lists are created before the adapter, which holds the same brands list, so later appends
     * appear after notifyDataSetChanged.
     */
    public final void setupViews() {
        sessionManager = new SessionManager(getContext());
        brands = new ArrayList<>();
        selectedBrands = new ArrayList<>();
        binding.imgClose.setOnClickListener(this);
        binding.btnAdd.setOnClickListener(this);

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        binding.recyclerViewBrands.setLayoutManager(layoutManager);
        binding.recyclerViewBrands.setHasFixedSize(true);
        brandAdapter = new BrandAdapter(getContext(), brands);
        binding.recyclerViewBrands.setAdapter(brandAdapter);

        binding.recyclerViewBrands.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                    loadingMore = true;
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                visibleItemCount = layoutManager.getChildCount();
                totalItemCount = layoutManager.getItemCount();
                firstVisibleItem = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // The end is reached when the first visible index plus the visible count equals
                // the total: 20 + 10 = 30 rows triggers a load.
                if (loadingMore && (visibleItemCount + firstVisibleItem == totalItemCount)) {
                    loadingMore = false;
                    // Load more data
                    if (nextPageUrl != null) {
                        ViewUtils.setVisible(binding.progressBarLoadMore, true);
                        fetchBrands(nextPageUrl);
                    }
                }
            }

        });
        binding.recyclerViewBrands.addOnItemTouchListener(new RecyclerItemClickListener(getContext(), binding.recyclerViewBrands, new ItemClickCallback() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped position indexes brands directly, because the adapter shows that same
                // list.
                Brand brand = brands.get(position);
                Log.d(TAG, "onClick: " + brand.toString());
                listener.onBrandSelected(selectedBrandPosition, brand);
                dismiss();
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        }));


        binding.editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
                if (searchTimer != null)
                    searchTimer.cancel();
            }

            @Override
            public void afterTextChanged(final Editable editable) {
                // search runs only after typing pauses for the delay
                scheduleSearch(editable);
            }
        });
    }
}
