/*
 * Abstract Room database whose only declared accessor yields the account DAO.
 */
package cu.tiaris.mymoneycount.viewmodel;

import app.account.AccountDao;

import androidx.room.RoomDatabase;

public abstract class AppDatabase extends RoomDatabase {
    public abstract AccountDao accountDao();
}
