/*
 * Checks the about screen built from AboutLayout. It gathers every TextView text under the layout
 * to find the app name, version and developer name. It then clicks the store and e-mail buttons,
 * reads the intents they start, and finally navigates up.
 */
package cu.tiaris.mymoneycount.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import cu.tiaris.aboutlibrary.view.AboutLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AboutActivityTest {

    /**
     * Depth-first walk that appends the text of every TextView, the root included if it is one,
     * and recurses into ViewGroup children in order. Views of any other kind add nothing.
     */
    private static void texts(View view, List<String> out) {
        if (view instanceof TextView) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                texts(((android.view.ViewGroup) view).getChildAt(i), out);
            }
        }
    }

    @Test
    public void showsAppAndDeveloperAndOpensLinks() {
        AboutActivity activity = Robolectric.buildActivity(AboutActivity.class).setup().get();
        AboutLayout about = activity.getBinding().aboutLayout;
        List<String> shown = new ArrayList<>();
        texts(about, shown);
        assertTrue(shown.contains("My Money Count"));
        assertTrue(shown.contains("2.2.1"));
        assertTrue(shown.contains(activity.getString(cu.tiaris.mymoneycount.R.string.about_name_dev)));

        about.appApklisButton.performClick();
        // getNextStartedActivity consumes the intent it returns, so the next call sees only the
        // one started by the e-mail button.
        Intent view = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://apklis.cu/application/cu.tiaris.mymoneycount", view.getData().toString());

        about.devEmailButton.performClick();
        Intent mail = shadowOf(activity.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:dev@developer.example", mail.getData().toString());

        // Up navigation reports that it handled the event and finishes this activity.
        assertTrue(activity.onSupportNavigateUp());
        assertTrue(activity.isFinishing());
    }
}
