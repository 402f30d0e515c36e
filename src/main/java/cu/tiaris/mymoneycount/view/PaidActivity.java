/*
 * Sets up a plan-purchase screen: onCreate checks that every required view exists in the inflated
 * layout, then wraps them in a binding. It obtains two activity-scoped view models and starts a
 * token fetch on one of them. It then wires observers and click listeners that call back into this
 * activity. updatePlanSelection redraws the three plan cards and the summary button from the
 * selectedPlan field, so any code that changes selectedPlan must call it afterwards. showError and
 * hideProgress give other code simple feedback actions. Each method that touches binding works
 * only after onCreate has built it.
 */
package cu.tiaris.mymoneycount.view;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;

import androidx.appcompat.app.AppCompatActivity;

import androidx.viewbinding.ViewBindings;

import clientconfig.ClientConfig;
import clientconfig.ClientConfigBuilder;
import config.Environment;

import kotlin.collections.ArraysKt;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import cu.uci.android.apklis_license_validator.ApklisLicenseValidator;

import databinding.ActivityPaidBinding;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;

import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import androidx.lifecycle.viewmodel.CreationExtras;

import app.history.SwitchClickListener;

import app.cuenta.LicenseViewModel;
import app.cuenta.FetchAccessTokenKt;
import app.cuenta.StateViewModel;

import app.ui.listeners.ErrorClearWatcher;
import app.ui.listeners.DelegatingObserver;
import app.ui.listeners.PaidClickListener;
import app.ui.listeners.PaidLambda;
import paid.PlanWhenMappings;
import app.ui.listeners.ActivityClickListener;
import app.ui.listeners.SubscriptionPeriod;

import purchase.PurchaseState;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.NoWhenBranchMatchedException;
import cu.tiaris.mymoneycount.R;


