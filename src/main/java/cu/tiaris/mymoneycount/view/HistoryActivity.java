package cu.tiaris.mymoneycount.view;

import viewbindings.HistoryBinding;

import G2.o_2;

import O2.F_2;

import X2.A_2;

import a.a_2;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Y_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;

import cu.tiaris.mymoneycount.R;

import f3.m_2;

import i.i_2;

import app.account.Account;

import app.history.HistoryAdapter;

import app.ui.listeners.DelegatingObserver;
import app.ui.listeners.ErrorClearWatcher;
import app.ui.listeners.HistoryLazyProvider;
import app.ui.listeners.HistoryUiUpdater;
import app.ui.listeners.SwipeActionCallback;

import n0.p_2;
import n0.r_2;
import n0.s_2;
import n0.t_2;

import app.cuenta.CuentaViewModel;
import app.cuenta.RefreshCoroutine;

import producers.ViewModelFactoryProducer;

import r2.q_2;

import java.util.ArrayList;

/**
 * The history screen shows a list backed by CuentaViewModel, with swipe handling on the list and
 * one reusable, non-cancelable comment dialog.
 */
public final class HistoryActivity extends i_2 {

    /**
     * Resolved on demand: getViewModel reads getValue each time, and onCreate is its first caller
     * here.
     */
    public final A_2 viewModel = new A_2(o_2.a(CuentaViewModel.class), new HistoryLazyProvider(this, 0), new ViewModelFactoryProducer(1, this), new HistoryLazyProvider(this, 1));
    public HistoryBinding binding;

    public Dialog alertDialog;
    public View viewCountDialog;

    public HistoryAdapter adapterMoneyCount;

    public TextInputLayout titleComment;

    public TextInputLayout descriptionComment;

    public MaterialButton confirmButton;

    public MaterialButton cancelButton;
    /**
     * Nothing in this class assigns count, so getCount throws unless the public field is set from
     * outside first.
     */
    public Account count;

    public String titleText;
    public String descriptionText;

