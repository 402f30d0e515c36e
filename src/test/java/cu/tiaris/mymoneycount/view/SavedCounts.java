/*
 * Test helpers that reach the app's saved counts through the same DAO the app uses, and that wait
 * for background work. The DAO's execute is a suspend function, so insert and rows call it through
 * runBlocking, which blocks the test thread until each call completes. count builds rows whose
 * fields all differ, so a test can tell which column landed in which field. licensed sets the
 * stored licence flag and the device id before an activity is started.
 */
package cu.tiaris.mymoneycount.view;

import android.content.Context;

import app.account.Account;
import app.account.AccountDao;
import app.account.AccountQueries;
import app.cuenta.AccountDaoExecuteKt;
import app.cuenta.InsertAccountHandlerKt;
import app.repository.CuentaRepository;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/** Test helper: the app's own `Cuenta` table through its DAO, and waiting for Room and the main looper. */
final class SavedCounts {

    private static AccountDao dao() {
        return CuentaRepository.get(RuntimeEnvironment.getApplication()).database.accountDao();
    }

    /** Saved count number id: its 17 counts are id*20, id*20+1, ... (every column a different value). */
    static Account count(int id, String title, String comment) {
        // For example, id 2 gives the date "02-05-2025 10:00:00", the result 1002.0 and the counts
        // 40 to 56.
        int f = id * 20;
        return new Account(id, "0" + id + "-05-2025 10:00:00", 1000.0 + id, f, f + 1, f + 2, f + 3, f + 4, f + 5, f + 6,
                f + 7, f + 8, f + 9, f + 10, f + 11, f + 12, f + 13, f + 14, f + 15, f + 16, title, comment);
    }

    /** Inserts through the DAO as SaveAccountEntries does. */
    static void insert(Account... accounts) throws InterruptedException {
        for (Account account : accounts) {
            // Makes one blocking call per account, so rows are inserted one at a time in argument
            // order.
            BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                    (scope, c) -> AccountDaoExecuteKt.execute(dao(), InsertAccountHandlerKt.InsertAccountHandler(account), c));
        }
    }

    /** Every row, newest first (the app's list query). */
    @SuppressWarnings("unchecked")
    static List<Account> rows() throws InterruptedException {
        // execute returns Object here, hence the unchecked cast.
        return (List<Account>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, c) -> AccountDaoExecuteKt.execute(dao(), new AccountQueries(0), c));
    }

    /** Lets the main looper and Room's threads run until done is true (at most 5 s). */
    static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Each round gives the main looper 10 ms and other threads 5 ms of real time, for at most
        // 500 rounds.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            Thread.sleep(5);
        }
        // A last idle runs anyway, so tasks posted with the final change also run. When done is
        // already true, as in waitFor(() -> true), this idle is all that happens.
        ShadowLooper.idleMainLooper();
        if (!done.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    static void licensed(boolean paid) {
        Context context = RuntimeEnvironment.getApplication();
        // commit() writes synchronously, so an activity started right after reads the new value.
        context.getSharedPreferences("settings", Context.MODE_PRIVATE).edit().putBoolean("PAID", paid).commit();
        android.provider.Settings.Secure.putString(context.getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "5a1d0e4c2b3f6a79");
    }
}
