/*
 * Shows the history list of accounts, kept up to date from a shared view model, and prepares a
 * comment dialog for later use. onCreate binds the layout, failing on the first missing view, then
 * sets up the toolbar, inflates the dialog view and pulls its fields, and starts a refresh in the
 * view model's scope. It then attaches an adapter that starts empty, a swipe handler and a text
 * watcher. Two LiveData observers feed the view model's account list and state back into the
 * screen. The lateinit-style getters throw if read before their field is assigned.
 */
package cu.tiaris.mymoneycount.view;

import app.viewbinding.HistoryBinding;

import kotlin.jvm.internal.Reflection;

import kotlinx.coroutines.BuildersKt;

import androidx.lifecycle.ViewModelLazy;

import androidx.viewbinding.ViewBindings;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.ViewModelKt;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import cu.tiaris.mymoneycount.R;

import androidx.appcompat.app.ActionBar;

import androidx.appcompat.app.AppCompatActivity;

import app.account.Account;

import app.history.HistoryAdapter;

import app.ui.listeners.DelegatingObserver;
import app.ui.listeners.ErrorClearWatcher;
import app.ui.listeners.HistoryLazyProvider;
import app.ui.listeners.HistoryUiUpdater;
import app.ui.listeners.SwipeActionCallback;

import androidx.recyclerview.widget.ItemTouchHelper;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;

import app.cuenta.CuentaViewModel;
import app.cuenta.RefreshCoroutine;

import app.cuenta.CuentaViewModelFactory;

import app.repository.CuentaRepository;

import java.util.ArrayList;

public final class HistoryActivity extends AppCompatActivity {

