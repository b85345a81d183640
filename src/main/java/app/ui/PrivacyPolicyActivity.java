/*
 * Shows a privacy policy page in a WebView under a toolbar with an up arrow. onCreate inflates the
 * layout and then calls setupWebView, which looks up the views and sets up the WebView. Only then,
 * and only if a network is present, does loadPrivacyPolicy attach the client and load the page.
 * The order matters because each step uses fields filled by the one before it. The inner client
 * drives the progress bar from page start and finish events, reports certificate errors in a
 * dialog, and keeps navigation inside the same WebView.
 */
package app.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;

import com.velravan.hr.R;

import utils.AppLogger;

public class PrivacyPolicyActivity extends BaseActivity {
    public static final String TAG = PrivacyPolicyActivity.class.getSimpleName();
    public WebView webView;
    public ProgressBar progressBar;

    /**
     * Sets WebView Settings.
     */
    public final void setupWebView() {
        // These lookups return null unless setContentView has already run, which onCreate does
        // first.
        Toolbar toolbar = findViewById(R.id.toolbarPrivacyPolicy);
        toolbar.setTitle(getResources().getString(R.string.title_activity_privacy_policy));
        setSupportActionBar(toolbar);
        // setSupportActionBar has just installed the toolbar, so the action bar is non-null here.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        webView = findViewById(R.id.webViewPrivacyPolicy);
        progressBar = findViewById(R.id.progressBarPrivacyPolicy);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);

        // A cached copy is used whenever one exists, even if it is stale, and the network is used
        // only when no copy is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSaveFormData(true);
        webSettings.setEnableSmoothTransition(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    /**
     * This method will load Privacy Policy.
     */
    public final void loadPrivacyPolicy() {
        // The client is set before loadUrl so that the first page's start and finish events
        // already reach it.
        webView.setWebViewClient(new PrivacyWebViewClient());
        webView.loadUrl("https://portal.example/privacy-policy");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_policy);
        //initialize Web View.
        setupWebView();
        //Checking Internet connection premises.
        if (isNetworkAvailable(this)) {
            //Internet facilities available
            loadPrivacyPolicy();
        } else {
            // Without a network the WebView stays empty and the progress bar keeps whatever
            // visibility the layout gave it.
            showToast(getResources().getString(R.string.label_internet_missing));
        }
    }

    public class PrivacyWebViewClient extends WebViewClient {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            AppLogger.log(
                    PrivacyPolicyActivity.getTag(),
                    "onPageFinished called"
            );
            // Hides the progress bar once the page has loaded; onPageStarted shows it again for
            // each new navigation.
            PrivacyPolicyActivity.getProgressBar(PrivacyPolicyActivity.this).setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            AppLogger.log(
                    PrivacyPolicyActivity.getTag(),
                    "onPageStarted called"
            );
            PrivacyPolicyActivity.getProgressBar(PrivacyPolicyActivity.this).setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {

            AlertDialog.Builder builder = new AlertDialog.Builder(PrivacyPolicyActivity.this);
            String message = "SSL Certificate error.";
            // Error codes not listed here keep the generic message set above.
            switch (error.getPrimaryError()) {
                case SslError.SSL_UNTRUSTED:
                    message = "The certificate authority is not trusted.";
                    break;
                case SslError.SSL_EXPIRED:
                    message = "The certificate has expired.";
                    break;
                case SslError.SSL_IDMISMATCH:
                    message = "The certificate Hostname mismatch.";
                    break;
                case SslError.SSL_NOTYETVALID:
                    message = "The certificate is not yet valid.";
                    break;
            }
            builder.setTitle("SSL Certificate Error");
            builder.setMessage(message);
            // The dialog offers only a cancel button, which tells the handler to abort the load;
            // no path in this code lets the load proceed.
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    handler.cancel();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            getWebView(PrivacyPolicyActivity.this).loadUrl(url);
            // Loading the url in this WebView and returning true keeps followed links inside the
            // activity instead of handing them to another app.
            return true;
        }
    }

    /**
     * Used to get Private WebView globally
     */
    public static WebView getWebView(PrivacyPolicyActivity mContext) {
        return mContext.webView;
    }

    /**
     * Used to get Private TAG globally.
     */
    public static String getTag() {
        return TAG;
    }

    /**
     * Used to get Private ProgressBar globally.
     */
    public static ProgressBar getProgressBar(PrivacyPolicyActivity mContext) {
        return mContext.progressBar;
    }

}
