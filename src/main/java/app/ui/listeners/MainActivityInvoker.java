/*
 * Wraps a MainActivity and an index fixed at construction as a zero-argument Kotlin function that
 * returns the activity's ViewModelStore or its default creation extras when invoked.
 */
package app.ui.listeners;

import cu.tiaris.mymoneycount.view.MainActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class MainActivityInvoker extends Lambda implements Function0 {
    public final int index;
    public final MainActivity activity;

    public MainActivityInvoker(MainActivity activity, int index) {
        // The 0 is the arity passed to Lambda, matching Function0's no-argument invoke.
        super(0);
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Index 0 returns getViewModelStore(); every other index, negatives included, returns
        // getDefaultViewModelCreationExtras().
        switch (this.index) {
            case 0:
                return this.activity.getViewModelStore();
            default:
                return this.activity.getDefaultViewModelCreationExtras();
        }
    }
}
