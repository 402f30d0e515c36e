/*
 * Holds the purchase screen's views as public final fields, set once through the constructor, so
 * screen code reaches each view directly instead of looking it up again. The class does no lookup
 * or inflation of its own, so every view must already exist when it is built.
 */
package databinding;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of layout activity_paid, looked up by PaidActivity.
 */
public final class ActivityPaidBinding {
    public final ConstraintLayout root;
    public final TextView headerText;
    public final Button copyButton;
    public final Button manualButton;
    public final Button purchaseButton;
    public final Button planSummaryButton;
    public final MaterialCardView monthlyCard;
    public final MaterialCardView quarterlyCard;
    public final MaterialCardView yearlyCard;
    public final CircularProgressIndicator progressIndicator;
    public final TextInputLayout merchantOpIdLayout;
    public final TextInputLayout phoneLayout;
    public final NestedScrollView formLayout;
    public final WebView webView;

    /**
     * Arguments are stored as given, with no null check. Many share a type (four Buttons, three
     * cards, two TextInputLayouts), so swapping two of them still compiles and silently wires the
     * wrong view to a field.
     */
    public ActivityPaidBinding(ConstraintLayout root, TextView headerText, Button copyButton,
            Button manualButton, Button purchaseButton, Button planSummaryButton,
            MaterialCardView monthlyCard, MaterialCardView quarterlyCard, MaterialCardView yearlyCard,
            CircularProgressIndicator progressIndicator, TextInputLayout merchantOpIdLayout,
            TextInputLayout phoneLayout, NestedScrollView formLayout, WebView webView) {
        this.root = root;
        this.headerText = headerText;
        this.copyButton = copyButton;
        this.manualButton = manualButton;
        this.purchaseButton = purchaseButton;
        this.planSummaryButton = planSummaryButton;
        this.monthlyCard = monthlyCard;
        this.quarterlyCard = quarterlyCard;
        this.yearlyCard = yearlyCard;
        this.progressIndicator = progressIndicator;
        this.merchantOpIdLayout = merchantOpIdLayout;
        this.phoneLayout = phoneLayout;
        this.formLayout = formLayout;
        this.webView = webView;
    }

    /**
     * Returns the root passed to the constructor, unchanged.
     */
    public ConstraintLayout getRoot() {
        return root;
    }
}
