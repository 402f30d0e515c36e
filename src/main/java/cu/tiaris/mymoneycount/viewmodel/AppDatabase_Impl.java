package cu.tiaris.mymoneycount.viewmodel;

import app.sqlite.OpenHelper;

import app.account.AccountDao;

import app.cuenta.CuentaOpenDelegate;

import app.functions.ClassKeys;

import app.config.Configuration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.database.InvalidationTracker;

import app.core.LazyValue;

import app.collections.AccountDaoFactory;

public final class AppDatabase_Impl extends AppDatabase {
    public final LazyValue _accountDao;

    public AppDatabase_Impl() {
        super();
        // Initializer 3 builds the DAO on first access
        this._accountDao = new LazyValue(new Configuration(3, this));
    }

    @Override
    public final OpenHelper createOpenHelper() {
        return new CuentaOpenDelegate(this);
    }

    @Override
    public final InvalidationTracker createInvalidationTracker() {
        // "Cuenta" is the only table name given to the tracker, and both maps start empty.
        return new InvalidationTracker(this, new LinkedHashMap(), new LinkedHashMap(), "Cuenta");
    }

    @Override
    public final List createAutoMigrations(LinkedHashMap map) {
        // No automatic migrations are provided, and the map argument is ignored.
        return new ArrayList();
    }

    @Override
    public final Set getRequiredAutoMigrationSpecs() {
        // The set is empty, so no auto-migration specs are required.
        return new LinkedHashSet();
    }

    @Override
    public final LinkedHashMap getTypeConverters() {
        LinkedHashMap map = new LinkedHashMap();
        // The converters AccountDao needs are registered under the DAO's class key.
        map.put(ClassKeys.keyOf(AccountDao.class), AccountDaoFactory.REQUIRED_CONVERTERS);
        return map;
    }

    @Override
    public final AccountDao accountDao() {
        // The cast relies on initializer 3 producing an AccountDao.
        return (AccountDao)this._accountDao.getValue();
    }
}
