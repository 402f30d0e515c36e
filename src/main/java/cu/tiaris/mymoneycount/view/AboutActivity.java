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

/**
 * The about screen fills one AboutLayout with app and developer text, the logo, the avatar and
 * link buttons.
 */
public final class AboutActivity extends AppCompatActivity {
    public AboutBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_about, null, false);
        // Bind the layout, failing on the first missing view
        int missingId = R.id.appBarLayout;
        // missingId is updated before each lookup, so the exception after this chain names the
        // first view that was absent.
        if ((AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout) != null) {
            missingId = R.id.aboutLayout;
            AboutLayout foundAboutLayout = (AboutLayout) ViewBindings.findChildViewById(view, R.id.aboutLayout);
            if (foundAboutLayout != null) {
                missingId = R.id.toolbar;
                MaterialToolbar toolbar = (MaterialToolbar) ViewBindings.findChildViewById(view, R.id.toolbar);
                if (toolbar != null) {
                    this.binding = new AboutBinding((ConstraintLayout) view, foundAboutLayout, toolbar);
                    // getBinding throws while binding is null, so every getBinding call must come
                    // after the assignment above.
                    setContentView((ConstraintLayout) getBinding().root);
                    setSupportActionBar((MaterialToolbar) getBinding().toolbar);
                    ActionBar supportActionBar = getSupportActionBar();
                    kotlin.jvm.internal.Intrinsics.checkNotNull(supportActionBar);
                    supportActionBar.setDisplayHomeAsUpEnabled(true);

                    Drawable drawable = getDrawable(R.drawable.app_logo);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(drawable);
                    ((AboutLayout) getBinding().aboutLayout).setLogoApp(drawable);

                    Drawable drawable2 = getDrawable(R.drawable.avatar_dev);
                    kotlin.jvm.internal.Intrinsics.checkNotNull(drawable2);
                    ((AboutLayout) getBinding().aboutLayout).setAvatarDev(drawable2);

                    String string = getString(R.string.app_name);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                    ((AboutLayout) getBinding().aboutLayout).setNameApp(string);

                    ((AboutLayout) getBinding().aboutLayout).setVersionNameApp("2.2.1");

                    String string2 = getString(R.string.about_description_app);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
                    ((AboutLayout) getBinding().aboutLayout).setDescriptionApp(string2);

                    String string3 = getString(R.string.about_name_dev);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
                    ((AboutLayout) getBinding().aboutLayout).setNameDev(string3);

                    String string4 = getString(R.string.about_user_dev);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
                    ((AboutLayout) getBinding().aboutLayout).setUserDev(string4);

                    String string5 = getString(R.string.about_description_dev);
                    kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
                    ((AboutLayout) getBinding().aboutLayout).setDescriptionDev(string5);

                    AboutBinding aboutBinding = getBinding();
                    // Uri.parse returns a non-null Uri for any non-null string, so each null check
                    // below passes and every link button is shown.
                    Uri parse = Uri.parse("https://developer.example/my-money-count/");
                    Uri parse2 = Uri.parse("https://apklis.cu/application/cu.tiaris.mymoneycount");
                    Uri parse3 = Uri.parse("https://chat.todus.cu/example-group");
                    Uri parse4 = Uri.parse("https://t.me/+exampleGroup");
                    Uri parse5 = Uri.parse("https://github.com/example-dev");
                    Uri parse6 = Uri.parse("https://developer.example/");
                    Uri parse7 = Uri.parse("https://apklis.cu/developer/example-dev");
                    Uri parse8 = Uri.parse("https://www.linkedin.com/in/example-dev");
                    Uri parse9 = Uri.parse("https://www.facebook.com/example-dev");
                    Uri parse10 = Uri.parse("https://twitter.com/example-dev");
                    AboutLayout aboutLayout = (AboutLayout) aboutBinding.aboutLayout;
                    // Store each link and show its button
                    if (parse != null) {
                        aboutLayout.appWebsiteUri = parse;
                        aboutLayout.appWebsiteButton.setVisibility(View.VISIBLE);
                    }
                    if (parse2 != null) {
                        aboutLayout.appApklisUri = parse2;
                        aboutLayout.appApklisButton.setVisibility(View.VISIBLE);
                    }
                    if (parse3 != null) {
                        aboutLayout.appTodusUri = parse3;
                        aboutLayout.appTodusButton.setVisibility(View.VISIBLE);
                    }
                    if (parse4 != null) {
                        aboutLayout.appTelegramUri = parse4;
                        aboutLayout.appTelegramButton.setVisibility(View.VISIBLE);
                    }
                    if (parse5 != null) {
                        aboutLayout.devGithubUri = parse5;
                        aboutLayout.devGithubButton.setVisibility(View.VISIBLE);
                    }
                    if (parse6 != null) {
                        aboutLayout.devWebsiteUri = parse6;
                        aboutLayout.devWebsiteButton.setVisibility(View.VISIBLE);
                    }
                    if (parse7 != null) {
                        aboutLayout.devApklisUri = parse7;
                        aboutLayout.devApklisButton.setVisibility(View.VISIBLE);
                    }
                    if (parse8 != null) {
                        aboutLayout.devLinkedinUri = parse8;
                        aboutLayout.devLinkedinButton.setVisibility(View.VISIBLE);
                    }
                    if (parse9 != null) {
                        aboutLayout.devFacebookUri = parse9;
                        aboutLayout.devFacebookButton.setVisibility(View.VISIBLE);
                    }
                    if (parse10 != null) {
                        aboutLayout.devTwitterUri = parse10;
                        aboutLayout.devTwitterButton.setVisibility(View.VISIBLE);
                    }
                    // The email has no null check, so its button is shown unconditionally.
                    aboutLayout.devEmail = "dev@developer.example";
                    aboutLayout.devEmailButton.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }
        // This line is reached only when a lookup returned null. The message carries the resource
        // name stored in missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The up arrow returns to the screen that opened this one.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }

    /**
     * Returns the binding assigned in onCreate. It never returns null: before that assignment the
     * call fails instead.
     */
    public final AboutBinding getBinding() {
        AboutBinding aboutBinding = this.binding;
        if (aboutBinding != null) {
            return aboutBinding;
        }
        kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
