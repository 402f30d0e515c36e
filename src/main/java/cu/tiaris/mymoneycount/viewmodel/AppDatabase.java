package cu.tiaris.mymoneycount.viewmodel;

import app.account.AccountDao;

import app.database.BaseDatabase;

public abstract class AppDatabase extends BaseDatabase {
    /**
     * AppDatabase_Impl builds this DAO lazily, on the first call rather than in the constructor.
     */
    public abstract AccountDao accountDao();
}
