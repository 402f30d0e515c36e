/*
 * Covers how the main screen decides at start whether it is licensed: from a stored PAID setting,
 * from a cached licence in license_prefs, or from a verification whose answer arrives later. It
 * also covers the update check, run against a local HTTP server. Each test sets a fixed
 * ANDROID_ID, sometimes marks the network as online, builds MainActivity and polls the main looper
 * until a dialog, status value or request appears. Tests that expect nothing sleep a fixed time
 * first, so a wrong dialog would have had time to show.
 */
package cu.tiaris.mymoneycount.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import app.ui.listeners.MainLicenseCallback;
import com.sun.net.httpserver.HttpServer;
import cu.tiaris.mymoneycount.R;
import cu.tiaris.mymoneycount.data.util.LicenseCheckService;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;

/** The licence state at start, the warning and licence dialogs, the update notice. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityLicenceTest {
    private static final long DAY = 86_400_000L;

    @Before
    public void device() {
        // A fixed device id before every test, so each start reads the same value.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5a1d0e4c2b3f6a79");
    }

    /**
     * Gives the active network the INTERNET and VALIDATED capabilities, so code reading them sees
     * the device as online. Tests that skip this call start with no such capabilities.
     */
    private static void network() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    private static SharedPreferences prefs(String name) {
        return RuntimeEnvironment.getApplication().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /**
     * Polls at most 200 times at 50 ms (about 10 seconds), draining main-looper tasks after each
     * sleep. On timeout it returns silently and leaves the next assertion to fail.
     */
    private static void waitUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    /** Gives a check that should not run the time to show its answer. */
    private static void settle() throws InterruptedException {
        // 500 ms gives background work a chance to post a result before the test asserts that none
        // came.
        Thread.sleep(500);
        ShadowLooper.idleMainLooper();
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the tasks posted during setup before the test inspects the screen.
        ShadowLooper.idleMainLooper();
        return activity;
    }

    private static boolean purchaseItemVisible(MainActivity activity) {
        // The purchase menu item is visible exactly in the unlicensed cases these tests check.
        return activity.binding.toolbar.getMenu().findItem(R.id.solicitudUpdate).isVisible();
    }

    @Test
    public void storedLicensedFlagSkipsBothChecks() throws Exception {
        network();
        // PAID alone licenses the app: even after settle there is no status value and no dialog.
        prefs("settings").edit().putBoolean("PAID", true).commit();
        MainActivity activity = start();
        settle();
        assertTrue(activity.licensed);
        assertFalse(purchaseItemVisible(activity));
        assertNull(activity.countsClientViewModel.statusLiveData.getValue());
        assertNull(ShadowDialog.getLatestDialog());
    }

    @Test
    public void cachedLicenceLicensesWithoutDialogAndStartsTheDueReverification() throws Exception {
        network();
        long now = System.currentTimeMillis();
        // QUARTERLY, bought 60 days ago and verified 8 days ago. The activity licenses at once and
        // starts LicenseCheckService for the re-check instead of waiting on it.
        prefs("license_prefs").edit().putBoolean("is_premium", true).putString("license_type", "QUARTERLY")
                .putLong("purchase_date", now - 60 * DAY).putLong("last_verification", now - 8 * DAY).commit();
        MainActivity activity = start();
        assertTrue(activity.licensed);
        assertFalse(purchaseItemVisible(activity));
        // The status is already GONE right after start, without any polling.
        assertEquals(Integer.valueOf(View.GONE), activity.countsClientViewModel.statusLiveData.getValue());
        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(LicenseCheckService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void refusedVerificationWarnsAndAPurchaseComingBackChecksAgain() throws Exception {
        network();
        // With no stored licence, start runs a verification whose refusal arrives later as a
        // dialog.
        MainActivity activity = start();
        waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        AlertDialog warning = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(activity.getString(R.string.denied), ((TextView) warning.findViewById(android.R.id.message)).getText().toString());
        assertFalse(activity.licensed);
        assertTrue(purchaseItemVisible(activity));
        // messageLiveData stays null, so the refusal is shown only through the dialog.
        assertNull(activity.countsClientViewModel.messageLiveData.getValue());

        // The positive button starts PaidActivity for a result with request code 1001.
        warning.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
        org.robolectric.shadows.ShadowActivity.IntentForResult purchase = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1001, purchase.requestCode);
        assertEquals(PaidActivity.class.getName(), purchase.intent.getComponent().getClassName());

        // Returning RESULT_OK makes the activity verify again. A dialog other than the first one
        // therefore proves that the second check ran and was refused too.
        shadowOf(activity).receiveResult(purchase.intent, Activity.RESULT_OK, null);
        waitUntil(() -> ShadowDialog.getLatestDialog() != warning);
        assertNotSame(warning, ShadowDialog.getLatestDialog());
        assertFalse(activity.licensed);
    }

    @Test
    public void confirmedPaidLicenceShowsTheLicenceDialogWhoseButtonsOpenTheStoreAndClose() throws Exception {
        MainActivity activity = start();
        assertNull(ShadowDialog.getLatestDialog());
        // The answer the verify code hands to the callback for a paid licence (the stand-in server never gives it).
        new MainLicenseCallback(activity).onSuccess(Map.of("paid", true, "license", "MONTHLY", "username", "ana"));
        assertTrue(activity.licensed);
        assertEquals("MONTHLY", prefs("license_prefs").getString("license_type", null));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The buy button starts a VIEW intent for the app's store page.
        dialog.findViewById(R.id.buy).performClick();
        Intent store = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getData().toString().startsWith("https://apklis.cu/application/"));
        dialog.findViewById(R.id.close).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void updateDialogShowsOnlyForANewerStoreVersion() throws Exception {
        // One-element arrays let the handler lambda, which may only capture effectively final
        // locals, share changing values with the test.
        int[] storeCode = {221};
        String[] asked = {null};
        // Port 0 asks the system for a free port, which is read back later through getAddress().
        HttpServer store = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        store.createContext("/", exchange -> {
            // Records the query so the test can check which package was asked about.
            asked[0] = exchange.getRequestURI().getQuery();
            // Every path gets the same JSON body, whose version_code is whatever storeCode holds
            // when the request comes in.
            byte[] body = ("{\"package_name\":\"cu.tiaris.mymoneycount\",\"version_code\":" + storeCode[0]
                    + ",\"version_name\":\"2.3.0\"}").getBytes(StandardCharsets.UTF_8);
            // The declared length is the UTF-8 byte count of the body.
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        store.start();
        // This property points the update check at the local server. It is cleared and the server
        // stopped in finally, so later tests never reach it.
        System.setProperty("apklis.store.url", "http://127.0.0.1:" + store.getAddress().getPort() + "/v1/application");
        try {
            // PAID is stored so that no licence dialog can appear and be taken for an update
            // dialog.
            prefs("settings").edit().putBoolean("PAID", true).commit();
            start();
            waitUntil(() -> asked[0] != null);
            settle();
            // With version_code 221 the request names the package and no dialog appears.
            assertEquals("package_name=cu.tiaris.mymoneycount", asked[0]);
            assertNull(ShadowDialog.getLatestDialog());
            storeCode[0] = 222;
            // A second start repeats the check. With 222 a dialog appears, and its message
            // includes the version_name.
            start();
            waitUntil(() -> ShadowDialog.getLatestDialog() != null);
            TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
            assertTrue(message.getText().toString().contains("2.3.0"));
        } finally {
            System.clearProperty("apklis.store.url");
            store.stop(0);
        }
    }
}
