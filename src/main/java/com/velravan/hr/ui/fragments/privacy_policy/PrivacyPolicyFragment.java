/*
 * Shows one remote privacy policy page in a WebView inside this fragment. onCreateView inflates
 * the layout and runs initViews to set up the WebView and progress bar. It then calls loadPolicy
 * only when ViewUtils reports a network connection; loadPolicy attaches the inner client and
 * starts the load. The inner client keeps every link inside the same WebView and shows the
 * progress bar while a page loads. On a certificate error it cancels the load and shows a dialog
 * naming the primary error. The fragment and its inner client share the webView and progressBar
 * fields, so initViews must run before any client callback fires.
 */
package com.velravan.hr.ui.fragments.privacy_policy;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;

import app.ui.PrivacyPolicyActivity;

import com.velravan.hr.R;

import utils.AppLogger;
import utils.ViewUtils;

public class PrivacyPolicyFragment extends Fragment {

    public static final String TAG = PrivacyPolicyActivity.class.getSimpleName();
    public WebView webView;
    public ProgressBar progressBar;

    public PrivacyPolicyFragment() {

    }

    /**
     * A non-static inner class, so its callbacks can reach the fragment's webView, progressBar and
     * getActivity().
     */
    public class PrivacyPolicyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Loads the URL in the fragment's own WebView and returns true, so every followed link
            // stays in this view instead of going to another app.
            webView.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            AppLogger.logInfo(TAG, "onPageFinished called");
            // Hides the bar that onPageStarted showed; each load, including one started from a
            // followed link, shows it and then hides it again.
            progressBar.setVisibility(View.GONE);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            AppLogger.logInfo(TAG, "onPageStarted called");
            progressBar.setVisibility(View.VISIBLE);
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onReceivedSslError(WebView view, final SslErrorHandler handler, SslError error) {
            // Cancelling first stops the page from loading. The dialog below only explains the
            // reason, and its single button just dismisses it.
            handler.cancel();
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            String message = "SSL Certificate error.";
            // The message starts as the generic text, and only the four listed primary errors
            // replace it. For example, SSL_EXPIRED gives "The certificate has expired.", while any
            // other code keeps "SSL Certificate error.".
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
            builder.setNegativeButton("cancel", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            final AlertDialog dialog = builder.create();
            dialog.show();
        }

    }

    /**
     * rootView must contain both views. JavaScript and DOM storage are turned on, and
     * LOAD_CACHE_ELSE_NETWORK serves a cached copy when one exists, even a stale one, before going
     * to the network.
     */
    public final void initViews(View rootView) {
        webView = rootView.findViewById(R.id.webViewPrivacyPolicy);
        progressBar = rootView.findViewById(R.id.progressBarPrivacyPolicy);
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setRenderPriority(WebSettings.RenderPriority.HIGH);
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setUseWideViewPort(true);
        webSettings.setSaveFormData(true);
        webSettings.setEnableSmoothTransition(true);
        webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    public final void loadPolicy() {
        // The client is set before loadUrl so that the first page's start and finish callbacks
        // already drive the progress bar.
        webView.setWebViewClient(new PrivacyPolicyWebViewClient());
        webView.loadUrl("https://policy.portal.example/privacy-policy");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.privacy_policy_fragment, container, false);
        initViews(rootView);
        // With no connection nothing is loaded, and the progress bar keeps whatever visibility the
        // layout gives it.
        boolean isConnectionAvailable = ViewUtils.isNetworkAvailable(getActivity());
        if (isConnectionAvailable) {
            loadPolicy();
        }
        return rootView;
    }

    public static String getLogTag() {
        return TAG;
    }

    public static WebView getWebView(PrivacyPolicyFragment privacyPolicyFragment) {
        return privacyPolicyFragment.webView;
    }

    public static ProgressBar getProgressBar(PrivacyPolicyFragment privacyPolicyFragment) {
        return privacyPolicyFragment.progressBar;
    }
}
