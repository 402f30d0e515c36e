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
 * Holds the one AppDatabase of the process; DispatchFunction kind 5 hands the built database to it.
 */
public final class CuentaRepository {
    private static CuentaRepository instance;
    public AppDatabase database;

    public static synchronized CuentaRepository get(Context context) {
        if (instance == null) {
            CuentaRepository repository = new CuentaRepository();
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
