/*
 * Drives the history screen over counts inserted through SavedCounts. The tests wait for the list
 * to fill, read the bound row views and open a row's comment dialog. They also send synthetic
 * touch drags to reach the delete and edit dialogs. Any step whose effect shows up later is
 * followed by SavedCounts.waitFor rather than an immediate assertion. SavedCounts.licensed(false)
 * runs before each test.
 */
package cu.tiaris.mymoneycount.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import app.history.HistoryViewHolder;
import cu.tiaris.mymoneycount.R;
import databinding.HistoryItemBinding;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The history list, its comment dialog, and swiping a row to delete or edit it. */
@RunWith(RobolectricTestRunner.class)
public class HistoryActivityTest {

    @Before
    public void device() {
        // Reset before every test so a state set by one test does not leak into the next.
        SavedCounts.licensed(false);
    }

    /**
     * Waits until the adapter reports exactly rows items and as many children are laid out. After
     * that, findViewHolderForAdapterPosition returns a holder for every position below rows.
     */
    private static HistoryActivity start(int rows) throws InterruptedException {
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        RecyclerView list = activity.binding.recyclerView;
        SavedCounts.waitFor(() -> list.getAdapter().getItemCount() == rows && list.getChildCount() == rows);
        return activity;
    }

    private static HistoryItemBinding row(HistoryActivity activity, int position) {
        // Casts the holder to HistoryViewHolder. Callers only ask for positions that start has
        // already laid out.
        return ((HistoryViewHolder) activity.binding.recyclerView.findViewHolderForAdapterPosition(position)).binding;
    }

