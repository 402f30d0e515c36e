package cu.tiaris.aboutlibrary.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * About view: the app's logo, name, version and description, the developer's avatar, name, user and
 * description, and link buttons that stay hidden until a link is set.
 */
public class AboutLayout extends LinearLayout {
    public Uri appWebsiteUri, appApklisUri, appTodusUri, appTelegramUri;
    public Uri devGithubUri, devWebsiteUri, devApklisUri, devLinkedinUri, devFacebookUri, devTwitterUri;
    public String devEmail;

    private final ImageView logoApp, avatarDev;
    private final TextView nameApp, versionNameApp, descriptionApp, nameDev, userDev, descriptionDev;
    public final Button appWebsiteButton, appApklisButton, appTodusButton, appTelegramButton;
    public final Button devGithubButton, devWebsiteButton, devApklisButton, devLinkedinButton, devFacebookButton,
            devTwitterButton, devEmailButton;

    public AboutLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        logoApp = addImage();
        nameApp = addText(22);
        versionNameApp = addText(14);
        descriptionApp = addText(16);
        appWebsiteButton = addButton("Sitio web");
        appApklisButton = addButton("Apklis");
        appTodusButton = addButton("toDus");
        appTelegramButton = addButton("Telegram");
        avatarDev = addImage();
        nameDev = addText(20);
        userDev = addText(14);
        descriptionDev = addText(16);
        devGithubButton = addButton("GitHub");
        devWebsiteButton = addButton("Sitio web");
        devApklisButton = addButton("Apklis");
        devLinkedinButton = addButton("LinkedIn");
        devFacebookButton = addButton("Facebook");
        devTwitterButton = addButton("Twitter");
        devEmailButton = addButton("Correo");
    }

    private ImageView addImage() {
        ImageView image = new ImageView(getContext());
        addView(image, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return image;
    }

    private TextView addText(float size) {
        TextView text = new TextView(getContext());
        text.setTextSize(size);
        text.setGravity(Gravity.CENTER);
        addView(text, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return text;
    }

    private Button addButton(String label) {
        Button button = new Button(getContext());
        button.setText(label);
        button.setVisibility(View.GONE);
        button.setOnClickListener(this::onLinkClick);
        addView(button, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    private void onLinkClick(View button) {
        Intent intent;
        if (button == devEmailButton) {
            intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + devEmail));
        } else {
            intent = new Intent(Intent.ACTION_VIEW, linkOf(button));
        }
        getContext().startActivity(intent);
    }

    private Uri linkOf(View button) {
        if (button == appWebsiteButton) return appWebsiteUri;
        if (button == appApklisButton) return appApklisUri;
        if (button == appTodusButton) return appTodusUri;
        if (button == appTelegramButton) return appTelegramUri;
        if (button == devGithubButton) return devGithubUri;
        if (button == devWebsiteButton) return devWebsiteUri;
        if (button == devApklisButton) return devApklisUri;
        if (button == devLinkedinButton) return devLinkedinUri;
        if (button == devFacebookButton) return devFacebookUri;
        return devTwitterUri;
    }

    public void setLogoApp(Drawable drawable) {
        logoApp.setImageDrawable(drawable);
    }

    public void setAvatarDev(Drawable drawable) {
        avatarDev.setImageDrawable(drawable);
    }

    public void setNameApp(String text) {
        nameApp.setText(text);
    }

    public void setVersionNameApp(String text) {
        versionNameApp.setText(text);
    }

    public void setDescriptionApp(String text) {
        descriptionApp.setText(text);
    }

    public void setNameDev(String text) {
        nameDev.setText(text);
    }

    public void setUserDev(String text) {
        userDev.setText(text);
    }

    public void setDescriptionDev(String text) {
        descriptionDev.setText(text);
    }
}
