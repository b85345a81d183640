/*
 * Opens a course material in a WebView. It reads the material's link from the navigation
 * arguments, loads it, and hides the progress bar when the page finishes.
 */
package com.velravan.hr.ui.fragments.lms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.velravan.hr.R;

import app.course.CourseMaterialFragmentArgs;
import app.databinding.CourseMaterialFragmentBinding;

import utils.ViewUtils;

/**
 * Shows one course material: the file at its link, with the progress bar until it has loaded. Its
 * name is the screen's title (the destination's label).
 */
public class CourseMaterialFragment extends Fragment {

    public CourseMaterialFragmentBinding binding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = CourseMaterialFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireArguments throws IllegalStateException when the fragment was opened without
        // arguments.
        CourseMaterialFragmentArgs args = CourseMaterialFragmentArgs.fromBundle(requireArguments());
        WebView webView = view.findViewById(R.id.webViewCourseMaterial);
        // The client is set before loadUrl so that the first page's onPageFinished reaches it and
        // removes the progress bar.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView v, String url) {
                ViewUtils.setVisible(binding.progressBar, false);
            }
        });
        webView.loadUrl(args.getArgsMaterialLink());
    }
}
