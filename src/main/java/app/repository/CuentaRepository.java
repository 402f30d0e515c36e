package app.repository;

import android.content.Context;

import androidx.lifecycle.LiveData;
import androidx.room.Room;

import app.account.Account;
import app.account.AccountByIdQuery;
import app.functions.DispatchFunction;

import cu.tiaris.mymoneycount.viewmodel.AppDatabase;

import java.util.List;

/**
 * Holds the one AppDatabase of the application; DispatchFunction kind 5 hands the built database to it.
 * A new application (as each Robolectric test has) gets its own.
 */
public final class CuentaRepository {
    private static CuentaRepository instance;
    public AppDatabase database;
    private Context application;

    public static synchronized CuentaRepository get(Context context) {
        if (instance == null || instance.application != context.getApplicationContext()) {
            CuentaRepository repository = new CuentaRepository();
            repository.application = context.getApplicationContext();
            // Version 2 ships without a migration, so an older file is dropped and recreated.
            new DispatchFunction(5, repository).invoke(Room.databaseBuilder(context.getApplicationContext(), AppDatabase.class, "cuenta_database")
                    .fallbackToDestructiveMigration(true)
                    .build());
            instance = repository;
        }
        return instance;
    }

    public LiveData<List<Account>> loadCuenta(int id) {
        return database.getInvalidationTracker().createLiveData(new String[]{"cuenta"}, false, new AccountByIdQuery(id));
    }
}
