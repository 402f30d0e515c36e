/*
 * Prepares the shadow system before the activity is built, so code that runs at start-up finds a
 * device id and a validated connection. The activity is driven to the resumed, visible state and
 * the main looper runs for about two seconds. print then walks the decor view and each dialog
 * still showing, and the same views are drawn into one bitmap with dialogs centred over the
 * activity.
 */
package cu.tiaris.mymoneycount;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import org.robolectric.RuntimeEnvironment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The start command (see README): opens the launcher activity of the manifest, or the activity named by
 * -Dactivity=Name, under Robolectric, prints what the screen shows and writes a PNG screenshot.
 * Not a test: Surefire runs it only when asked for with -Dtest=StartApp.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        android.content.Context context = RuntimeEnvironment.getApplication();
        // A device has an ANDROID_ID; Robolectric's has none until the host sets one.
        android.provider.Settings.Secure.putString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5a1d0e4c2b3f6a79");
        // ... and a validated internet connection (the servers behind it are the stand-ins in stubs/).
        android.net.ConnectivityManager connectivity = context.getSystemService(android.net.ConnectivityManager.class);
        // The capabilities are attached to the active network, so connectivity checks see internet
        // access that is validated.
        android.net.NetworkCapabilities capabilities = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        org.robolectric.Shadows.shadowOf(capabilities).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        org.robolectric.Shadows.shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
        // An empty property means no choice, and the manifest decides.
        String name = System.getProperty("activity", "");
        Intent intent;
        if (name.isEmpty()) {
            // Without a launcher activity the intent is null, and reading its component below
            // throws.
            intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        } else {
            // A name without a dot gets the view package: "PaidActivity" becomes
            // "cu.tiaris.mymoneycount.view.PaidActivity".
            String className = name.contains(".") ? name : "cu.tiaris.mymoneycount.view." + name;
            intent = new Intent().setClassName(context, className);
        }
        // A class that is not an Activity throws ClassCastException here.
        Class<? extends Activity> activityClass =
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs create, start, postCreate, resume and visible in order.
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        // Twenty rounds of a 100 ms real sleep and a 100 ms looper advance give background work
        // time to post results, and run the main-thread tasks that fall due.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(100);
            ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        System.out.println("== " + activityClass.getSimpleName());
        View root = activity.getWindow().getDecorView();
        print(root, "");
        // Shown dialogs include dismissed ones, so only those still showing are printed.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                System.out.println("== dialog");
                print(dialog.getWindow().getDecorView(), "");
            }
        }
        // The screenshot property overrides the default path target/screen-Name.png.
        File out = new File(System.getProperty("screenshot", "target/screen-" + activityClass.getSimpleName() + ".png"));
        // Forces the decor view to exactly 1080 by 1920 pixels, the size of the bitmap below.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        Bitmap bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        root.draw(canvas);
        // Dialogs are drawn after the activity so they appear on top.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                View decor = dialog.getWindow().getDecorView();
                // AT_MOST lets each dialog take its natural size, up to 960 by 1600.
                decor.measure(View.MeasureSpec.makeMeasureSpec(960, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.AT_MOST));
                decor.layout(0, 0, decor.getMeasuredWidth(), decor.getMeasuredHeight());
                canvas.save();
                // Centres the dialog: one measured at 960 by 600 moves by (60, 660).
                canvas.translate((1080 - decor.getMeasuredWidth()) / 2f, (1920 - decor.getMeasuredHeight()) / 2f);
                decor.draw(canvas);
                // restore undoes the translation, so the next dialog starts from the origin.
                canvas.restore();
            }
        }
        try (FileOutputStream stream = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value of 100 has no effect. The stream is closed by
            // the try block.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("== screenshot: " + out.getAbsolutePath());
    }

    /**
     * Prints each visible view with the kind it is, recursing through groups. The indent is passed
     * on unchanged, so the output stays flat.
     */
    private static void print(View view, String indent) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // A toolbar prints its title and visible menu items and is not descended into, so its
        // inner title view is not printed a second time.
        if (view instanceof Toolbar) {
            Toolbar toolbar = (Toolbar) view;
            System.out.println(indent + "[toolbar] " + toolbar.getTitle());
            Menu menu = toolbar.getMenu();
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i).isVisible()) {
                    System.out.println(indent + "  [menu] " + menu.getItem(i).getTitle());
                }
            }
            return;
        }
        // EditText and Button both extend TextView, so they must be tested before the plain
        // TextView branch, or they would print as [text].
        if (view instanceof EditText) {
            EditText field = (EditText) view;
            System.out.println(indent + "[field] hint=\"" + field.getHint() + "\" text=\"" + field.getText() + "\"");
        } else if (view instanceof Button) {
            System.out.println(indent + "[button] " + ((Button) view).getText());
        } else if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(indent + "[text] " + ((TextView) view).getText());
        } else if (view instanceof android.widget.ImageButton) {
            System.out.println(indent + "[button] " + view.getClass().getSimpleName());
        }
        // Children of a group are printed even when the group itself printed nothing.
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
