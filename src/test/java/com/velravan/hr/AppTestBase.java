package com.velravan.hr;

import static org.junit.Assert.assertNotNull;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.navigation.fragment.NavHostFragment;

import com.velravan.hr.ui.activity.MainActivity;

import host.AppHost;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;

import backend.BackendStandIn;

/** Each test runs the app on its host against a freshly seeded backend stand-in. */
public abstract class AppTestBase {

    static final String RSM = "8801711000001";
    static final String AM = "8801711000002";
    static final String MPO = "8801711000003";

    protected final AppHost host = new AppHost();
    protected BackendStandIn backend;

    @Before
    public void startBackend() {
        backend = BackendStandIn.start(Paths.get("stubs/backend/seed.json"),
                Paths.get(System.getProperty("javax.net.ssl.trustStore")),
                System.getProperty("javax.net.ssl.trustStorePassword").toCharArray(), System.out);
    }

    @After
    public void stopBackend() {
        host.exit();
        backend.close();
    }

    /** Signs in from the app's start as a user does, reading the PIN the backend printed. */
    protected void signIn(String phone) {
        host.launch(MainActivity.class);
        host.type("etPhoneNumberForPin", phone);
        host.tap("btnAskForPinNumber");
        String pin = backend.lastOtp(phone);
        assertNotNull("a PIN was sent", pin);
        host.type("etPinForLogin", pin);
        host.tap("btnSubmitForPinNumber");
    }

    protected String text(String id) {
        return ((TextView) host.find(id)).getText().toString();
    }

    protected Fragment shownFragment() {
        NavHostFragment nav = (NavHostFragment) ((FragmentActivity) host.current())
                .getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return nav.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
