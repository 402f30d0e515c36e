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
 * Views of layout activity_paid, looked up by PaidActivity. The callers name some views
 * differently, so those views are also reachable under their other names.
 */
public final class ActivityPaidBinding {
    public final ConstraintLayout root;
    public final ConstraintLayout rootLayout;
    public final ConstraintLayout main;
    public final TextView headerText;
    public final Button firstActionButton;
    public final Button secondActionButton;
    public final Button purchaseButton;
    public final Button planSummaryButton;
    public final MaterialCardView firstPlanCard;
    public final MaterialCardView secondPlanCard;
    public final MaterialCardView thirdPlanCard;
    public final CircularProgressIndicator progressIndicator;
    public final CircularProgressIndicator progressBar;
    public final CircularProgressIndicator loadingView;
    public final CircularProgressIndicator paymentProgress;
    public final TextInputLayout firstInputLayout;
    public final TextInputLayout merchantOpIdLayout;
    public final TextInputLayout nameLayout;
    public final TextInputLayout secondInputLayout;
    public final TextInputLayout phoneLayout;
    public final TextInputLayout nomberLayout;
    public final TextInputLayout textInputLayout;
    public final NestedScrollView scrollView;
    public final NestedScrollView formLayout;
    public final WebView webView;

    public ActivityPaidBinding(ConstraintLayout root, TextView headerText, Button firstActionButton,
            Button secondActionButton, Button purchaseButton, Button planSummaryButton,
            MaterialCardView firstPlanCard, MaterialCardView secondPlanCard, MaterialCardView thirdPlanCard,
            CircularProgressIndicator progressIndicator, TextInputLayout firstInputLayout,
            TextInputLayout secondInputLayout, NestedScrollView scrollView, WebView webView) {
        this.root = root;
        this.rootLayout = root;
        this.main = root;
        this.headerText = headerText;
        this.firstActionButton = firstActionButton;
        this.secondActionButton = secondActionButton;
        this.purchaseButton = purchaseButton;
        this.planSummaryButton = planSummaryButton;
        this.firstPlanCard = firstPlanCard;
        this.secondPlanCard = secondPlanCard;
        this.thirdPlanCard = thirdPlanCard;
        this.progressIndicator = progressIndicator;
        this.progressBar = progressIndicator;
        this.loadingView = progressIndicator;
        this.paymentProgress = progressIndicator;
        this.firstInputLayout = firstInputLayout;
        this.merchantOpIdLayout = firstInputLayout;
        this.nameLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.phoneLayout = secondInputLayout;
        this.nomberLayout = secondInputLayout;
        this.textInputLayout = secondInputLayout;
        this.scrollView = scrollView;
        this.formLayout = scrollView;
        this.webView = webView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
