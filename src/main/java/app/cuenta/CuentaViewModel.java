/*
 * Gives the UI two streams of Account lists: cuentasLiveData, built once in the constructor
 * through Room's invalidation tracker, and cuentasSource, which countLoad fills in the background
 * via LoadItemCoroutine. The coroutines report through errorLiveData and through stateLiveData,
 * which holds View visibility constants. getBills and calculateTotal use the same
 * seventeen-denomination order, largest first.
 */
package app.cuenta;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;

import app.account.Account;
import app.account.AccountDao;
import app.account.AccountQueries;
import app.repository.CuentaRepository;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import androidx.room.InvalidationTracker;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CuentaViewModel extends ViewModel {
    /**
     * Null until a countLoad coroutine assigns it; each successful load replaces it.
     */
    public LiveData<List<Account>> cuentasSource;
    public final CuentaRepository dbProvider;
    public final MutableLiveData<Exception> errorLiveData;
    public final MutableLiveData<String> savedLiveData;
    public final MutableLiveData<Integer> stateLiveData;
    public final LiveData<List<Account>> cuentasLiveData;

    public CuentaViewModel(CuentaRepository dbProvider) {
        this.dbProvider = dbProvider;
        errorLiveData = new MutableLiveData();
        savedLiveData = new MutableLiveData();
        stateLiveData = new MutableLiveData();
        AccountDao dao = dbProvider.database.accountDao();
        String[] tables = {"cuenta"};
        // Room re-runs this query when the cuenta table is invalidated while the LiveData is
        // observed. The false argument means the query is not run inside a transaction.
        AccountQueries query = new AccountQueries(0);
        InvalidationTracker tracker = dao.__db.getInvalidationTracker();
        String[] tableNames = Arrays.copyOf(tables, 1);
        Intrinsics.checkNotNullParameter(tableNames, "tables");
        cuentasLiveData = tracker.createLiveData(tableNames, false, query);
    }

    /**
     * Loads the saved count with this id into count (LoadItemCoroutine).
     */
    public final void countLoad(int id) {
        // Runs in viewModelScope, so clearing this ViewModel cancels any load still pending.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new LoadItemCoroutine(this, id, null));
    }

    public final LiveData<List<Account>> getCount() {
        return cuentasSource;
    }

    /**
     * The 17 counts of the loaded Account as text, from den20000 down to den05.
     */
    public final List<String> getBills() {
        // Expects cuentasSource to be set and to already hold a non-empty list; only the first
        // Account is read.
        Account account = cuentasSource.getValue().get(0);
        return Arrays.asList(String.valueOf(account.denomination20000), String.valueOf(account.denomination10000),
                String.valueOf(account.denomination5000), String.valueOf(account.denomination2000),
                String.valueOf(account.denomination1000), String.valueOf(account.denomination500),
                String.valueOf(account.denomination200), String.valueOf(account.denomination100),
                String.valueOf(account.denomination50), String.valueOf(account.denomination20),
                String.valueOf(account.denomination10), String.valueOf(account.denomination5),
                String.valueOf(account.denomination3), String.valueOf(account.denomination1),
                String.valueOf(account.denomination020), String.valueOf(account.denomination010),
                String.valueOf(account.denomination05));
    }

    /**
     * Weights by index: 0 to 13 are 20000, 10000, 5000, 2000, 1000, 500, 200, 100, 50, 20, 10, 5,
     * 3 and 1, and 14 to 16 are 0.2, 0.1 and 0.05, so the list needs at least 17 Number entries.
     * Example: 2 at index 0, 3 at index 12, 1 at index 14 and zeros elsewhere give 40000 + 9 =
     * 40009 in long, then 40009.2 in double.
     */
    public static double calculateTotal(ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(arrayList, "cantXDenominaciones");
        // Whole units are summed in long, so no count a field can hold makes the total wrap around.
        long total = ((Number) arrayList.get(0)).longValue() * 20000
                + ((Number) arrayList.get(1)).longValue() * 10000
                + ((Number) arrayList.get(2)).longValue() * 5000
                + ((Number) arrayList.get(3)).longValue() * 2000
                + ((Number) arrayList.get(4)).longValue() * 1000
                + ((Number) arrayList.get(5)).longValue() * 500
                + ((Number) arrayList.get(6)).longValue() * 200
                + ((Number) arrayList.get(7)).longValue() * 100
                + ((Number) arrayList.get(8)).longValue() * 50
                + ((Number) arrayList.get(9)).longValue() * 20
                + ((Number) arrayList.get(10)).longValue() * 10
                + ((Number) arrayList.get(11)).longValue() * 5
                + ((Number) arrayList.get(12)).longValue() * 3
                + ((Number) arrayList.get(13)).intValue();
        // Fractional coins are added in double, so totals can carry binary rounding; a tenth, for
        // example, is not exact.
        return (double) total
                + ((Number) arrayList.get(14)).doubleValue() * 0.2
                + ((Number) arrayList.get(15)).doubleValue() * 0.1
                + ((Number) arrayList.get(16)).doubleValue() * 0.05;
    }
}
