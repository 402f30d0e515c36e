/*
 * Bundles five database callbacks behind one Function1, selected by kind. Kind 0 reads every
 * cuenta row as Account objects with the highest id first; kind 1 deletes the lowest-id row once
 * the table holds more than 50; kind 2 checks a DatabaseConfiguration and then throws
 * NotImplementedError; kind 3 steps a given statement once; any other kind collects the first
 * column of a given statement as ints. Each branch casts obj to the type it expects, and every
 * throwable, including NotImplementedError, is rethrown unchanged.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

import kotlin.collections.CollectionsKt;

import kotlin.collections.builders.ListBuilder;

import kotlin.NotImplementedError;
import kotlin.Unit;

import androidx.room.util.SQLiteStatementUtil;
import androidx.room.RoomDatabase;
import androidx.room.DatabaseConfiguration;

import java.util.ArrayList;

import kotlin.jvm.functions.Function1;

import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class AccountQueries implements Function1 {

    /**
     * 0, 1 and 2 expect obj to be a SQLiteConnection, a SQLiteConnection and a
     * DatabaseConfiguration; 3 and higher expect a SQLiteStatement.
     */
    public final int kind;

    public AccountQueries(int kind) {
        this.kind = kind;
    }

    // Always takes the configuration branch
    public AccountQueries(RoomDatabase database) {
        // The database argument is not kept or read.
        kind = 2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // DESC puts the highest id first, e.g. stored ids 3, 7, 5 come back as 7, 5,
                    // 3.
                    SQLiteStatement statement = connection.prepare("SELECT * FROM cuenta ORDER BY id DESC");
                    try {
                        // Same column-to-field mapping as AccountByIdQuery; a schema change must
                        // be made in both places.
                        int idIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "id");
                        int dateIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "fecha");
                        int resultIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "resultado");
                        int den20000Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "den20000");
                        int den10000Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "den10000");
                        int den5000Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "den5000");
                        int den2000Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "den2000");
                        int den1000Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "den1000");
                        int den500Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "den500");
                        int den200Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "den200");
                        int den100Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "den100");
                        int den50Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "den50");
                        int den20Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "den20");
                        int den10Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "den10");
                        int den5Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "den5");
                        int den3Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "den3");
                        int den1Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "den1");
                        int den020Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "den020");
                        int den010Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "den010");
                        int den05Index = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "den05");
                        int titleCommentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "titleComment");
                        int commentIndex = SQLiteStatementUtil.getColumnIndexOrThrow(statement, "comment");
                        ArrayList accounts = new ArrayList();
                        while (statement.step()) {
                            int id = (int) statement.getLong(idIndex);
                            String date = statement.getText(dateIndex);
                            double result = statement.getDouble(resultIndex);
                            int den20000 = (int) statement.getLong(den20000Index);
                            int den10000 = (int) statement.getLong(den10000Index);
                            int den5000 = (int) statement.getLong(den5000Index);
                            int den2000 = (int) statement.getLong(den2000Index);
                            int den1000 = (int) statement.getLong(den1000Index);
                            int den500 = (int) statement.getLong(den500Index);
                            int den200 = (int) statement.getLong(den200Index);
                            int den100 = (int) statement.getLong(den100Index);
                            int den50 = (int) statement.getLong(den50Index);
                            int den20 = (int) statement.getLong(den20Index);
                            int den10 = (int) statement.getLong(den10Index);
                            int den5 = (int) statement.getLong(den5Index);
                            int den3 = (int) statement.getLong(den3Index);
                            int den1 = (int) statement.getLong(den1Index);
                            int den020 = (int) statement.getLong(den020Index);
                            int den010 = (int) statement.getLong(den010Index);
                            int den05 = (int) statement.getLong(den05Index);
                            String titleComment = statement.getText(titleCommentIndex);
                            String comment = statement.getText(commentIndex);
                            accounts.add(new Account(id, date, result, den20000, den10000, den5000, den2000, den1000, den500, den200, den100, den50, den20, den10, den5, den3, den1, den020, den010, den05, titleComment, comment));
                        }
                        // An empty table yields an empty list.
                        return accounts;
                    } finally {
                        statement.close();
                    }
                }
                case 1: {
                    SQLiteConnection connection = (SQLiteConnection) obj;
                    Intrinsics.checkNotNullParameter(connection, "_connection");
                    // Removes at most one row per run, and only while the count exceeds 50: with
                    // 51 rows the lowest id goes and 50 remain, with 50 nothing changes, and 53
                    // rows need three runs to get down to 50.
                    SQLiteStatement statement = connection.prepare("DELETE FROM cuenta WHERE id = (SELECT MIN(id) FROM cuenta) AND 50 < (SELECT Count(*) FROM cuenta)");
                    try {
                        // A single step executes the DELETE; its boolean result is not needed.
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 2:
                    // A null config fails here with NullPointerException before
                    // NotImplementedError is reached.
                    Intrinsics.checkNotNullParameter((DatabaseConfiguration) obj, "config");
                    throw new NotImplementedError();
                case 3: {
                    SQLiteStatement it = (SQLiteStatement) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    // Returns a boxed Boolean: true when the step produced a row, false when the
                    // statement is done.
                    return it.step();
                }
                default: {
                    SQLiteStatement statement = (SQLiteStatement) obj;
                    Intrinsics.checkNotNullParameter(statement, "statement");
                    // 10 is only the initial capacity; the list grows as rows are added.
                    ListBuilder ids = new ListBuilder(10);
                    while (statement.step()) {
                        // Reads column 0 of each row, narrowed from long to int and boxed.
                        ids.add((int) statement.getLong(0));
                    }
                    // Finishes the builder and returns it as the resulting List.
                    return CollectionsKt.build(ids);
                }
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
