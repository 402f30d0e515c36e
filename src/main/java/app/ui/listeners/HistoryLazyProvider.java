package app.ui.listeners;

import cu.tiaris.mymoneycount.view.HistoryActivity;

/**
 * Each invoke calls the activity again, and nothing is cached here.
 */
public final class HistoryLazyProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final HistoryActivity activity;
    public final int callIndex; // 0 = call d(), otherwise call a()
    public HistoryLazyProvider(HistoryActivity activity, int callIndex) {
        super(0);
        this.activity = activity;
        this.callIndex = callIndex;

    }
    @Override
    public final Object invoke(){
        // Kind 0 returns the result of d(); any other kind returns the result of a().
        return callIndex == 0 ? activity.getViewModelStore() : activity.getDefaultViewModelCreationExtras();
    }

}
