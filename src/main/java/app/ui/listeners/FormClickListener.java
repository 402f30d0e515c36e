/*
 * Handles the clicks on the count form of MainActivity, choosing its work from the mode passed at
 * construction. Mode 0 empties the seventeen count fields through the activity's binding. Any
 * other mode saves the count. It first checks the activity's licensed flag, then reads the count
 * list from getCoins. It launches a save of one Account on the view model's coroutine scope. On
 * the first such save it also registers observers that report the error, state and saved results
 * back to the activity.
 */
package app.ui.listeners;

import android.view.View;
import android.widget.Toast;

import androidx.lifecycle.ViewModelKt;

import app.account.Account;
import app.cuenta.CuentaViewModel;
import app.cuenta.SaveAccountEntries;
import cu.tiaris.mymoneycount.R;
import cu.tiaris.mymoneycount.view.MainActivity;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public final class FormClickListener implements View.OnClickListener {

    /**
     * Shared with the activity: the binding, the licensed flag and the view model are all read
     * through this reference when a click happens.
     */
    public final MainActivity activity;
    /**
     * Only 0 clears the form; every other value, negatives included, falls to the save branch.
     */
    public final int mode;

    public FormClickListener(MainActivity activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                // Empties all seventeen count inputs, then returns focus to the first so entry
                // restarts at the top.
                // Clear all EditText fields
                activity.binding.p20000.getEditText().setText(""); //$NON-NLS-1$
                activity.binding.p10000.getEditText().setText(""); //$NON-NLS-1$
                activity.binding.p5000.getEditText().setText(""); //$NON-NLS-1$
                activity.binding.p2000.getEditText().setText(""); //$NON-NLS-1$
                activity.binding.p1000.getEditText().setText(""); //$NON-NLS-1$
                activity.binding.p500.getEditText().setText(""); //$NON-NLS-1$
                activity.binding.p200.getEditText().setText(""); //$NON-NLS-1$
                activity.binding.p100.getEditText().setText(""); //$NON-NLS-1$
                activity.binding.p50.getEditText().setText(""); //$NON-NLS-1$
                activity.binding.p20.getEditText().setText(""); //$NON-NLS-1$
                activity.binding.p10.getEditText().setText(""); //$NON-NLS-1$
                activity.binding.p5.getEditText().setText(""); //$NON-NLS-1$
                activity.binding.p3.getEditText().setText(""); //$NON-NLS-1$
                activity.binding.p1.getEditText().setText(""); //$NON-NLS-1$
                activity.binding.m020.getEditText().setText(""); //$NON-NLS-1$
                activity.binding.m010.getEditText().setText(""); //$NON-NLS-1$
                activity.binding.m005.getEditText().setText(""); //$NON-NLS-1$

                // Request focus on the first field
                activity.binding.p20000.getEditText().requestFocus();
                break;
            }
            default: {
                MainActivity mainActivity = activity;
                // Save count
                if (mainActivity.licensed) {
                    // When the list is not empty it must hold at least seventeen Number entries,
                    // because the save reads indices 0 through 16 in order.
                    ArrayList denominationCounts = mainActivity.getCoins();
                    // An empty list means there is nothing to store, so no coroutine is started
                    // and no observers are added.
                    if (!denominationCounts.isEmpty()) {
                        CuentaViewModel calculatorViewModel = mainActivity.getCalculatorViewModel();
                        
                        // Generate timestamp in format dd-MM-yyyy HH:mm:ss
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy HH:mm:ss"); //$NON-NLS-1$
                        // The timestamp is taken when the click happens, using the device's
                        // default locale and time zone, with a 24-hour clock.
                        String formattedDate = dateFormat.format(new Date(System.currentTimeMillis()));
                        
                        // The Account is built inside the coroutine lambda, so its fields come
                        // from the list as it is when the coroutine runs. The fields are id 0, the
                        // timestamp, the total from calculateTotal, the seventeen counts and two
                        // empty strings. Tying the work to the view model scope lets the save
                        // outlive this click.
                        BuildersKt.launch(ViewModelKt.getViewModelScope(calculatorViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> SaveAccountEntries.SaveAccountEntries(calculatorViewModel, new Account(0, formattedDate, 
                            CuentaViewModel.calculateTotal(denominationCounts), 
                            ((Number) denominationCounts.get(0)).intValue(),
                            ((Number) denominationCounts.get(1)).intValue(),
                            ((Number) denominationCounts.get(2)).intValue(),
                            ((Number) denominationCounts.get(3)).intValue(),
                            ((Number) denominationCounts.get(4)).intValue(),
                            ((Number) denominationCounts.get(5)).intValue(),
                            ((Number) denominationCounts.get(6)).intValue(),
                            ((Number) denominationCounts.get(7)).intValue(),
                            ((Number) denominationCounts.get(8)).intValue(),
                            ((Number) denominationCounts.get(9)).intValue(),
                            ((Number) denominationCounts.get(10)).intValue(),
                            ((Number) denominationCounts.get(11)).intValue(),
                            ((Number) denominationCounts.get(12)).intValue(),
                            ((Number) denominationCounts.get(13)).intValue(),
                            ((Number) denominationCounts.get(14)).intValue(),
                            ((Number) denominationCounts.get(15)).intValue(),
                            ((Number) denominationCounts.get(16)).intValue(),
                            "", ""), c)); //$NON-NLS-1$ //$NON-NLS-2$

                        // These observers are attached once, on the first click that passes both
                        // checks; MainStateObserver kinds 0, 1 and 2 pair with the error, state and
                        // loaded streams.
                        if (!mainActivity.getCalculatorViewModel().savedLiveData.hasObservers()) {
                            // Using the activity as lifecycle owner means LiveData delivers these
                            // results only while it is at least started, and it removes the
                            // observers when the activity is destroyed.
                            mainActivity.getCalculatorViewModel().errorLiveData.observe(mainActivity, new DelegatingObserver(new MainStateObserver(mainActivity, 0), 1));
                            mainActivity.getCalculatorViewModel().stateLiveData.observe(mainActivity, new DelegatingObserver(new MainStateObserver(mainActivity, 1), 1));
                            // The saved stream is registered last and is the one hasObservers
                            // tests, so its presence means all three observers are attached.
                            mainActivity.getCalculatorViewModel().savedLiveData.observe(mainActivity, new DelegatingObserver(new MainStateObserver(mainActivity, 2), 1));
                        }
                    } else {
                        // No denomination counts to save
                        android.widget.Toast.makeText(mainActivity, 
                            mainActivity.getString(R.string.no_denominations_to_save), 
                            android.widget.Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Not licensed - show message
                    android.widget.Toast.makeText(mainActivity, 
                        mainActivity.getString(R.string.not_licensed_message), 
                        android.widget.Toast.LENGTH_LONG).show();
                }
                break;
            }
        }
    }
}
