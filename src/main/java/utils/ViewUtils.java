/*
 * Static, stateless helpers for the screens, built around three jobs: toggling views and loading
 * indicators, reporting request and network failures, and ending the session. handleUnauthorized
 * is the one place that reaches into SessionManager. It clears the stored values before it starts
 * MainActivity, so the next screen finds no token. The other helpers wrap platform calls so every
 * screen behaves the same way, for example GONE for hidden views and 12-hour US-style times
 * whatever the app's language.
 */
package utils;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Vibrator;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.android.volley.AuthFailureError;
import com.android.volley.NoConnectionError;
import com.android.volley.ServerError;
import com.android.volley.TimeoutError;
import com.android.volley.VolleyError;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.velravan.hr.R;
import com.velravan.hr.ui.activity.MainActivity;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/** View, network and session helpers shared by the screens. */
public final class ViewUtils {

    /**
     * Private, so the class is never instantiated; every helper is static.
     */
    private ViewUtils() {
    }

    /** VISIBLE when true, GONE otherwise. */
    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows the shimmer placeholder and runs its animation, or stops and hides it. */
    public static void setShimmerVisible(ShimmerFrameLayout shimmer, boolean visible) {
        // Stopping the shimmer when it is hidden keeps its animation from running on a view nobody
        // sees.
        setVisible(shimmer, visible);
        if (visible) {
            shimmer.startShimmer();
        } else {
            shimmer.stopShimmer();
        }
    }

    public static void setRefreshing(SwipeRefreshLayout swipeRefreshLayout, boolean refreshing) {
        swipeRefreshLayout.setRefreshing(refreshing);
    }

    public static boolean isNetworkAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No ConnectivityManager and no active network both count as not connected.
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** A short title for what went wrong with a request. */
    public static String getErrorMessage(Context context, VolleyError error) {
        // A missing connection or a timeout has no HTTP response, so each gets its own title
        // instead of a status code.
        if (error instanceof NoConnectionError) {
            return context.getString(R.string.label_internet_missing);
        }
        if (error instanceof TimeoutError) {
            return context.getString(R.string.label_timeout_error);
        }
        // A server or auth failure that has a response gets its status code appended; a 401 gives
        // the server-error label followed by " (401)". Without a response, or for any other error,
        // the bare label is returned.
        if ((error instanceof ServerError || error instanceof AuthFailureError) && error.networkResponse != null) {
            return context.getString(R.string.label_server_error) + " (" + error.networkResponse.statusCode + ")";
        }
        return context.getString(R.string.label_server_error);
    }

    /**
     * Fills a status block: title and message texts, the optional button and the optional Lottie
     * animation, which is set to the raw resource and played.
     */
    public static void showDataStatus(TextView titleView, String title, TextView messageView, String message,
                                      View button, boolean showButton,
                                      LottieAnimationView animationView, boolean showAnimation, int animationRes) {
        // Title and message are always made visible. Only the button and the animation depend on
        // the flags, and animationRes is read only when showAnimation is true.
        setVisible(titleView, true);
        titleView.setText(title);
        setVisible(messageView, true);
        messageView.setText(message);
        setVisible(button, showButton);
        setVisible(animationView, showAnimation);
        if (showAnimation) {
            animationView.setAnimation(animationRes);
            animationView.playAnimation();
        }
    }

    /** Ends the session: forgets every stored value and opens the login screen on a new task. */
    public static void handleUnauthorized(Context context) {
        // The session is cleared before MainActivity starts, so the screen it opens already sees
        // no token.
        new SessionManager(context).clearSession();
        Intent intent = new Intent(context, MainActivity.class);
        // NEW_TASK lets a non-Activity context start the activity, and CLEAR_TASK drops the
        // signed-in screens from the back stack so Back cannot return to them.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
        // An Activity context is finished too; other contexts have nothing to close.
        if (context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /** "14:05:00" or "14:05" becomes "02:05 PM"; text in another form is returned as it is. */
    public static String formatTime(String time) {
        // A null time gives "" rather than an exception.
        if (time == null) {
            return "";
        }
        // The length picks the input pattern. "14:05:00" has 8 characters and is read as HH:mm:ss,
        // while "14:05" has 5 and is read as HH:mm. Either one prints as "02:05 PM".
        String pattern = time.length() > 5 ? "HH:mm:ss" : "HH:mm";
        try {
            // Locale.US keeps the digits and the AM/PM marker in English whatever language the app
            // shows.
            return new SimpleDateFormat("hh:mm a", Locale.US)
                    .format(new SimpleDateFormat(pattern, Locale.US).parse(time));
        } catch (ParseException e) {
            return time;
        }
    }

    public static void hideKeyboard(Context context) {
        // Only an Activity has a focused view whose window token the keyboard can be hidden from;
        // other contexts are ignored.
        if (!(context instanceof Activity)) {
            return;
        }
        View focus = ((Activity) context).getCurrentFocus();
        if (focus != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(focus.getWindowToken(), 0);
        }
    }

    /** The drawable drawn into a bitmap and encoded as JPEG. */
    public static byte[] drawableToBytes(Context context, Drawable drawable) {
        Bitmap bitmap;
        // A BitmapDrawable's own bitmap is encoded as it is, without redrawing.
        if (drawable instanceof BitmapDrawable && ((BitmapDrawable) drawable).getBitmap() != null) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            // Drawables with no intrinsic size report -1, which createBitmap would refuse, so each
            // side is at least 1 pixel.
            bitmap = Bitmap.createBitmap(Math.max(1, drawable.getIntrinsicWidth()),
                    Math.max(1, drawable.getIntrinsicHeight()), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
            drawable.draw(canvas);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        return out.toByteArray();
    }

    @SuppressWarnings("deprecation")
    public static boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Integer.MAX_VALUE asks for every running service, and a match is made on the fully
        // qualified class name.
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (serviceClass.getName().equals(service.service.getClassName())) {
                return true;
            }
        }
        return false;
    }

    public static void startAnimation(Context context, View view, int animationRes) {
        view.startAnimation(AnimationUtils.loadAnimation(context, animationRes));
    }

    @SuppressWarnings("deprecation")
    public static void vibrate(Context context) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // One 300 ms pulse; with no Vibrator service nothing happens.
            vibrator.vibrate(300);
        }
    }

    public static void showMessage(Context context, String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    public static void showAlert(Context context, String title, String message) {
        new AlertDialog.Builder(context)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, (dialog, which) -> dialog.dismiss())
                .show();
    }
}
