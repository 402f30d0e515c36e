/*
 * Checks LicenseStore's verdict by writing a chosen licence into its preferences and recording the
 * flag pair that checkLicense hands its callback.
 */
package app.settings;

import static org.junit.Assert.assertEquals;

import android.content.SharedPreferences;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The rules of the cached licence (license_prefs) that the start-up check and the service rest on. */
@RunWith(RobolectricTestRunner.class)
public class LicenseStoreTest {
    /**
     * One day in milliseconds, used to move the purchase and verification times back by whole
     * days.
     */
    private static final long DAY = 86_400_000L;

    /** Answers "valid,needsVerify" for a licence of the given plan bought and verified the given days ago. */
    private static String check(boolean premium, String plan, int boughtDaysAgo, int verifiedDaysAgo) {
        LicenseStore store = new LicenseStore(RuntimeEnvironment.getApplication());
        long now = System.currentTimeMillis();
        // clear drops values left by earlier calls, so each case starts only from the keys set
        // here.
        SharedPreferences.Editor edit = store.prefs.edit().clear().putBoolean("is_premium", premium)
                .putLong("purchase_date", now - boughtDaysAgo * DAY).putLong("last_verification", now - verifiedDaysAgo * DAY);
        // commit writes synchronously, so checkLicense reads these values. A null plan is written
        // as a null string.
        edit.putString("license_type", plan).commit();
        String[] answer = {null};
        // The lambda cannot assign a local, so it writes into the array. If the callback is not
        // run synchronously, answer stays null and the assertion fails.
        store.checkLicense((valid, needsVerify) -> {
            answer[0] = valid + "," + needsVerify;
            return kotlin.Unit.INSTANCE;
        });
        return answer[0];
    }

    @Test
    public void eachPlanLastsItsTermAndIsReverifiedAfterSevenDays() {
        // A monthly plan bought 29 days ago is still valid, and a verification 6 days old does not
        // trigger a new check. The quarterly row shows that one 8 days old does.
        assertEquals("true,false", check(true, "MONTHLY", 29, 6));
        // Past its term the plan is invalid, and an invalid licence always asks for verification.
        assertEquals("false,true", check(true, "MONTHLY", 31, 0));
        assertEquals("true,true", check(true, "QUARTERLY", 89, 8));
        assertEquals("false,true", check(true, "QUARTERLY", 91, 0));
        assertEquals("true,false", check(true, "YEARLY", 364, 0));
        assertEquals("false,true", check(true, "YEARLY", 366, 0));
    }

    @Test
    public void noPremiumFlagOrAnUnknownPlanIsNoLicence() {
        // A plan within its term still fails without the premium flag, and so does a plan name
        // outside the three known ones or a null plan.
        assertEquals("false,true", check(false, "YEARLY", 1, 0));
        assertEquals("false,true", check(true, "WEEKLY", 1, 0));
        assertEquals("false,true", check(true, null, 1, 0));
    }
}
