/*
 * Supplies Room with the SQL text and parameter bindings for deleting or rewriting one Account row
 * in the Cuenta table. Room's handle, called from AccountActionHandler, uses createQuery for the
 * statement and bind to fill its placeholders from the entity. The two methods must agree on
 * placeholder numbering for the chosen kind, and AccountDao makes one instance of each kind.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

import androidx.room.EntityDeleteOrUpdateAdapter;

import androidx.sqlite.SQLiteStatement;

public final class AccountStatementBinder extends EntityDeleteOrUpdateAdapter {

    // 0 deletes by id, anything else updates the whole row
    public final int kind;

    public AccountStatementBinder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void bind(SQLiteStatement statement, Object entity) {
        switch (this.kind) {
            case 0: {
                Account account = (Account) entity;
                Intrinsics.checkNotNullParameter(statement, "statement");
                // The delete statement has a single placeholder: the id.
                statement.bindLong(1, account.id);
                return;
            }
            default: {
                Account account = (Account) entity;
                Intrinsics.checkNotNullParameter(statement, "statement");
                // The id is bound twice, as the new id value (1) and as the WHERE key (23); both
                // are the same value, so an update never moves a row to another id.
                long id = account.id;
                statement.bindLong(1, id);
                // Placeholders 2 to 22 follow the SET list in createQuery column for column;
                // adding or moving a column means renumbering both together.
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
                statement.bindLong(23, id);
                return;
            }
        }
    }

    @Override
    public final String createQuery() {
        switch (this.kind) {
            case 0:
                return "DELETE FROM `Cuenta` WHERE `id` = ?";
            default:
                // When the new values break a uniqueness constraint, OR REPLACE deletes the
                // conflicting row instead of failing; when no row has the id, nothing is written.
                return "UPDATE OR REPLACE `Cuenta` SET `id` = ?,`fecha` = ?,`resultado` = ?,`den20000` = ?,`den10000` = ?,`den5000` = ?,`den2000` = ?,`den1000` = ?,`den500` = ?,`den200` = ?,`den100` = ?,`den50` = ?,`den20` = ?,`den10` = ?,`den5` = ?,`den3` = ?,`den1` = ?,`den020` = ?,`den010` = ?,`den05` = ?,`titleComment` = ?,`comment` = ? WHERE `id` = ?";
        }
    }
}
