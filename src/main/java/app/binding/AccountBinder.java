package app.binding;

import androidx.sqlite.SQLiteStatement;

import app.account.Account;

/**
 * Binds an Account to the 22 placeholders of the Cuenta INSERT, in column order.
 */
public final class AccountBinder {

    private AccountBinder() {
    }

    public static void bind(SQLiteStatement statement, Account account) {
        statement.bindLong(1, account.id);
        statement.bindText(2, account.date);
        statement.bindDouble(3, account.result);
        statement.bindLong(4, account.denomination20000);
        statement.bindLong(5, account.denomination10000);
        statement.bindLong(6, account.denomination5000);
        statement.bindLong(7, account.denomination2000);
        statement.bindLong(8, account.denomination1000);
        statement.bindLong(9, account.denomination500);
        statement.bindLong(10, account.denomination200);
        statement.bindLong(11, account.denomination100);
        statement.bindLong(12, account.denomination50);
        statement.bindLong(13, account.denomination20);
        statement.bindLong(14, account.denomination10);
        statement.bindLong(15, account.denomination5);
        statement.bindLong(16, account.denomination3);
        statement.bindLong(17, account.denomination1);
        statement.bindLong(18, account.denomination020);
        statement.bindLong(19, account.denomination010);
        statement.bindLong(20, account.denomination05);
        statement.bindText(21, account.titleComment);
        statement.bindText(22, account.comment);
    }
}
