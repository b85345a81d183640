/*
 * Stores the chosen language in private SharedPreferences and applies it by rewriting the locale
 * of a context's resources. setLocale saves a new choice and applies it at once. The instance
 * methods apply the saved language again when the base context is attached, when the application
 * context is fetched, and after a configuration change, since the system can reset resources to
 * the device locale. apply changes resources in place and returns the same context.
 */
package utils;

import android.app.Application;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;

import java.util.Locale;

/**
 * Keeps the language the user chose ("en" or "bn") and applies it to the contexts the app hands
 * out, so the app and its activities show their strings in that language.
 */
public class LocaleHelper {

    private static final String PREFS_NAME = "muvhr_locale";
    private static final String KEY_LANGUAGE = "language";
    private static final String DEFAULT_LANGUAGE = "";

    private final Application application;

    public LocaleHelper(Application application) {
        this.application = application;
    }

    public static String getSavedLanguage(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                .getString(KEY_LANGUAGE, DEFAULT_LANGUAGE);
    }

    /** Stores the language and applies it to the context's resources. */
    public static void setLocale(Context context, String language) {
        // Writes only when the choice differs from the saved one, but apply runs either way.
        if (!language.equals(getSavedLanguage(context))) {
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    .edit().putString(KEY_LANGUAGE, language).apply();
        }
        apply(context, language);
    }

    /** Applies the language to the context's resources; none chosen yet leaves the device's. */
    private static Context apply(Context context, String language) {
        // Returns early when nothing is saved or the resources already use that language; for
        // example, a saved "bn" with a first locale of bn changes nothing.
        if (language.isEmpty()
                || language.equals(context.getResources().getConfiguration().getLocales().get(0).getLanguage())) {
            return context;
        }
        Locale locale = new Locale(language);
        // Also setting the JVM default makes locale-sensitive formatting in the process follow the
        // choice, not only resource lookups.
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        // A copy of the current configuration is changed, so its other settings carry over into
        // updateConfiguration.
        Configuration configuration = new Configuration(resources.getConfiguration());
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return context;
    }

    /** The application's base context, with the saved language applied. */
    public Context attachBaseContext(Context base) {
        return apply(base, getSavedLanguage(base));
    }

    /** The application context, with the saved language applied. */
    public Context getApplicationContext(Context applicationContext) {
        return apply(applicationContext, getSavedLanguage(applicationContext));
    }

    /** Applies the saved language again after the system changed the configuration. */
    public void onConfigurationChanged(Context context) {
        // Applies to the application rather than the given context, so the app-wide resources pick
        // up the language again.
        apply(application, getSavedLanguage(context));
    }
}
