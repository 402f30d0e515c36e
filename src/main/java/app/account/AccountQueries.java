package app.account;

import app.functions.Intrinsics;

import builders.ListBuilders;

import collections.MutableListBuilder;

import core.MissingImplementationError;
import core.Unit;

import database.Columns;
import database.Database;
import database.DatabaseConfig;

import java.util.ArrayList;

import lambdas.Function1;

import sqlite.Connection;
import sqlite.Statement;

public final class AccountQueries implements Function1 {

    public final int kind;

    public AccountQueries(int kind) {
        this.kind = kind;
    }

    // Always takes the configuration branch
    public AccountQueries(Database database) {
        kind = 2;
    }

    @Override
    public final Object invoke(Object obj) {
        try {
            switch (this.kind) {
                case 0: {
                    Connection connection = (Connection) obj;
                    Intrinsics.checkNotNullParameter("_connection", connection);
                    Statement statement = connection.prepare("SELECT * FROM cuenta ORDER BY id DESC");
                    try {
                        int idIndex = Columns.getColumnIndexOrThrow(statement, "id");
                        int dateIndex = Columns.getColumnIndexOrThrow(statement, "fecha");
                        int resultIndex = Columns.getColumnIndexOrThrow(statement, "resultado");
                        int den20000Index = Columns.getColumnIndexOrThrow(statement, "den20000");
                        int den10000Index = Columns.getColumnIndexOrThrow(statement, "den10000");
                        int den5000Index = Columns.getColumnIndexOrThrow(statement, "den5000");
                        int den2000Index = Columns.getColumnIndexOrThrow(statement, "den2000");
                        int den1000Index = Columns.getColumnIndexOrThrow(statement, "den1000");
                        int den500Index = Columns.getColumnIndexOrThrow(statement, "den500");
                        int den200Index = Columns.getColumnIndexOrThrow(statement, "den200");
                        int den100Index = Columns.getColumnIndexOrThrow(statement, "den100");
                        int den50Index = Columns.getColumnIndexOrThrow(statement, "den50");
                        int den20Index = Columns.getColumnIndexOrThrow(statement, "den20");
                        int den10Index = Columns.getColumnIndexOrThrow(statement, "den10");
                        int den5Index = Columns.getColumnIndexOrThrow(statement, "den5");
                        int den3Index = Columns.getColumnIndexOrThrow(statement, "den3");
                        int den1Index = Columns.getColumnIndexOrThrow(statement, "den1");
                        int den020Index = Columns.getColumnIndexOrThrow(statement, "den020");
                        int den010Index = Columns.getColumnIndexOrThrow(statement, "den010");
                        int den05Index = Columns.getColumnIndexOrThrow(statement, "den05");
                        int titleCommentIndex = Columns.getColumnIndexOrThrow(statement, "titleComment");
                        int commentIndex = Columns.getColumnIndexOrThrow(statement, "comment");
                        ArrayList arrayList = new ArrayList();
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
                            arrayList.add(new Account(id, date, result, den20000, den10000, den5000, den2000, den1000, den500, den200, den100, den50, den20, den10, den5, den3, den1, den020, den010, den05, titleComment, comment));
                        }
                        return arrayList;
                    } finally {
                        statement.close();
                    }
                }
                case 1: {
                    Connection connection = (Connection) obj;
                    Intrinsics.checkNotNullParameter("_connection", connection);
                    Statement statement = connection.prepare("DELETE FROM cuenta WHERE id = (SELECT MIN(id) FROM cuenta) AND 50 < (SELECT Count(*) FROM cuenta)");
                    try {
                        statement.step();
                    } finally {
                        statement.close();
                    }
                    return Unit.INSTANCE;
                }
                case 2:
                    Intrinsics.checkNotNullParameter("config", (DatabaseConfig) obj);
                    throw new MissingImplementationError();
                case 3: {
                    Statement it = (Statement) obj;
                    Intrinsics.checkNotNullParameter("it", it);
                    return it.step();
                }
                default: {
                    Statement statement = (Statement) obj;
                    Intrinsics.checkNotNullParameter("statement", statement);
                    MutableListBuilder ids = new MutableListBuilder();
                    while (statement.step()) {
                        ids.add((int) statement.getLong(0));
                    }
                    return ListBuilders.build(ids);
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