public final class PaidActivity extends AppCompatActivity {
    public static final int DEFAULT_VALUE = 0;
    public LicenseViewModel countsClientViewModel;
    public StateViewModel viewModel;
    public ApklisLicenseValidator licenseValidator;
    /**
     * Stays null until some listener assigns it. updatePlanSelection treats null as "nothing
     * chosen yet" and highlights no card.
     */
    public SubscriptionPeriod selectedPlan;
    /**
     * Set once near the end of the view checks in onCreate; hideProgress and updatePlanSelection
     * dereference it, so calling them earlier throws NullPointerException.
     */
    public ActivityPaidBinding binding;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With a null parent and attachToParent false, the root gets no layout params from a
        // parent; setContentView attaches it later.
        View view = getLayoutInflater().inflate(R.layout.activity_paid, null, false);
        // Before each lookup, missingId is set to the id about to be checked, so the first null
        // result leaves that id here for the error message below. For example, if button_manual is
        // absent, the nesting ends with missingId equal to R.id.button_manual and the throw at the
        // end names it.
        int missingId = R.id.header_text;
        TextView headerText = ViewBindings.findChildViewById(view, R.id.header_text);
        if (headerText != null) {
            missingId = R.id.button_copy;
            Button copyButton = ViewBindings.findChildViewById(view, R.id.button_copy);
            if (copyButton != null) {
                missingId = R.id.button_manual;
                Button manualButton = ViewBindings.findChildViewById(view, R.id.button_manual);
                if (manualButton != null) {
                    missingId = R.id.button_pay;
                    Button purchaseButton = ViewBindings.findChildViewById(view, R.id.button_pay);
                    if (purchaseButton != null) {
                        missingId = R.id.button_plan;
                        Button planSummaryButton = ViewBindings.findChildViewById(view, R.id.button_plan);
                        if (planSummaryButton != null) {
                            missingId = R.id.card_monthly;
                            MaterialCardView monthlyCard = ViewBindings.findChildViewById(view, R.id.card_monthly);
                            if (monthlyCard != null) {
                                missingId = R.id.card_quarterly;
                                MaterialCardView quarterlyCard = ViewBindings.findChildViewById(view, R.id.card_quarterly);
                                if (quarterlyCard != null) {
                                    missingId = R.id.card_yearly;
                                    MaterialCardView yearlyCard = ViewBindings.findChildViewById(view, R.id.card_yearly);
                                    if (yearlyCard != null) {
                                        missingId = R.id.progress_indicator;
                                        CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(view,
                                                R.id.progress_indicator);
                                        if (progressIndicator != null) {
                                            missingId = R.id.merchant_op_layout;
                                            TextInputLayout merchantOpIdLayout = ViewBindings.findChildViewById(view, R.id.merchant_op_layout);
                                            if (merchantOpIdLayout != null) {
                                                missingId = R.id.phone_layout;
                                                TextInputLayout phoneLayout = ViewBindings.findChildViewById(view, R.id.phone_layout);
                                                if (phoneLayout != null) {
                                                    missingId = R.id.scroll_view;
                                                    NestedScrollView formLayout = ViewBindings.findChildViewById(view, R.id.scroll_view);
                                                    if (formLayout != null) {
                                                        missingId = R.id.tv_enzona;
                                                        // The five tv_* views are only checked for presence;
                                                        // they are not passed to the binding.
                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_enzona) != null) {
                                                            missingId = R.id.tv_plan_monthly;
                                                            if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_plan_monthly) != null) {
                                                                missingId = R.id.tv_plan_quarterly;
                                                                if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_plan_quarterly) != null) {
                                                                    missingId = R.id.tv_plan_yearly;
                                                                    if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_plan_yearly) != null) {
                                                                        missingId = R.id.tv_transfer;
                                                                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_transfer) != null) {
                                                                            missingId = R.id.web_view;
                                                                            WebView webView = ViewBindings.findChildViewById(view,
                                                                                    R.id.web_view);
                                                                            if (webView != null) {
                                                                                // The cast assumes the layout's root element is a
                                                                                // ConstraintLayout; any other root type makes this
                                                                                // line throw ClassCastException.
                                                                                ConstraintLayout root = (ConstraintLayout) view;
                                                                                this.binding = new ActivityPaidBinding(root,
                                                                                        headerText, copyButton, manualButton, purchaseButton,
                                                                                        planSummaryButton, monthlyCard, quarterlyCard, yearlyCard, progressIndicator,
                                                                                        merchantOpIdLayout, phoneLayout, formLayout, webView);
                                                                                // The already-inflated root becomes the content
                                                                                // view, so the binding's views are the ones on
                                                                                // screen.
                                                                                setContentView(root);

                                                                                ViewModelStore countsStore = getViewModelStore();
                                                                                ViewModelProvider.Factory countsFactory = getDefaultViewModelProviderFactory();
                                                                                CreationExtras countsExtras = getDefaultViewModelCreationExtras();
                                                                                // This provider is built on the activity's own
                                                                                // ViewModelStore, so the instance it returns
                                                                                // outlives configuration changes and is cleared only
                                                                                // when the activity finishes for good.
                                                                                ViewModelProvider countsProvider = new ViewModelProvider(countsStore, countsFactory, countsExtras);
                                                                                KClass countsClass = Reflection.getOrCreateKotlinClass(LicenseViewModel.class);
                                                                                String countsName = countsClass.getQualifiedName();
                                                                                // getQualifiedName returns null for local or
                                                                                // anonymous classes, which would leave no stable key
                                                                                // to store the instance under.
                                                                                if (countsName == null) {
                                                                                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                                                }
                                                                                // The key is the default prefix plus the class name,
                                                                                // the same form ViewModelProvider.get(Class) builds,
                                                                                // so other lookups of LicenseViewModel on this
                                                                                // activity share this instance.
                                                                                countsClientViewModel = countsProvider.get(
                                                                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                                                        .concat(countsName), LicenseViewModel.class);

                                                                                // A second provider over the same store. Because the
                                                                                // key uses a different class name, it yields a
                                                                                // separate StateViewModel instance.
                                                                                ViewModelStore paidStore = getViewModelStore();
                                                                                ViewModelProvider.Factory paidFactory = getDefaultViewModelProviderFactory();
                                                                                CreationExtras paidExtras = getDefaultViewModelCreationExtras();
                                                                                ViewModelProvider paidProvider = new ViewModelProvider(paidStore, paidFactory, paidExtras);
                                                                                KClass paidClass = Reflection.getOrCreateKotlinClass(StateViewModel.class);
                                                                                String paidName = paidClass.getQualifiedName();
                                                                                if (paidName == null) {
                                                                                    throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
                                                                                }
                                                                                viewModel = paidProvider.get(
                                                                                        "androidx.lifecycle.ViewModelProvider.DefaultKey:"
                                                                                        .concat(paidName), StateViewModel.class);

                                                                                // The holder lets the purchase button listener at
                                                                                // the end of onCreate read the same PurchaseState
                                                                                // object created here, through a reference rather
                                                                                // than a captured local.
                                                                                ObjectRef purchaseStateRef = new ObjectRef();
                                                                                PurchaseState purchaseState = new PurchaseState(this);
                                                                                purchaseStateRef.element = purchaseState;
                                                                                // A purchase already marked completed disables the
                                                                                // button at startup; its click listener is still
                                                                                // attached below.
                                                                                if (purchaseState.completed) {
                                                                                    binding.purchaseButton.setEnabled(false);
                                                                                }

                                                                                ClientConfigBuilder configBuilder = ClientConfig.INSTANCE.newBuilder();
                                                                                configBuilder.environment = Environment.OFFICIAL;
                                                                                configBuilder.clientId = "YOUR_CLIENT_ID";
                                                                                configBuilder.clientSecret = "YOUR_CLIENT_SECRET";
                                                                                configBuilder.appKey = "YOUR_APP_KEY";

                                                                                // Copying the field into a local fixes which view
                                                                                // model the coroutine lambda uses, even if the field
                                                                                // is reassigned later.
                                                                                StateViewModel paidViewModel = viewModel;
                                                                                // Loading is set VISIBLE before the token coroutine
                                                                                // starts, so observers see a known starting value.
                                                                                // setValue must run on the main thread, which holds
                                                                                // inside onCreate.
                                                                                paidViewModel.loadingLiveData.setValue(View.VISIBLE);
                                                                                // viewModelScope ties the coroutine to the view
                                                                                // model's lifetime, so it survives activity
                                                                                // recreation and is cancelled only when the view
                                                                                // model is cleared. CoroutineStart.DEFAULT schedules
                                                                                // it at once, and the lambda passes its continuation
                                                                                // straight to FetchAccessToken.
                                                                                BuildersKt.launch(ViewModelKt.getViewModelScope(paidViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> FetchAccessTokenKt.FetchAccessToken(paidViewModel, c));

                                                                                // getEditText returns the field inside the
                                                                                // TextInputLayout. Each layout must contain one, or
                                                                                // the listener call on the next line throws
                                                                                // NullPointerException.
                                                                                TextView merchantOpIdText = binding.merchantOpIdLayout.getEditText();
                                                                                // The merchant field and the phone field each get
                                                                                // their own watcher, told apart by the integers 0
                                                                                // and 1.
                                                                                merchantOpIdText.addTextChangedListener(new ErrorClearWatcher(this, 0));
                                                                                TextView phoneText = binding.phoneLayout.getEditText();
                                                                                phoneText.addTextChangedListener(new ErrorClearWatcher(this,
                                                                                        1));

                                                                                // Observing with this activity as lifecycle owner
                                                                                // delivers values only while it is at least started
                                                                                // and drops the observer on destroy. Each newly
                                                                                // created activity therefore re-registers here
                                                                                // without leaking the old one.
                                                                                LiveData statusLiveData = countsClientViewModel.statusLiveData;
                                                                                // The handlers for status and messages get distinct
                                                                                // integers, 0 and 1, but both are wrapped in a
                                                                                // DelegatingObserver with the same integer, 2.
                                                                                PaidLambda statusHandler = new PaidLambda(this, 0);
                                                                                statusLiveData.observe(this, new DelegatingObserver(statusHandler, 2));
                                                                                LiveData messageLiveData = countsClientViewModel.messageLiveData;
                                                                                PaidLambda messageHandler = new PaidLambda(this, 1);
                                                                                messageLiveData.observe(this, new DelegatingObserver(messageHandler, 2));

                                                                                // Unlike the other listeners, the header listener
                                                                                // gets no reference to this activity.
                                                                                binding.headerText.setOnClickListener(new ActivityClickListener(1));
                                                                                binding.manualButton.setOnClickListener(new PaidClickListener(this, 2));
                                                                                binding.copyButton.setOnClickListener(new PaidClickListener(this, 3));
                                                                                licenseValidator = new ApklisLicenseValidator();
                                                                                // Runs once before the card listeners exist. On a
                                                                                // fresh instance selectedPlan is null, so every card
                                                                                // is reset and the summary button shows the
                                                                                // select_plan text. selectedPlan is not written to
                                                                                // savedInstanceState here, so a recreated activity
                                                                                // also starts with no plan chosen.
                                                                                updatePlanSelection();
                                                                                // The three plan cards get the integers 4, 5 and 0,
                                                                                // and the summary button gets 1, each with this
                                                                                // activity.
                                                                                binding.monthlyCard.setOnClickListener(new PaidClickListener(this, 4));
                                                                                binding.quarterlyCard.setOnClickListener(new PaidClickListener(this, 5));
                                                                                binding.yearlyCard.setOnClickListener(new PaidClickListener(this, 0));
                                                                                binding.planSummaryButton.setOnClickListener(new PaidClickListener(this, 1));
                                                                                // The purchase button gets the shared PurchaseState
                                                                                // holder created above.
                                                                                binding.purchaseButton.setOnClickListener(new SwitchClickListener(this, 2, purchaseStateRef));
                                                                                // Returning here skips the missing-view error, which
                                                                                // is reached only when a lookup above returned null.
                                                                                return;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName gives the full resource name of the view that was not found, in
        // package:type/entry form. That makes the message identify the absent view.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * GONE removes the indicator from layout entirely instead of just hiding it.
     */
    public final void hideProgress() {
        // Reads binding, so it must not be called before onCreate has finished building it.
        binding.progressIndicator.setVisibility(View.GONE);
    }

    /**
     * Shows a modal dialog titled Error with the given message and a single Aceptar button. A null
     * click listener means pressing the button only dismisses the dialog.
     */
    public final void showError(String message) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(this);
        builder.setTitle("Error");
        builder.setMessage(message);
        builder.setPositiveButton("Aceptar", null);
        builder.create().show();
    }

    public final void updatePlanSelection() {
        // Cards are listed in monthly, quarterly, yearly order so the reset loop below covers all
        // three.
        MaterialCardView[] cards = new MaterialCardView[3];
        cards[0] = binding.monthlyCard;
        cards[1] = binding.quarterlyCard;
        cards[2] = binding.yearlyCard;
        // Reset every card before highlighting the selected plan
        for (MaterialCardView card : ArraysKt.asList(cards)) {
            // A width of 0 removes the outline, so a card selected earlier loses its highlight
            // before the current choice is drawn.
            card.setStrokeWidth(0);
            card.setCardBackgroundColor(getColor(R.color.card_background));
        }
        // The field is read once into a local so the branch chosen below matches a single value of
        // selectedPlan.
        SubscriptionPeriod plan = selectedPlan;
        int branch;
        if (plan == null) {
            branch = -1;
        } else {
            // SWITCH_MAP converts the plan's ordinal into a case number from 1 to 3. An ordinal
            // whose entry holds anything else falls into the default case and throws
            // NoWhenBranchMatchedException.
            branch = PlanWhenMappings.SWITCH_MAP[plan.ordinal()];
        }
        switch (branch) {
            case -1:
                break;
            case 1:
                // setStrokeWidth takes pixels, so the selected card gets a 4-pixel outline in the
                // primary color over the card_selected background. For example, with a plan mapped
                // to 2, only the quarterly card is drawn this way and the other two keep the reset
                // look.
                this.binding.monthlyCard.setStrokeWidth(4);
                this.binding.monthlyCard.setCardBackgroundColor(getColor(R.color.card_selected));
                this.binding.monthlyCard.setStrokeColor(getColor(R.color.primary));
                break;
            case 2:
                this.binding.quarterlyCard.setStrokeWidth(4);
                this.binding.quarterlyCard.setCardBackgroundColor(getColor(R.color.card_selected));
                this.binding.quarterlyCard.setStrokeColor(getColor(R.color.primary));
                break;
            case 3:
                this.binding.yearlyCard.setStrokeWidth(4);
                this.binding.yearlyCard.setCardBackgroundColor(getColor(R.color.card_selected));
                this.binding.yearlyCard.setStrokeColor(getColor(R.color.primary));
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        String text;
        if (selectedPlan != null) {
            // The summary is built as the purchase string, a space, the plan's label, " - ", then
            // its price, all taken from string resources. It reads the field again rather than the
            // local; within this one main-thread call both hold the same value.
            text = getString(R.string.purchase) + " " + getString(selectedPlan.labelRes) + " - " + getString(selectedPlan.priceRes);
        } else {
            // With no plan chosen, the button shows only the select_plan prompt.
            text = getString(R.string.select_plan);
        }
        binding.planSummaryButton.setText(text);
    }
}
