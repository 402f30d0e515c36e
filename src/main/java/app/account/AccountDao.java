/*
 * Holds the Room database and two Account statement adapters, delete (kind 0) and update (kind 1),
 * which AccountActionHandler runs on a connection.
 */
package app.account;

import androidx.room.RoomDatabase;

public final class AccountDao {
    public final RoomDatabase __db;
    public final AccountStatementBinder deleteAdapter;
    public final AccountStatementBinder updateAdapter;

    public AccountDao(RoomDatabase __db) {
        this.__db = __db;
        deleteAdapter = new AccountStatementBinder(0);
        updateAdapter = new AccountStatementBinder(1);
    }
}