    public static final int defaultValue = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = getLayoutInflater().inflate(2131427357, null, false);
        // Bind the layout, failing on the first missing view
        int missingId = 2131230811;
        // missingId is set before each lookup, so the exception after this chain names the first
        // absent view.
        if ((AppBarLayout) a_2.B(view, 2131230811) != null) {
            missingId = 2131230915;
            if ((NestedScrollView) a_2.B(view, 2131230915) != null) {
                missingId = 2131231083;
                CircularProgressIndicator progressIndicator = (CircularProgressIndicator) a_2.B(view, 2131231083);
                if (progressIndicator != null) {
                    missingId = 2131231217;
                    TextView textView = (TextView) a_2.B(view, 2131231217);
                    if (textView != null) {
                        missingId = 2131231280;
                        RecyclerView recyclerView = (RecyclerView) a_2.B(view, 2131231280);
                        if (recyclerView != null) {
                            missingId = 2131231454;
                            MaterialToolbar toolbar = (MaterialToolbar) a_2.B(view, 2131231454);
                            if (toolbar != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                binding = new HistoryBinding(root, progressIndicator, textView, recyclerView, toolbar);
                                setContentView(root);

                                v((MaterialToolbar) binding.toolbar);
                                m_2 supportActionBar = o();
                                G2.i_2.b(supportActionBar);
                                supportActionBar.V(true);

                                // View del AlertDialog
                                setViewCountDialog(getLayoutInflater().inflate(R.layout.view_dialog_count, null));
                                // These lookups search the dialog view, not the activity layout,
                                // so setViewCountDialog must run before them.
                                titleComment = getViewCountDialog().findViewById(R.id.comment_title_dialog);
                                descriptionComment = getViewCountDialog().findViewById(R.id.comment_description_dialog);
                                confirmButton = getViewCountDialog().findViewById(R.id.button_add_dialog);
                                cancelButton = getViewCountDialog().findViewById(R.id.button_cancel_add_dialog);

                                alertDialog = new Dialog(this);
                                getAlertDialog().setContentView(getViewCountDialog());
                                // The dialog is not dismissed by the back key or by touching
                                // outside it. Only code can close it.
                                getAlertDialog().setCancelable(false);

                                CuentaViewModel refreshModel = getViewModel();
                                F_2.i(Y_2.f(refreshModel), null, new RefreshCoroutine(refreshModel, null), 3);

                                HistoryAdapter adapter = new HistoryAdapter();
                                adapter.activity = this;
                                adapter.items = q_2.a;
                                adapterMoneyCount = adapter;

                                ((RecyclerView) binding.recyclerView).setLayoutManager(new LinearLayoutManager(1));

                                // adapterMoneyCount is already assigned at this point, so
                                // getAdapterMoneyCount no longer throws from here on.
                                getViewModel().cuentasLiveData.d(this, new DelegatingObserver(new HistoryUiUpdater(this, 1), 0));

                                ((RecyclerView) binding.recyclerView).setAdapter(this.getAdapterMoneyCount());

                                // Attach the swipe handler to the list
                                t_2 touchHelper = new t_2(new SwipeActionCallback(this));
                                RecyclerView previousView = touchHelper.r;
                                RecyclerView listView = (RecyclerView) binding.recyclerView;
                                // Attaching is skipped when the helper already targets this list,
                                // so the listeners are never registered twice on the same list.
                                if (previousView != listView) {
                                    p_2 touchListener = touchHelper.z;
                                    // A previously attached list is released first. Its touch
                                    // listener and its attach-listener entry are removed, recovery
                                    // animations are cancelled and cleared, and the velocity
                                    // tracker is recycled.
                                    if (previousView != null) {
                                        previousView.X(touchHelper);
                                        RecyclerView attachedView = touchHelper.r;
                                        attachedView.q.remove(touchListener);
                                        if (attachedView.r == touchListener) {
                                            attachedView.r = null;
                                        }
                                        ArrayList attachListeners = touchHelper.r.C;
                                        if (attachListeners != null) {
                                            attachListeners.remove(touchHelper);
                                        }
                                        ArrayList recoverAnimations = touchHelper.p;
                                        for (int i = recoverAnimations.size() - 1; i >= 0; i--) {
                                            n0.q_2 animation = (n0.q_2) recoverAnimations.get(0);
                                            animation.g.cancel();
                                            touchHelper.m.getClass();
                                            r_2.a(animation.e);
                                        }
                                        recoverAnimations.clear();
                                        touchHelper.w = null;
                                        VelocityTracker velocityTracker = touchHelper.t;
                                        if (velocityTracker != null) {
                                            velocityTracker.recycle();
                                            touchHelper.t = null;
                                        }
                                        s_2 gestureListener = touchHelper.y;
                                        if (gestureListener != null) {
                                            gestureListener.a = false;
                                            touchHelper.y = null;
                                        }
                                        if (touchHelper.x != null) {
                                            touchHelper.x = null;
                                        }
                                    }
                                    touchHelper.r = listView;
                                    Resources resources = listView.getResources();
                                    touchHelper.f = resources.getDimension(2131099812);
                                    touchHelper.g = resources.getDimension(2131099811);
                                    // Touch slop is read from the new list's context, so it is
                                    // scaled for that display's density.
                                    touchHelper.q = ViewConfiguration.get(touchHelper.r.getContext()).getScaledTouchSlop();
                                    touchHelper.r.g(touchHelper);
                                    touchHelper.r.q.add(touchListener);
                                    RecyclerView attachedView = touchHelper.r;
                                    // The attach-listener list is created lazily, so it can be
                                    // null on a list that never had one.
                                    if (attachedView.C == null) {
                                        attachedView.C = new ArrayList<>();
                                    }
                                    attachedView.C.add(touchHelper);
                                    touchHelper.y = new s_2(touchHelper);
                                    touchHelper.x = new E.a_2(touchHelper.r.getContext(), touchHelper.y);
                                }

                                // getEditText returns null when the TextInputLayout holds no
                                // EditText, so the dialog layout must keep one inside the title
                                // field.
                                TextView editText = getTitleComment().getEditText();
                                G2.i_2.b(editText);
                                editText.addTextChangedListener(new ErrorClearWatcher(this, 2));

                                // The state observer is registered last, once the dialog, the
                                // adapter and the touch helper all exist.
                                getViewModel().stateLiveData.d(this, new DelegatingObserver(new HistoryUiUpdater(this, 0), 0));
                                return;
                            }
                        }
                    }
                }
            }
        }
        // This line is reached only when a lookup returned null. The message gives the resource
        // name stored in missingId.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Like the getters below, this one never returns null. It fails while the field is unset, and
     * the field is set from onCreate onward.
     */
    public final HistoryAdapter getAdapterMoneyCount() {
        HistoryAdapter adapter = this.adapterMoneyCount;
        if (adapter != null) {
            return adapter;
        } else {
            G2.i_2.h("adapterMoneyCount");
            throw null;
        }
    }

    public final Dialog getAlertDialog() {
        Dialog dialog = this.alertDialog;
        if (dialog != null) {
            return dialog;
        } else {
            G2.i_2.h("alertDialog1");
            throw null;
        }
    }

    /**
     * Fails unless the public count field was assigned from outside this class.
     */
    public final Account getCount() {
        Account account = this.count;
        if (account != null) {
            return account;
        } else {
            G2.i_2.h("count");
            throw null;
        }
    }

    public final CuentaViewModel getViewModel() {
        return (CuentaViewModel) this.viewModel.getValue();
    }

    public final TextInputLayout getTitleComment() {
        TextInputLayout layout = this.titleComment;
        if (layout != null) {
            return layout;
        } else {
            G2.i_2.h("titleComment");
            throw null;
        }
    }

    public final View getViewCountDialog() {
        View dialogView = this.viewCountDialog;
        if (dialogView != null) {
            return dialogView;
        } else {
            G2.i_2.h("viewCountDialog");
            throw null;
        }
    }

    /**
     * Called once in onCreate, before any getViewCountDialog read.
     */
    public final void setViewCountDialog(View view) {
        G2.i_2.e("<set-?>", view);
        this.viewCountDialog = view;
    }

}
