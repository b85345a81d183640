/*
 * Shared base for activities that offers a network check, a long toast and a progress dialog. The
 * dialog is only built in onCreate, so subclasses must call super.onCreate before touching
 * progressDialog.
 */
package app.ui;

import android.app.ProgressDialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

public class BaseActivity extends AppCompatActivity {


    public ProgressDialog progressDialog;
    public Context context;

    public BaseActivity() {
        context = this;
    }

    public boolean isNetworkAvailable(final Context context) {
        final ConnectivityManager connectivityManager = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
        final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // A null active network counts as offline, the same as a network that is present but not
        // connected.
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    public void showToast(String message) {
        Toast.makeText(getApplicationContext(), message, Toast.LENGTH_LONG).show();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Because it cannot be cancelled, back or an outside tap will not close it, so any code
        // that shows it must dismiss it.
        progressDialog = new ProgressDialog(this);
        progressDialog.setIndeterminate(true);
        progressDialog.setCancelable(false);
    }

}
