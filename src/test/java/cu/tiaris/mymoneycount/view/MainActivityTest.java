/*
 * Exercises the main counting screen, whose seventeen TextInputLayout rows turn typed counts into
 * subtotals and a total. Tests type into rows, press the clear button, long-press the total,
 * recreate the activity and use the toolbar menu. They read the results back from the binding, the
 * clipboard, toasts, dialogs and started intents. A fixed ANDROID_ID is set before each test.
 */
package cu.tiaris.mymoneycount.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;

import com.google.android.material.textfield.TextInputLayout;

import cu.tiaris.mymoneycount.R;
import databinding.MainBinding;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @org.junit.Before
    public void deviceId() {
        // The same fixed device id before every test, so each start reads the same value.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5a1d0e4c2b3f6a79");
    }

    private static MainActivity start() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        return activity;
    }

    /**
     * All seventeen rows in order, from p20000 to m005. Tests loop over this array, so a row left
     * out here goes unchecked.
     */
    private static TextInputLayout[] rows(MainBinding b) {
        return new TextInputLayout[]{b.p20000, b.p10000, b.p5000, b.p2000, b.p1000, b.p500, b.p200, b.p100, b.p50,
                b.p20, b.p10, b.p5, b.p3, b.p1, b.m020, b.m010, b.m005};
    }

    private static void type(TextInputLayout row, String text) {
        // setText runs the field's text watchers, so subtotals and the total update without focus
        // or key events.
        row.getEditText().setText(text);
    }

    @Test
    public void launcherOpensTheMainScreenWithItsSeventeenRows() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The package's launch intent must resolve to MainActivity.
        android.content.Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        for (TextInputLayout row : rows(activity.binding)) {
            assertEquals(View.VISIBLE, row.getVisibility());
            assertTrue(row.getEditText() instanceof EditText);
        }
    }

    @Test
    public void countShowsSubtotalsTotalAndShrinksFont() {
        MainActivity activity = start();
        MainBinding b = activity.binding;
        // 2 × 20000 = 40000, 3 × 20 = 60 and 3 in m020 gives 0.60, so the total is 40060.60.
        type(b.p20000, "2");
        type(b.p20, "3");
        type(b.m020, "3");
        assertEquals("40000", b.total20000.getText().toString());
        assertEquals("60", b.total20.getText().toString());
        assertEquals("0.60", b.total20Cents.getText().toString());
        assertEquals("40060.60", b.totalMoneyTextView.getText().toString());
        // Font size with a five-digit integer part, kept to compare against once the total grows.
        float smallFont = b.totalMoneyTextView.getTextSize();
        // A non-numeric count and an empty count both show the vacio text instead of a subtotal.
        type(b.p20000, "2x");
        assertEquals(activity.getString(R.string.vacio), b.total20000.getText().toString());
        type(b.p20000, "");
        assertEquals(activity.getString(R.string.vacio), b.total20000.getText().toString());
        // p20000 is now empty, so the total is 1234 × 1000 plus 60.60 = 1234060.60. That is seven
        // integer digits, and the font must shrink.
        type(b.p1000, "1234");
        assertTrue(b.totalMoneyTextView.getTextSize() < smallFont);
    }

    @Test
    public void clearEmptiesAllRowsAndFocusesTheFirst() {
        MainActivity activity = start();
        MainBinding b = activity.binding;
        for (TextInputLayout row : rows(b)) {
            // Every row gets 1, so clearing is checked on all seventeen.
            type(row, "1");
        }
        b.cleanFab.performClick();
        for (TextInputLayout row : rows(b)) {
            assertEquals("", row.getEditText().getText().toString());
        }
        assertTrue(b.p20000.getEditText().hasFocus());
        // After clearing, the total falls back to 0.00.
        assertEquals("0.00", b.totalMoneyTextView.getText().toString());
    }

    @Test
    public void longPressOnTotalCopiesIt() {
        MainActivity activity = start();
        // 5 × 100 gives 500.00, which a long press copies to the clipboard and repeats in a toast.
        type(activity.binding.p100, "5");
        activity.binding.totalMoneyTextView.performLongClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("500.00", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertTrue(ShadowToast.getTextOfLatestToast().contains("500.00"));
    }

    @Test
    public void countsSurviveRecreation() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // 7 × 50 = 350 plus 4 × 0.05 = 0.20 gives 350.20. After recreation both inputs and the
        // recomputed total are back.
        type(controller.get().binding.p50, "7");
        type(controller.get().binding.m005, "4");
        controller.recreate();
        MainBinding b = controller.get().binding;
        assertEquals("7", b.p50.getEditText().getText().toString());
        assertEquals("4", b.m005.getEditText().getText().toString());
        assertEquals("350.20", b.totalMoneyTextView.getText().toString());
    }

    @Test
    public void themeChoiceIsStoredAndAppliedAtStart() {
        Context context = RuntimeEnvironment.getApplication();
        // DARK_MODE true must set night mode during start, before any dialog opens.
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("DARK_MODE", true).commit();
        MainActivity activity = start();
        assertEquals(AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.getDefaultNightMode());
        // The theme dialog opens with dark preselected. Checking light applies MODE_NIGHT_NO at
        // once and stores DARK_MODE false.
        activity.binding.toolbar.getMenu().performIdentifierAction(R.id.theme, 0);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        RadioGroup group = dialog.findViewById(R.id.theme_group);
        assertEquals(R.id.theme_dark, group.getCheckedRadioButtonId());
        group.check(R.id.theme_light);
        assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
        // The default is true, so a missing key fails this check as well as a stored true.
        assertTrue(!context.getSharedPreferences("settings", Context.MODE_PRIVATE).getBoolean("DARK_MODE", true));
    }

    @Test
    public void menuOpensHistoryAboutAndPurchaseWhileUnlicensed() {
        // With no stored licence the purchase item is visible.
        MainActivity activity = start();
        android.view.Menu menu = activity.binding.toolbar.getMenu();
        assertTrue(menu.findItem(R.id.solicitudUpdate).isVisible());
        menu.performIdentifierAction(R.id.history, 0);
        assertEquals(HistoryActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(R.id.about, 0);
        assertEquals(AboutActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        menu.performIdentifierAction(R.id.solicitudUpdate, 0);
        // The purchase item starts an activity for a result, with the same request code 1001 that
        // the licence warning uses.
        assertEquals(1001, shadowOf(activity).getNextStartedActivityForResult().requestCode);
    }
}
