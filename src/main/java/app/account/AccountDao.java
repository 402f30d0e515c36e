package app.account;

import database.Database;

public final class AccountDao {
    public final Database __db;
    public final AccountStatementBinder deleteAdapter;
    public final AccountStatementBinder updateAdapter;

    public AccountDao(Database __db) {
        this.__db = __db;
        deleteAdapter = new AccountStatementBinder(0);
        updateAdapter = new AccountStatementBinder(1);
    }
}
