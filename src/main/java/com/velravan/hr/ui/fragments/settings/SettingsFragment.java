/*
 * Shows a settings screen with one language row. Tapping the row opens a confirm dialog.
 * Confirming switches between "en" and "bn" through LocaleHelper and recreates the activity. The
 * current language is read in onActivityCreated, after the views are built, and the dialog
 * callback uses it to pick the other language.
 */
package com.velravan.hr.ui.fragments.settings;

import viewmodel.SettingsViewModel;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.velravan.hr.R;

import utils.AppLogger;
import utils.LocaleHelper;
import utils.SessionManager;

public class SettingsFragment extends Fragment implements View.OnClickListener {

    public static final String TAG = "SettingsFragment";
    /**
     * Stays "" until onActivityCreated. Any value other than "en" makes the toggle choose "en".
     */
    public String selectedLanguage = "";
    public TextView languageText;
    public RelativeLayout changeLanguageLayout;
    public SettingsViewModel viewModel;
    public SessionManager session;

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(SettingsViewModel.class);
        // Reads the saved language once per fragment creation. The toggle below depends on this
        // value, not on what the screen shows.
        selectedLanguage = LocaleHelper.getSavedLanguage(getActivity());
        AppLogger.logInfo(TAG, "selectedLanguage :: " + selectedLanguage);
    }

    @Nullable
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View v = inflater.inflate(R.layout.settings_fragment, container, false);

        initViews(v);
        return v;
    }

    public final void initViews(View view) {
        session = new SessionManager(getContext());
        changeLanguageLayout = view.findViewById(R.id.rlChangeLanguage);
        // The fragment itself is the listener, and onClick dispatches on the view id.
        changeLanguageLayout.setOnClickListener(this);

        languageText = view.findViewById(R.id.tvLanguage);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.rlChangeLanguage) {
            showLanguageDialog();
        }
    }

    /**
     * The negative button has a null listener, so it only closes the dialog without changing
     * anything.
     */
    public final void showLanguageDialog() {
        new AlertDialog.Builder(getContext())
                .setTitle(R.string.dialog_title_change_language)
                .setMessage(R.string.dialog_message_change_language)
                .setPositiveButton(android.R.string.yes, (dialog, which) -> {
                    onLanguageSelected(dialog, which);
                })
                .setNegativeButton(android.R.string.no, null)
                .show();
    }

    private void onLanguageSelected(DialogInterface dialog, int which) {
        // For example, a saved "en" gives "bn", a saved "bn" gives "en", and any other value,
        // including "", gives "en".
        String lang = (selectedLanguage.equals("en") ? "bn" : "en");
        LocaleHelper.setLocale(getActivity(), lang);

        // Recreating the activity rebuilds its views after setLocale has run with the new
        // language.
        getActivity().recreate();
    }

}