    /**
     * Created on first getValue, not at construction; the three producers give the view model
     * store, the factory that builds it from the repository for the application context, and the
     * creation extras.
     */
    public final ViewModelLazy viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(CuentaViewModel.class), new HistoryLazyProvider(this, 0), () -> new CuentaViewModelFactory(CuentaRepository.get(getApplicationContext())), new HistoryLazyProvider(this, 1));
    public HistoryBinding binding;

    /**
     * Built in onCreate with the inflated dialog view as its content.
     */
    public Dialog alertDialog;
    public View viewCountDialog;

    public HistoryAdapter adapterMoneyCount;

    public TextInputLayout titleComment;

    public TextInputLayout descriptionComment;

    public MaterialButton confirmButton;

    public MaterialButton cancelButton;
    /**
     * Never assigned in this class; getCount throws until something sets it.
     */
    public Account count;

    public String titleText;
    public String descriptionText;

    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(R.layout.activity_history, null, false);
        // Bind the layout, failing on the first missing view
        int missingId = R.id.appBarLayout;
        // The app bar and the scroll view are only checked for presence and are not kept in the
        // binding.
        if ((AppBarLayout) ViewBindings.findChildViewById(view, R.id.appBarLayout) != null) {
            // missingId always names the view being looked up next, so the exception below reports
            // the first one absent.
            missingId = R.id.history_scroll;
            if ((NestedScrollView) ViewBindings.findChildViewById(view, R.id.history_scroll) != null) {
                missingId = R.id.progress_indicator;
                CircularProgressIndicator progressIndicator = ViewBindings.findChildViewById(view, R.id.progress_indicator);
                if (progressIndicator != null) {
                    missingId = R.id.history_empty;
                    TextView textView = ViewBindings.findChildViewById(view, R.id.history_empty);
                    if (textView != null) {
                        missingId = R.id.history_list;
                        RecyclerView recyclerView = ViewBindings.findChildViewById(view, R.id.history_list);
                        if (recyclerView != null) {
                            missingId = R.id.toolbar;
                            MaterialToolbar toolbar = ViewBindings.findChildViewById(view, R.id.toolbar);
                            if (toolbar != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new HistoryBinding(root, progressIndicator, textView, recyclerView, toolbar);
                                // The root is set as content before the toolbar is made the action
                                // bar, so the toolbar is already attached.
                                setContentView(root);

                                setSupportActionBar(binding.toolbar);
                                ActionBar supportActionBar = getSupportActionBar();
                                Intrinsics.checkNotNull(supportActionBar);
                                supportActionBar.setDisplayHomeAsUpEnabled(true);

                                // View del AlertDialog
                                setViewCountDialog(getLayoutInflater().inflate(R.layout.view_dialog_count, null));
                                // These lookups return null if the dialog layout lacks an ID; the
                                // getters then throw when read.
                                titleComment = getViewCountDialog().findViewById(R.id.comment_title_dialog);
                                descriptionComment = getViewCountDialog().findViewById(R.id.comment_description_dialog);
                                confirmButton = getViewCountDialog().findViewById(R.id.button_add_dialog);
                                cancelButton = getViewCountDialog().findViewById(R.id.button_cancel_add_dialog);

                                // The dialog and its fields must exist before anything calls
                                // getAlertDialog or getTitleComment, which throw on unset fields.
                                alertDialog = new Dialog(this);
                                getAlertDialog().setContentView(getViewCountDialog());
                                // Not cancelable, so back presses and outside touches don't
                                // dismiss it; its own buttons must close it.
                                getAlertDialog().setCancelable(false);

                                CuentaViewModel refreshModel = getViewModel();
                                // Launched in the view model's scope, so the refresh is cancelled
                                // when the view model is cleared, not when this activity is
                                // recreated.
                                BuildersKt.launch(ViewModelKt.getViewModelScope(refreshModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RefreshCoroutine(refreshModel, null));

                                HistoryAdapter adapter = new HistoryAdapter();
                                adapter.activity = this;
                                // The adapter starts with an empty list; the account observer
                                // below supplies the real items.
                                adapter.items = java.util.Collections.emptyList();
                                // Assigned before the observer and setAdapter run, since
                                // getAdapterMoneyCount throws while this field is unset.
                                adapterMoneyCount = adapter;

                                binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));

                                // Observed with this activity as lifecycle owner, so updates
                                // arrive only while it is started and stop when it is destroyed.
                                getViewModel().cuentasLiveData.observe(this, new DelegatingObserver(new HistoryUiUpdater(this, 1), 0));

                                binding.recyclerView.setAdapter(this.getAdapterMoneyCount());

                                // Attach the swipe handler to the list
                                ItemTouchHelper touchHelper = new ItemTouchHelper(new SwipeActionCallback(this));
                                // Attaching binds the swipe callback to this list's touch events.
                                touchHelper.attachToRecyclerView(binding.recyclerView);

                                TextView editText = getTitleComment().getEditText();
                                // getEditText can be null if the input layout has no edit text
                                // child, in which case this throws.
                                Intrinsics.checkNotNull(editText);
                                editText.addTextChangedListener(new ErrorClearWatcher(this, 2));

                                // State changes are observed after the list is wired, so the first
                                // state update finds the adapter and views in place.
                                getViewModel().stateLiveData.observe(this, new DelegatingObserver(new HistoryUiUpdater(this, 0), 0));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Reached only when one of the lookups above fails.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final HistoryAdapter getAdapterMoneyCount() {
        HistoryAdapter adapter = this.adapterMoneyCount;
        if (adapter != null) {
            return adapter;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("adapterMoneyCount");
            throw null;
        }
    }

    public final Dialog getAlertDialog() {
        Dialog dialog = this.alertDialog;
        if (dialog != null) {
            return dialog;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("alertDialog1");
            throw null;
        }
    }

    public final Account getCount() {
        Account account = this.count;
        if (account != null) {
            return account;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("count");
            throw null;
        }
    }

    public final CuentaViewModel getViewModel() {
        // The first call creates the view model or reuses the one already held for this activity;
        // later calls return that same instance.
        return (CuentaViewModel) this.viewModel.getValue();
    }

    public final TextInputLayout getTitleComment() {
        TextInputLayout layout = this.titleComment;
        if (layout != null) {
            return layout;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("titleComment");
            throw null;
        }
    }

    public final View getViewCountDialog() {
        View dialogView = this.viewCountDialog;
        if (dialogView != null) {
            return dialogView;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("viewCountDialog");
            throw null;
        }
    }

    public final void setViewCountDialog(View view) {
        // Throws on null, so viewCountDialog is never set back to null through this setter.
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.viewCountDialog = view;
    }


    /**
     * The up arrow returns to the screen that opened this one.
     */
    @Override
    public final boolean onSupportNavigateUp() {
        finish();
        return true;
    }
}
