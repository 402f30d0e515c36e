/*
 * Tests the service that re-checks a cached premium licence. Each test writes a licence into
 * license_prefs with a chosen purchase age and last-verification age, then starts the service once
 * through Robolectric. It then looks at the notifications posted, the broadcasts sent and whether
 * the cached premium flag is still there. The notification permission is granted before every test
 * so that a posted notification can be observed.
 */
package cu.tiaris.mymoneycount.data.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import cu.tiaris.mymoneycount.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** The background re-check of a cached licence and the expiry notification. */
@RunWith(RobolectricTestRunner.class)
public class LicenseCheckServiceTest {
    /**
     * Milliseconds in one day. The int day counts are widened to long before multiplying, so 31 *
     * DAY = 2,678,400,000 stays exact.
     */
    private static final long DAY = 86_400_000L;
    private final Application app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @Before
    public void notificationsAllowed() {
        // Granted before every test because each assertion about the notification depends on one
        // actually being posted.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
    }

    /**
     * Writes a premium MONTHLY licence back-dated by the given day counts, using commit() so the
     * values are stored before the service reads them. It then creates the service and delivers
     * one start command with flags 0 and start id 1.
     */
    private SharedPreferences cache(int boughtDaysAgo, int verifiedDaysAgo) {
        long now = System.currentTimeMillis();
        SharedPreferences prefs = app.getSharedPreferences("license_prefs", Context.MODE_PRIVATE);
        prefs.edit().putBoolean("is_premium", true).putString("license_type", "MONTHLY")
                .putLong("purchase_date", now - boughtDaysAgo * DAY).putLong("last_verification", now - verifiedDaysAgo * DAY).commit();
        Robolectric.buildService(LicenseCheckService.class).create().startCommand(0, 1);
        return prefs;
    }

    @Test
    public void refusedReverificationPostsTheLicenceExpiredNotification() throws Exception {
        // Bought 10 days ago and last verified 8 days ago, so this case goes to the server, whose
        // refusal the test waits for.
        SharedPreferences prefs = cache(10, 8);
        // The answer arrives off the main thread, so the loop sleeps and drains the main looper up
        // to 200 times (about 10 seconds) until a notification appears.
        for (int i = 0; i < 200 && shadowOf(notifications).size() == 0; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        // The expiry notification is looked up by id 1.
        Notification notification = shadowOf(notifications).getNotification(1);
        assertEquals("Licencia Expirada", notification.extras.getString(Notification.EXTRA_TITLE));
        assertEquals(R.drawable.notificaion_icon, notification.getSmallIcon().getResId());
        assertFalse(prefs.contains("is_premium"));
    }

    @Test
    public void onlyAnExpiredLicenceIsReportedWithoutAskingTheServer() {
        // Verified 1 day ago and 10 days into the licence, so nothing is broadcast after only
        // draining the looper, with no network wait.
        cache(10, 1);
        ShadowLooper.idleMainLooper();
        assertTrue(shadowOf(app).getBroadcastIntents().isEmpty());
        // At 31 days since purchase, the expiry is reported at once: one broadcast and one
        // notification appear without any sleep.
        cache(31, 1);
        ShadowLooper.idleMainLooper();
        assertEquals("LICENSE_EXPIRED_ACTION", shadowOf(app).getBroadcastIntents().get(0).getAction());
        assertEquals(1, shadowOf(notifications).size());
    }
}
