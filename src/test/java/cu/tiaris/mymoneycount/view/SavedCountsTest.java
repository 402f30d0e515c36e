/*
 * Robolectric tests of MainActivity saving the typed counts to the app's table and filling its
 * fields from a saved row. Each test first sets the licence through SavedCounts.licensed and then
 * uses rows() to reach the 17 count fields in column order. save() clicks the save button and
 * waits until the calculator view model's state reaches 8. The stored rows are then read back with
 * SavedCounts.rows() and compared field by field.
 */
package cu.tiaris.mymoneycount.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.google.android.material.textfield.TextInputLayout;

import app.account.Account;
import cu.tiaris.mymoneycount.R;
import databinding.MainBinding;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Saving the typed counts (licensed) and loading a saved count into the main screen. */
@RunWith(RobolectricTestRunner.class)
public class SavedCountsTest {

    private static MainActivity start(Intent intent) throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, intent).setup().get();
        // done is already true, so this only idles the main looper once for the work that setup()
        // started.
        SavedCounts.waitFor(() -> true);
        return activity;
    }

    private static TextInputLayout[] rows(MainBinding b) {
        // Uses the same order as the 17 count columns of Account, from p20000 down to m005, so
        // index i matches the i-th count.
        return new TextInputLayout[]{b.p20000, b.p10000, b.p5000, b.p2000, b.p1000, b.p500, b.p200, b.p100, b.p50,
                b.p20, b.p10, b.p5, b.p3, b.p1, b.m020, b.m010, b.m005};
    }

    private static void save(MainActivity activity) throws InterruptedException {
        activity.binding.upgradeFab.performClick();
        // Waits for state 8, the value these tests treat as a finished save. Calling equals from
        // the Integer side also copes with a null state.
        SavedCounts.waitFor(() -> Integer.valueOf(8).equals(activity.getCalculatorViewModel().stateLiveData.getValue()));
    }

    @Test
    public void licensedSaveStoresDateTotalAndTheSeventeenCounts() throws Exception {
        SavedCounts.licensed(true);
        MainActivity activity = start(null);
        TextInputLayout[] rows = rows(activity.binding);
        for (int i = 0; i < 17; i++) {
            // The fields get the values 1 to 17 in order.
            rows[i].getEditText().setText(String.valueOf(i + 1));
        }
        save(activity);
        assertEquals("¡Cuenta Guardada!", ShadowToast.getTextOfLatestToast());
        List<Account> saved = SavedCounts.rows();
        assertEquals(1, saved.size());
        Account row = saved.get(0);
        assertTrue(row.date, row.date.matches("\\d\\d-\\d\\d-\\d{4} \\d\\d:\\d\\d:\\d\\d"));
        // Each count is multiplied by the face value in its field name: 1×20000 + 2×10000 + 3×5000
        // + ... + 15×0.20 + 16×0.10 + 17×0.05 = 74078.45.
        assertEquals(74078.45, row.result, 1e-6);
        // Compares with equals against a row built from the id, date and result read back. Every
        // count must match, and title and comment must be empty strings.
        assertEquals(new Account(row.id, row.date, row.result, 1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15, 16, 17, "", ""), row);
    }

    @Test
    public void eachSaveSaysSavedOnceAndAnErrorWithoutMessageIsReported() throws Exception {
        SavedCounts.licensed(true);
        MainActivity activity = start(null);
        activity.binding.p100.getEditText().setText("3");
        save(activity);
        List<String> saved = new ArrayList<>();
        // The observer is attached after the first save, and LiveData hands it the current value
        // at once. clear() drops that value, so only the second save counts.
        activity.getCalculatorViewModel().savedLiveData.observeForever(saved::add);
        saved.clear();
        activity.binding.upgradeFab.performClick();
        SavedCounts.waitFor(() -> !saved.isEmpty());
        assertEquals(2, SavedCounts.rows().size());
        // Two toasts in all, one per save.
        assertEquals(2, ShadowToast.shownToastCount());
        // An exception without a message still gives the error_save toast.
        activity.getCalculatorViewModel().errorLiveData.setValue(new IllegalStateException());
        assertEquals(activity.getString(R.string.error_save), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void saveKeepsTheNewestFiftyRows() throws Exception {
        SavedCounts.licensed(true);
        // Fills the table to 50 rows, with ids 1 to 50.
        for (int i = 1; i <= 50; i++) {
            SavedCounts.insert(SavedCounts.count(i, "", ""));
        }
        MainActivity activity = start(null);
        activity.binding.p1.getEditText().setText("7");
        save(activity);
        List<Account> saved = SavedCounts.rows();
        // Saving one more still leaves 50 rows. The new row comes first (its denomination1 is 7)
        // and the oldest remaining row is id 2, so id 1 was dropped.
        assertEquals(50, saved.size());
        assertEquals(7, saved.get(0).denomination1);
        assertEquals(2, saved.get(49).id);
    }

    @Test
    public void saveRefusesWithoutCountsOrLicence() throws Exception {
        SavedCounts.licensed(true);
        // Licensed but with nothing typed, the save is refused with no_denominations_to_save.
        start(null).binding.upgradeFab.performClick();
        assertEquals(RuntimeEnvironment.getApplication().getString(R.string.no_denominations_to_save), ShadowToast.getTextOfLatestToast());
        SavedCounts.licensed(false);
        MainActivity activity = start(null);
        activity.binding.p100.getEditText().setText("5");
        activity.binding.upgradeFab.performClick();
        // Unlicensed with a count typed, the save is refused with not_licensed_message, and the
        // table stays empty.
        assertEquals(activity.getString(R.string.not_licensed_message), ShadowToast.getTextOfLatestToast());
        assertEquals(0, SavedCounts.rows().size());
    }

    @Test
    public void itemSelectFillsTheSeventeenFieldsFromThatRow() throws Exception {
        // Loading a saved count works without a licence.
        SavedCounts.licensed(false);
        SavedCounts.insert(SavedCounts.count(1, "", ""), SavedCounts.count(2, "", ""));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("ItemSelect", 1);
        MainActivity activity = start(intent);
        TextInputLayout[] rows = rows(activity.binding);
        // Loading is asynchronous, so the test waits until the last field is filled.
        SavedCounts.waitFor(() -> rows[16].getEditText().length() > 0);
        for (int i = 0; i < 17; i++) {
            // The values 20 to 36 are the counts of count(1, ...), so ItemSelect 1 loaded that
            // row.
            assertEquals(String.valueOf(20 + i), rows[i].getEditText().getText().toString());
        }
    }
}
