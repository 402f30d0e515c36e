package app.ui.listeners;

import cu.tiaris.mymoneycount.view.HistoryActivity;

/**
 * Each invoke calls the activity again, and nothing is cached here.
 */
public final class HistoryLazyProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final HistoryActivity activity;
    public final int callIndex; // 0 = view model store, otherwise creation extras
    public HistoryLazyProvider(HistoryActivity activity, int callIndex) {
        super(0);
        this.activity = activity;
        this.callIndex = callIndex;

    }
    @Override
    public final Object invoke(){
        // Kind 0 returns getViewModelStore(); any other kind returns
        // getDefaultViewModelCreationExtras().
        return callIndex == 0 ? activity.getViewModelStore() : activity.getDefaultViewModelCreationExtras();
    }

}
