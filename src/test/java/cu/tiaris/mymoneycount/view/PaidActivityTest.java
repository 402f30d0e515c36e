/*
 * Robolectric tests that drive PaidActivity through its view binding: choosing a plan card, buying
 * through the licence path, the manual transfer form, and the Enzona payment page shown in a
 * WebView. Every activity comes from start(), which records its controller so close() can destroy
 * it after the test. Background work is awaited with waitFor, which alternates sleeping with
 * running the main looper. shows, snackbar and dialogMessage then read the outcome from the
 * visible view tree or from the latest dialog. deviceId() runs before each test and gives the
 * device the same ANDROID_ID that the ApklisAccount row reports.
 */
package cu.tiaris.mymoneycount.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import cu.tiaris.mymoneycount.R;
import databinding.ActivityPaidBinding;
import servers.EnzonaPaymentServer;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PaidActivityTest {

    /** The Apklis app's account provider, as on a device where the user is signed in to Apklis. */
    public static class ApklisAccount extends ContentProvider {
        public boolean onCreate() { return true; }
        /**
         * Ignores every argument, so each query returns the same single row. Its device_id equals
         * the ANDROID_ID that deviceId() stores, so the two values match in every test that
         * registers this provider.
         */
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"username", "device_id", "access_token", "code"});
            cursor.addRow(new Object[]{"cliente", "5a1d0e4c2b3f6a79", "account-token", "1"});
            return cursor;
        }
        /**
         * The remaining provider methods change nothing: getType and insert return null, and
         * delete and update report zero rows.
         */
        public String getType(Uri uri) { return null; }
        public Uri insert(Uri uri, ContentValues values) { return null; }
        public int delete(Uri uri, String selection, String[] args) { return 0; }
        public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    @Before
    public void deviceId() {
        // Runs before every test, because Robolectric gives each test a fresh application and
        // fresh settings.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5a1d0e4c2b3f6a79");
    }

    /**
     * Marks the active network as having internet and as validated. Only the licence purchase test
     * calls it, and the test without it gets the network error dialog instead.
     */
    private static void validatedNetwork() {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        // Applies the capabilities to whatever getActiveNetwork returns, so a capability lookup on
        // the active network sees both.
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    /**
     * Holds every controller built by start(), including the second screens some tests open, so
     * close() can tear all of them down.
     */
    private final java.util.List<ActivityController<PaidActivity>> started = new java.util.ArrayList<>();

    /** Closes the screens, so that a later test's night-mode switch does not recreate them. */
    @After
    public void close() {
        for (ActivityController<PaidActivity> controller : started) {
            // The controller moves through the lifecycle in order, so pause and stop have to come
            // before destroy.
            controller.pause().stop().destroy();
        }
    }

    private PaidActivity start() {
        // setup() takes the activity through create, start and resume and makes it visible; idling
        // the main looper then runs what those steps posted.
        ActivityController<PaidActivity> controller = Robolectric.buildActivity(PaidActivity.class).setup();
        started.add(controller);
        ShadowLooper.idleMainLooper();
        return controller.get();
    }

    /** Lets the background calls and the main looper run until done holds. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Runs at most 400 rounds: a 25 ms sleep lets other threads progress, then 50 ms of main
        // looper time runs their posted results. The loop ends as soon as done holds.
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            Thread.sleep(25);
            ShadowLooper.idleMainLooper(50, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
        // Checks once more after the loop, so a timeout fails the test here rather than at a later
        // assertion.
        assertTrue(done.getAsBoolean());
    }

    /** Whether a visible view under view shows text (snackbars are added to the activity's window). */
    private static boolean shows(View view, String text) {
        // A hidden or gone view hides its whole subtree, so nothing under it counts as shown.
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        // The text must match exactly; a TextView that only contains it does not count.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        // Depth-first search that stops at the first visible match.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    private static boolean snackbar(PaidActivity activity, int text) {
        // Starts at the window's decor view, because the snackbar is attached to the window rather
        // than to the binding's views.
        return shows(activity.getWindow().getDecorView(), activity.getString(text));
    }

    private static String dialogMessage() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Returns null when no dialog was ever shown or the latest one is dismissed. Otherwise the
        // cast expects the dialog to hold a TextView with android.R.id.message, as an AlertDialog
        // does.
        return dialog == null || !dialog.isShowing() ? null : ((TextView) dialog.findViewById(android.R.id.message)).getText().toString();
    }

    private static void type(com.google.android.material.textfield.TextInputLayout field, String text) {
        // Setting the text fires the field's text listeners, which is how typing clears an earlier
        // error in the validation test.
        field.getEditText().setText(text);
    }

    @Test
    public void choosingAPlanHighlightsItsCardAndNamesItOnTheButton() {
        PaidActivity activity = start();
        ActivityPaidBinding b = activity.binding;
        assertEquals(activity.getString(R.string.select_plan), b.planSummaryButton.getText().toString());
        b.monthlyCard.performClick();
        assertEquals("Comprar Mensual - 60 CUP", b.planSummaryButton.getText().toString());
        // A selected card gets a stroke width of 4, and choosing another card resets the previous
        // one to 0, so only one card is outlined at a time.
        assertEquals(4, b.monthlyCard.getStrokeWidth());
        b.yearlyCard.performClick();
        assertEquals("Comprar Anual - 500 CUP", b.planSummaryButton.getText().toString());
        assertEquals(0, b.monthlyCard.getStrokeWidth());
        assertEquals(0, b.quarterlyCard.getStrokeWidth());
        assertEquals(4, b.yearlyCard.getStrokeWidth());
        assertEquals(activity.getColor(R.color.card_selected), b.yearlyCard.getCardBackgroundColor().getDefaultColor());
        b.quarterlyCard.performClick();
        assertEquals("Comprar Trimestral - 150 CUP", b.planSummaryButton.getText().toString());
    }

    @Test
    public void buyingThePlanShowsProgressThenTheLicenceServersAnswer() throws Exception {
        validatedNetwork();
        // Registers the account provider under the authority the activity queries, before the
        // activity starts.
        Robolectric.setupContentProvider(ApklisAccount.class, "cu.uci.android.apklis.ApklisLicenseProvider");
        PaidActivity activity = start();
        activity.binding.quarterlyCard.performClick();
        activity.binding.planSummaryButton.performClick();
        // The progress indicator shows as soon as the button is clicked, before any answer
        // arrives.
        assertEquals(View.VISIBLE, activity.binding.progressIndicator.getVisibility());
        waitFor(() -> dialogMessage() != null);
        // The refusal arrives as a dialog whose message starts with the notify-the-developer
        // prefix and carries the refusal text. The indicator is then hidden again and the screen
        // stays open.
        assertTrue(dialogMessage().startsWith("Notificar a desarrollador "));
        assertTrue(dialogMessage().contains("Licence refused"));
        assertEquals(View.GONE, activity.binding.progressIndicator.getVisibility());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void buyingWithoutPlanOrNetworkSaysSoAndBuysNothing() {
        PaidActivity activity = start();
        // With no plan chosen, the click gives only a toast and no dialog is shown.
        activity.binding.planSummaryButton.performClick();
        assertEquals(activity.getString(R.string.select_a_plan), ShadowToast.getTextOfLatestToast());
        assertNull(dialogMessage());
        activity.binding.monthlyCard.performClick();
        // With a plan but without validatedNetwork(), the purchase stops at the network error
        // dialog and the indicator ends up hidden.
        activity.binding.planSummaryButton.performClick();
        assertEquals("Error de Red: Con\u00e9ctece a internet", dialogMessage());
        assertEquals(View.GONE, activity.binding.progressIndicator.getVisibility());
    }

    @Test
    public void manualTransferCopiesTheCardAndSendsTheLicenceRequest() throws Exception {
        PaidActivity activity = start();
        ActivityPaidBinding b = activity.binding;
        b.copyButton.performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copy button puts this fixed card number on the clipboard.
        assertEquals("1111-2222-3333-4444", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        waitFor(() -> snackbar(activity, R.string.card_copied));
        // A 13-character transaction number and an eight-digit phone pass validation, unlike the
        // shorter values in the next test.
        type(b.merchantOpIdLayout, "TMW1234567890");
        type(b.phoneLayout, "52345678");
        b.manualButton.performClick();
        // The request ends with the error_create_account snackbar, with both fields free of errors
        // and the indicator hidden.
        waitFor(() -> snackbar(activity, R.string.error_create_account));
        assertNull(b.merchantOpIdLayout.getError());
        assertNull(b.phoneLayout.getError());
        assertEquals(View.GONE, b.progressIndicator.getVisibility());
    }

    @Test
    public void manualTransferValidatesPhoneAndTransactionNumber() {
        PaidActivity activity = start();
        ActivityPaidBinding b = activity.binding;
        // Field errors for the transaction number are prefixed with the transaction_number label
        // and a colon.
        String field = activity.getString(R.string.transaction_number) + ": ";
        // Validation runs in order: the phone is checked first, then whether the transaction
        // number is present, then its length.
        type(b.phoneLayout, "1234");
        b.manualButton.performClick();
        assertEquals(activity.getString(R.string.phone_invalid), b.phoneLayout.getError().toString());
        type(b.phoneLayout, "52345678");
        // Typing a new value clears the error right away, before any further click.
        assertNull(b.phoneLayout.getError());
        b.manualButton.performClick();
        assertEquals(field + activity.getString(R.string.required), b.merchantOpIdLayout.getError().toString());
        // Eight characters are not enough, so this value fails with required_length, while the
        // 13-character one in the previous test passed.
        type(b.merchantOpIdLayout, "TMW12345");
        assertNull(b.merchantOpIdLayout.getError());
        b.manualButton.performClick();
        assertEquals(field + activity.getString(R.string.required_length), b.merchantOpIdLayout.getError().toString());
        // No invalid form reached the account request, so its snackbar never appears.
        assertFalse(snackbar(activity, R.string.error_create_account));
    }

    /** Types the phone, pays, and returns the payment page's client once the page is open. */
    private static WebViewClient openPaymentPage(PaidActivity activity) throws InterruptedException {
        type(activity.binding.phoneLayout, "52345678");
        activity.binding.purchaseButton.performClick();
        // The WebView replaces the form once the payment is created. The helper then returns the
        // client the activity installed, so a test can feed page URLs to it directly.
        waitFor(() -> activity.binding.webView.getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.binding.formLayout.getVisibility());
        assertEquals("about:blank", shadowOf(activity.binding.webView).getLastLoadedUrl());
        return shadowOf(activity.binding.webView).getWebViewClient();
    }

    private static String pageUrl(PaidActivity activity, String path) {
        // Reads the transaction_uuid from the payment the view model holds. The casts expect a
        // PaymentResult carrying a PaymentResponse, so this is called only after openPaymentPage.
        Object payment = ((app.payment.result.PaymentResult) activity.viewModel.paymentLiveData.getValue()).data;
        // The path is return or cancel, followed by a transaction_uuid query parameter.
        return "https://www.enzona.net/payment/" + path + "?transaction_uuid=" + ((app.payment.model.PaymentResponse) payment).transactionUuid;
    }

    private static boolean paidInProcess() {
        // Reads the PAID_IN_PROCESS flag in purchase_prefs, which is false when it was never
        // written.
        return RuntimeEnvironment.getApplication().getSharedPreferences("purchase_prefs", Context.MODE_PRIVATE).getBoolean("PAID_IN_PROCESS", false);
    }

    @Test
    public void enzonaPaymentOpensItsPageAndCompletesOnTheReturnUrl() throws Exception {
        PaidActivity activity = start();
        WebViewClient client = openPaymentPage(activity);
        // Only this test calls setAnswerPaid(true); the unpaid test below leaves it out and gets
        // error_payment_complete.
        EnzonaPaymentServer.setAnswerPaid(true);
        WebView webView = activity.binding.webView;
        // Calling onPageFinished with the return URL stands for the page reaching it, and the
        // WebView is hidden synchronously by that call.
        client.onPageFinished(webView, pageUrl(activity, "return"));
        assertEquals(View.GONE, webView.getVisibility());
        // The flag is written first, and then account creation ends with the error_create_account
        // snackbar.
        waitFor(() -> paidInProcess());
        waitFor(() -> snackbar(activity, R.string.error_create_account));
        assertEquals(View.GONE, activity.binding.progressIndicator.getVisibility());
        // A new screen started afterwards reads the stored flag and keeps its purchase button
        // disabled.
        assertFalse(start().binding.purchaseButton.isEnabled());
    }

    @Test
    public void enzonaUnpaidOrCancelledPaymentIsShownAsSuch() throws Exception {
        PaidActivity activity = start();
        WebViewClient client = openPaymentPage(activity);
        client.onPageFinished(activity.binding.webView, pageUrl(activity, "return"));
        // Without a paid answer, the return URL gives error_payment_complete and no success
        // snackbar, and the flag stays unset.
        waitFor(() -> snackbar(activity, R.string.error_payment_complete));
        assertFalse(snackbar(activity, R.string.payment_success));
        assertFalse(paidInProcess());
        PaidActivity other = start();
        // A second screen follows the cancel URL instead: it shows the cancel snackbar, hides the
        // page and puts a PaymentResult in cancelLiveData.
        openPaymentPage(other).onPageFinished(other.binding.webView, pageUrl(other, "cancel"));
        waitFor(() -> snackbar(other, R.string.cancel));
        assertEquals(View.GONE, other.binding.webView.getVisibility());
        waitFor(() -> other.viewModel.cancelLiveData.getValue() instanceof app.payment.result.PaymentResult);
    }

    @Test
    public void enzonaPaymentTotalIsSentWithTwoDecimals() throws Exception {
        // Calls the suspend createPayment from Java: runBlocking supplies the continuation c and
        // returns the result as Object.
        Object created = kotlinx.coroutines.BuildersKt.runBlocking(kotlin.coroutines.EmptyCoroutineContext.INSTANCE,
                (scope, c) -> app.cuenta.PaymentSdk.repository().createPayment(1L,
                        java.util.Arrays.asList(new billing.PaymentItem(3, "License", "License", 1.1, 0.25)), c));
        // The total is compared as text, so it must carry exactly two decimals.
        assertEquals("3.55", ((app.payment.model.PaymentResponse) ((app.payment.result.PaymentResult) created).data).total);
    }

    @Test
    public void enzonaPayNeedsAValidPhone() {
        PaidActivity activity = start();
        type(activity.binding.phoneLayout, "5234");
        // A four-digit phone fails validation, and no payment is created, so paymentLiveData stays
        // null.
        activity.binding.purchaseButton.performClick();
        assertEquals(activity.getString(R.string.phone_invalid), activity.binding.phoneLayout.getError().toString());
        assertNull(activity.viewModel.paymentLiveData.getValue());
    }
}