    /** Drags the row across the whole list, as a finger does, and lets the swipe animation end. */
    private static void swipe(HistoryActivity activity, int position, int direction) throws InterruptedException {
        RecyclerView list = activity.binding.recyclerView;
        View item = row(activity, position).card;
        // The drag starts at the vertical middle of the row's card and the horizontal middle of
        // the list.
        float y = item.getTop() + item.getHeight() / 2f;
        float x = list.getWidth() / 2f;
        long t = SystemClock.uptimeMillis();
        // One down event, ten moves each covering a tenth of the list width 20 ms apart, then an
        // up event. direction +1 drags right and -1 drags left. With a width of 1000 the finger
        // goes from 500 to 1500 or to -500.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            x += direction * list.getWidth() / 10f;
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 20 * i, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 220, MotionEvent.ACTION_UP, x, y, 0));
        // The swipe counts as done once any dialog is showing, since both the delete and the edit
        // flow open one.
        SavedCounts.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
    }

    /** Cancelling redraws the swiped row: row 0 is bound afresh (the swiped-away view is not kept). */
    private static void assertRestored(HistoryActivity activity, RecyclerView.ViewHolder swiped) throws InterruptedException {
        RecyclerView list = activity.binding.recyclerView;
        // Passes only when position 0 has a holder again and it is a different object from the
        // swiped one, meaning the row was rebound.
        SavedCounts.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null && list.findViewHolderForAdapterPosition(0) != swiped);
    }

    @Test
    public void listsSavedCountsNewestFirstShowsACommentAndOpensARow() throws Exception {
        // Two counts with ids 1 and 2. Only id 2 has a title ("Caja") and a comment ("Lunes").
        SavedCounts.insert(SavedCounts.count(1, "", ""), SavedCounts.count(2, "Caja", "Lunes"));
        HistoryActivity activity = start(2);
        // Position 0 holds id 2, so the list shows the newest count first.
        HistoryItemBinding newest = row(activity, 0);
        assertEquals("2", newest.textId.getText().toString());
        assertEquals("02-05-2025 10:00:00", newest.textDate.getText().toString());
        assertEquals("$ 1002.00", newest.textResult.getText().toString());
        assertEquals("40", newest.text20000.getText().toString());
        assertEquals("56", newest.text05.getText().toString());
        assertEquals("Caja", newest.textComment.getText().toString());
        // A row whose title is empty hides its comment section.
        assertEquals(View.GONE, row(activity, 1).layoutComment.getVisibility());
        assertEquals(View.GONE, activity.binding.emptyView.getVisibility());

        newest.buttonComment.performClick();
        Dialog comment = ShadowDialog.getLatestDialog();
        // The comment dialog shows the comment, not the title.
        assertEquals("Lunes", ((TextView) comment.findViewById(R.id.comment_text)).getText().toString());
        comment.findViewById(R.id.comment_close_button).performClick();
        assertFalse(comment.isShowing());

        row(activity, 1).card.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        // The row's id travels as the ItemSelect extra. The default here is 0, so a value of 1
        // proves the extra was set.
        assertEquals(1, opened.getIntExtra("ItemSelect", 0));
    }

    @Test
    public void noSavedCountsShowsTheEmptyText() throws Exception {
        // Built directly rather than through start, because start waits for child views that an
        // empty list never has.
        HistoryActivity activity = Robolectric.buildActivity(HistoryActivity.class).setup().get();
        SavedCounts.waitFor(() -> activity.binding.emptyView.getVisibility() == View.VISIBLE);
        assertEquals(0, activity.binding.recyclerView.getAdapter().getItemCount());
        // Once loading ends with no rows, the loading indicator is hidden as well.
        assertEquals(View.GONE, activity.binding.loadingView.getVisibility());
    }

    @Test
    public void swipeRightAsksThenDeletesOnlyThatRow() throws Exception {
        SavedCounts.insert(SavedCounts.count(1, "", ""), SavedCounts.count(2, "", ""));
        HistoryActivity activity = start(2);
        // Kept so that assertRestored can tell when position 0 has been rebound after the
        // cancelled swipe.
        RecyclerView.ViewHolder swiped = activity.binding.recyclerView.findViewHolderForAdapterPosition(0);
        // A right drag on position 0 opens the delete confirmation.
        swipe(activity, 0, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // The negative button cancels: the row comes back and both stored counts remain.
        assertRestored(activity, swiped);
        assertEquals(2, SavedCounts.rows().size());

        // Same row again, and this time the positive button deletes it.
        swipe(activity, 0, 1);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        SavedCounts.waitFor(() -> activity.binding.recyclerView.getAdapter().getItemCount() == 1);
        assertEquals(activity.getString(R.string.history_deleted), ShadowToast.getTextOfLatestToast());
        // Only count 2, the one at position 0, is removed from storage.
        assertEquals(Arrays.asList(SavedCounts.count(1, "", "")), SavedCounts.rows());
        assertEquals("1", row(activity, 0).textId.getText().toString());
    }

    @Test
    public void swipeLeftEditsTitleAndCommentOfThatRowOnly() throws Exception {
        SavedCounts.insert(SavedCounts.count(1, "", ""), SavedCounts.count(2, "Caja", "Lunes"));
        HistoryActivity activity = start(2);
        RecyclerView.ViewHolder swiped = activity.binding.recyclerView.findViewHolderForAdapterPosition(0);
        // A left drag opens the edit dialog with the row's title filled in.
        swipe(activity, 0, -1);
        assertTrue(activity.getAlertDialog().isShowing());
        assertEquals("Caja", activity.getTitleComment().getEditText().getText().toString());
        activity.cancelButton.performClick();
        assertFalse(activity.getAlertDialog().isShowing());
        assertRestored(activity, swiped);

        // Row 1 holds count 1, whose title is empty. Confirming at once sets the required error
        // and keeps the dialog open.
        swipe(activity, 1, -1);
        activity.confirmButton.performClick();
        assertEquals(activity.getString(R.string.required), activity.getTitleComment().getError().toString());
        assertTrue(activity.getAlertDialog().isShowing());
        activity.getTitleComment().getEditText().setText("Banco");
        // Typing a title clears the error straight away, before any confirm.
        assertNull(activity.getTitleComment().getError());
        activity.descriptionComment.getEditText().setText("Depósito");
        // the indicator as the screen's own state observer (registered first) has just set it
        List<Integer> shown = new ArrayList<>();
        activity.getViewModel().stateLiveData.observeForever(state -> shown.add(activity.binding.loadingView.getVisibility()));
        // observeForever delivers the current state at once on registration, so that first value
        // is discarded.
        shown.clear();
        activity.confirmButton.performClick();
        assertFalse(activity.getAlertDialog().isShowing());
        SavedCounts.waitFor(() -> "Banco".equals(row(activity, 1).textComment.getText().toString()));
        // Saving makes one state change that shows the loading indicator and a next one that hides
        // it.
        assertEquals(Arrays.asList(View.VISIBLE, View.GONE), shown);
        assertEquals(activity.getString(R.string.history_updated), ShadowToast.getTextOfLatestToast());
        // Newest-first order is kept, and only count 1 received the new title and comment.
        assertEquals(Arrays.asList(SavedCounts.count(2, "Caja", "Lunes"), SavedCounts.count(1, "Banco", "Depósito")),
                SavedCounts.rows());
    }
}
