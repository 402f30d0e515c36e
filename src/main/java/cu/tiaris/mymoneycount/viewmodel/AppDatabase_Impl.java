/*
 * Concrete Room database for a single table, Cuenta, served through one lazily built AccountDao.
 * Room calls the factory overrides to get the open delegate, an invalidation tracker for that
 * table, an empty auto-migration list and the converter map. CuentaOpenDelegate calls initTracker
 * back when a connection opens, so change tracking starts on that connection.
 */
package cu.tiaris.mymoneycount.viewmodel;

import androidx.room.RoomOpenDelegate;

import app.account.AccountDao;

import app.cuenta.CuentaOpenDelegate;

import kotlin.jvm.JvmClassMappingKt;

import androidx.sqlite.SQLiteConnection;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import androidx.room.InvalidationTracker;

import kotlin.Lazy;
import kotlin.LazyKt;

import java.util.Collections;

public final class AppDatabase_Impl extends AppDatabase {
    /**
     * Built by Kotlin's default lazy(), so the DAO is created at most once even if several threads
     * call accountDao() first at the same time.
     */
    public final Lazy _accountDao;

    public AppDatabase_Impl() {
        super();
        // The lazy initializer builds the DAO on first access
        this._accountDao = LazyKt.lazy(() -> new AccountDao(this));
    }

    @Override
    public final RoomOpenDelegate createOpenDelegate() {
        return new CuentaOpenDelegate(this);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // Both maps are empty, so there are no shadow tables or view dependencies; only Cuenta is
        // watched for change notifications.
        return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), "Cuenta");
    }

    @Override
    public final List createAutoMigrations(Map map) {
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        return new LinkedHashSet();
    }

    @Override
    public final Map getRequiredTypeConverterClasses() {
        LinkedHashMap map = new LinkedHashMap();
        // Declares that AccountDao needs no type converters, using an empty list keyed by its
        // Kotlin class.
        map.put(JvmClassMappingKt.getKotlinClass(AccountDao.class), Collections.emptyList());
        return map;
    }

    @Override
    public final AccountDao accountDao() {
        // The cast relies on the lazy initializer producing an AccountDao.
        return (AccountDao)this._accountDao.getValue();
    }

    @Override
    public final void clearAllTables() {
        // The false flag tells Room there are no foreign keys to defer while the table is emptied.
        performClear(false, "Cuenta");
    }

    /**
     * Lets CuentaOpenDelegate.onOpen start the invalidation tracker on a new connection.
     */
    public final void initTracker(SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
    }
}
