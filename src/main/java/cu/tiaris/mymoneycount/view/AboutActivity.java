/*
 * Shows the app's About screen by inflating its layout, binding the required views and filling the
 * about view with texts, images, links and an email address. onCreate looks up each required child
 * in order and throws as soon as one is absent, naming the missing ID. Only once every view is
 * found does it set the content view, the toolbar as action bar and the about details. The up
 * arrow closes the screen, and getBinding is the guarded accessor every step after binding goes
 * through.
 */
package cu.tiaris.mymoneycount.view;

import bindings.AboutBinding;

import androidx.viewbinding.ViewBindings;

import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

import cu.tiaris.aboutlibrary.view.AboutLayout;
import cu.tiaris.mymoneycount.R;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

public final class AboutActivity extends AppCompatActivity {
    /**
     * Null until onCreate binds the layout; read it through getBinding, which throws while it is
     * still unset.
     */
    public AboutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent, so it becomes the activity's root view once setContentView
        // runs.
        View view = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        // Bind the layout, failing on the first missing view
        int missingId = R.id.appBarLayout;
        // The app bar is only checked for presence and is not kept in the binding.
        if ((AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout) != null) {
            // missingId always holds the ID being looked up next, so a failed lookup reports that
            // exact view in the exception below.
            missingId = R.id.aboutLayout;
            AboutLayout foundAboutLayout = ViewBindings.findChildViewById(view, R.id.aboutLayout);
            if (foundAboutLayout != null) {
                missingId = R.id.toolbar;
                MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    // The root is cast to ConstraintLayout, so the layout's top element must be
                    // one.
                    this.binding = new AboutBinding((ConstraintLayout) view, foundAboutLayout, toolbar);
                    setContentView(getBinding().root);
                    setSupportActionBar(getBinding().toolbar);
                    ActionBar supportActionBar = getSupportActionBar();
                    // Throws if no action bar was installed; setSupportActionBar just above makes
                    // one from the toolbar.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(supportActionBar);
                    // Shows the up arrow, which onSupportNavigateUp handles.
                    supportActionBar.setDisplayHomeAsUpEnabled(true);

                    Drawable logo = getDrawable(R.drawable.app_logo);
                    // getDrawable can return null, and the about view setters need a non-null
                    // image, so this fails early.
                    kotlin.jvm.internal.Intrinsics.checkNotNull(logo);
                    getBinding().aboutLayout.setLogoApp(logo);

                    Drawable avatar = getDrawable(R.drawable.avatar_dev);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(avatar);
                    getBinding().aboutLayout.setAvatarDev(avatar);

                    String appName = getString(R.string.app_name);
                    // Throws with the given message if the string lookup came back null.
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appName, "getString(...)");
                    getBinding().aboutLayout.setNameApp(appName);

                    getBinding().aboutLayout.setVersionNameApp("2.2.1");

                    String appDescription = getString(R.string.about_description_app);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(appDescription, "getString(...)");
                    getBinding().aboutLayout.setDescriptionApp(appDescription);

                    String devName = getString(R.string.about_name_dev);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(devName, "getString(...)");
                    getBinding().aboutLayout.setNameDev(devName);

                    String devUser = getString(R.string.about_user_dev);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(devUser, "getString(...)");
                    getBinding().aboutLayout.setUserDev(devUser);

                    String devDescription = getString(R.string.about_description_dev);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(devDescription, "getString(...)");
                    getBinding().aboutLayout.setDescriptionDev(devDescription);

                    Uri appWebsiteUri = Uri.parse("https://developer.example/my-money-count/");
                    Uri appApklisUri = Uri.parse("https://apklis.cu/application/cu.tiaris.mymoneycount");
                    Uri appTodusUri = Uri.parse("https://chat.todus.cu/example-group");
                    Uri appTelegramUri = Uri.parse("https://t.me/+exampleGroup");
                    Uri devGithubUri = Uri.parse("https://github.com/example-dev");
                    Uri devWebsiteUri = Uri.parse("https://developer.example/");
                    Uri devApklisUri = Uri.parse("https://apklis.cu/developer/example-dev");
                    Uri devLinkedinUri = Uri.parse("https://www.linkedin.com/in/example-dev");
                    Uri devFacebookUri = Uri.parse("https://www.facebook.com/example-dev");
                    Uri devTwitterUri = Uri.parse("https://twitter.com/example-dev");
                    // Read once into a local so the block below doesn't fetch the binding again
                    // for each link.
                    AboutLayout aboutLayout = getBinding().aboutLayout;
                    // Store each link and show its button
                    if (appWebsiteUri != null) {
                        aboutLayout.appWebsiteUri = appWebsiteUri;
                        aboutLayout.appWebsiteButton.setVisibility(View.VISIBLE);
                    }
                    if (appApklisUri != null) {
                        aboutLayout.appApklisUri = appApklisUri;
                        aboutLayout.appApklisButton.setVisibility(View.VISIBLE);
                    }
                    if (appTodusUri != null) {
                        aboutLayout.appTodusUri = appTodusUri;
                        aboutLayout.appTodusButton.setVisibility(View.VISIBLE);
                    }
                    if (appTelegramUri != null) {
                        aboutLayout.appTelegramUri = appTelegramUri;
                        aboutLayout.appTelegramButton.setVisibility(View.VISIBLE);
                    }
                    if (devGithubUri != null) {
                        aboutLayout.devGithubUri = devGithubUri;
                        aboutLayout.devGithubButton.setVisibility(View.VISIBLE);
                    }
                    if (devWebsiteUri != null) {
                        aboutLayout.devWebsiteUri = devWebsiteUri;
                        aboutLayout.devWebsiteButton.setVisibility(View.VISIBLE);
                    }
                    if (devApklisUri != null) {
                        aboutLayout.devApklisUri = devApklisUri;
                        aboutLayout.devApklisButton.setVisibility(View.VISIBLE);
                    }
                    if (devLinkedinUri != null) {
                        aboutLayout.devLinkedinUri = devLinkedinUri;
                        aboutLayout.devLinkedinButton.setVisibility(View.VISIBLE);
                    }
                    if (devFacebookUri != null) {
                        aboutLayout.devFacebookUri = devFacebookUri;
                        aboutLayout.devFacebookButton.setVisibility(View.VISIBLE);
                    }
                    if (devTwitterUri != null) {
                        aboutLayout.devTwitterUri = devTwitterUri;
                        aboutLayout.devTwitterButton.setVisibility(View.VISIBLE);
                    }
                    // The email is set without a check, so its button is always shown.
                    aboutLayout.devEmail = "dev@developer.example";
                    aboutLayout.devEmailButton.setVisibility(View.VISIBLE);
                    // Returning here skips the failure path below, which is reached only when a
                    // lookup fails.
                    return;
                }
            }
        }
        // Turns the numeric ID into its resource name, for example a missing toolbar is reported
        // by its qualified name.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The up arrow returns to the screen that opened this one.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        // True tells the framework the up event was handled.
        return true;
    }

    public final AboutBinding getBinding() {
        AboutBinding aboutBinding = this.binding;
        if (aboutBinding != null) {
            return aboutBinding;
        }
        // Throws for the unset binding; the throw below is never reached but ends the method for
        // the compiler.
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
