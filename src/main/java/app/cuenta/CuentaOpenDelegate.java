/*
 * Room calls these hooks when it opens the database file. createAllTables builds the schema on a
 * new file, onPreMigrate removes FTS sync triggers before migrations run, onValidateSchema
 * compares the live Cuenta table with its expected description, and onOpen hands the connection to
 * the owning AppDatabase_Impl. The identity hash passed to the superclass is the same string
 * stored in room_master_table, which lets Room tell on a later open whether the file's schema
 * matches this code.
 */
package app.cuenta;

import androidx.room.RoomOpenDelegate;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

import cu.tiaris.mymoneycount.viewmodel.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;

import kotlin.jdk7.AutoCloseableKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.builders.ListBuilder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;


/**
 * Creates, drops, prepares and checks the single Cuenta table and its bookkeeping tables. The
 * column list in createAllTables and the expected map in onValidateSchema describe the same table
 * and must change together.
 */
public final class CuentaOpenDelegate extends RoomOpenDelegate {
    /**
     * Owning database, used only in onOpen.
     */
    public final AppDatabase_Impl database;

    /**
     * Version 2 and two hashes. The first must equal the identity_hash that createAllTables
     * inserts, since Room checks the stored value against it on open.
     */
    public CuentaOpenDelegate(AppDatabase_Impl database) {
        super(2, "13935c6704d19e48cf47a05a5fd8bf35", "49902a6d0568546de66b971dd176f76e");
        this.database = database;
    }

    @Override
    public final void createAllTables(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Every column is NOT NULL with no default, so inserts must supply all twenty-two values.
        // onValidateSchema expects exactly these names, types and flags.
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `Cuenta` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fecha` TEXT NOT NULL, `resultado` REAL NOT NULL, `den20000` INTEGER NOT NULL, `den10000` INTEGER NOT NULL, `den5000` INTEGER NOT NULL, `den2000` INTEGER NOT NULL, `den1000` INTEGER NOT NULL, `den500` INTEGER NOT NULL, `den200` INTEGER NOT NULL, `den100` INTEGER NOT NULL, `den50` INTEGER NOT NULL, `den20` INTEGER NOT NULL, `den10` INTEGER NOT NULL, `den5` INTEGER NOT NULL, `den3` INTEGER NOT NULL, `den1` INTEGER NOT NULL, `den020` INTEGER NOT NULL, `den010` INTEGER NOT NULL, `den05` INTEGER NOT NULL, `titleComment` TEXT NOT NULL, `comment` TEXT NOT NULL)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // INSERT OR REPLACE keeps room_master_table at one row with this fixed id, and overwrites
        // the stored hash if the row already exists.
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13935c6704d19e48cf47a05a5fd8bf35')");
    }

    @Override
    public final void dropAllTables(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Only Cuenta is dropped. room_master_table stays, and a later createAllTables overwrites
        // its row.
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `Cuenta`");
    }

    @Override
    public final void onCreate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    @Override
    public final void onOpen(SQLiteConnection connection) {
        try {
            Intrinsics.checkNotNullParameter(connection, "connection");
            // Prepares the connection for the invalidation tracker (skipped when query_only reports
            // it read-only) and starts the multi-instance client, as RoomDatabase does on open.
            this.database.initTracker(connection);
        } catch (Throwable thrown) {
            // rethrow never returns: it throws the caught Throwable unchanged, and the throw
            // keyword here only satisfies the compiler.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onPostMigrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
    }

    @Override
    public final void onPreMigrate(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Names are gathered and the statement closed before any DROP runs, so the schema does not
        // change while the query over sqlite_master is still stepping.
        ListBuilder triggers = new ListBuilder(10);
        SQLiteStatement statement = connection.prepare("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.step()) {
                triggers.add(statement.getText(0));
            }
        } catch (Throwable e) {
            // If stepping fails, closeFinally closes the statement and adds any close error to e
            // as suppressed. Then e propagates, and the normal-path close below is skipped.
            try {
                throw e;
            } finally {
                AutoCloseableKt.closeFinally(statement, e);
            }
        }
        statement.close();
        ListIterator listIterator = CollectionsKt.build(triggers).listIterator(0);
        while (true) {
            ListIterator iterator = listIterator;
            if (iterator.hasNext()) {
                String name = (String) iterator.next();
                // The prefix test is case-sensitive, since ignoreCase is false, so triggers
                // without exactly this prefix are kept.
                if (StringsKt.startsWith(name, "room_fts_content_sync_", false)) {
                    SQLite.execSQL(connection, "DROP TRIGGER IF EXISTS ".concat(name));
                }
            } else {
                // Reached once every collected name has been checked. With no triggers, the first
                // pass returns.
                return;
            }
        }
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(SQLiteConnection connection) {
        Intrinsics.checkNotNullParameter(connection, "connection");
        // Insertion-ordered map of all twenty-two columns. Each Column gives the name, declared
        // type, NOT NULL flag, primary-key position (1 for id, 0 elsewhere) and default value,
        // which is null here to match the absence of DEFAULT clauses.
        Map expectedColumns = new LinkedHashMap();
        expectedColumns.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
        expectedColumns.put("fecha", new TableInfo.Column("fecha", "TEXT", true, 0, null, 1));
        expectedColumns.put("resultado", new TableInfo.Column("resultado", "REAL", true, 0, null, 1));
        expectedColumns.put("den20000", new TableInfo.Column("den20000", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den10000", new TableInfo.Column("den10000", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den5000", new TableInfo.Column("den5000", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den2000", new TableInfo.Column("den2000", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den1000", new TableInfo.Column("den1000", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den500", new TableInfo.Column("den500", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den200", new TableInfo.Column("den200", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den100", new TableInfo.Column("den100", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den50", new TableInfo.Column("den50", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den20", new TableInfo.Column("den20", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den10", new TableInfo.Column("den10", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den5", new TableInfo.Column("den5", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den3", new TableInfo.Column("den3", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den1", new TableInfo.Column("den1", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den020", new TableInfo.Column("den020", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den010", new TableInfo.Column("den010", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den05", new TableInfo.Column("den05", "INTEGER", true, 0, null, 1));
        expectedColumns.put("titleComment", new TableInfo.Column("titleComment", "TEXT", true, 0, null, 1));
        expectedColumns.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, 1));
        // Both sets stay empty, because the expected table has no foreign keys and no indices.
        LinkedHashSet expectedForeignKeys = new LinkedHashSet();
        LinkedHashSet expectedIndices = new LinkedHashSet();
        TableInfo expected = new TableInfo("Cuenta", expectedColumns, expectedForeignKeys, expectedIndices);
        TableInfo found = TableInfo.read(connection, "Cuenta");
        // A match yields a valid result with a null message.
        if (expected.equals(found)) {
            return new RoomOpenDelegate.ValidationResult(true, (String) null);
        }
        // On a mismatch the message names the table and its entity class and prints both
        // descriptions, so the differing column can be found by comparing them.
        StringBuilder sb = new StringBuilder("Cuenta(cu.tiaris.mymoneycount.data.model.Cuenta).\n Expected:\n");
        sb.append(expected);
        sb.append("\n Found:\n");
        sb.append(found);
        return new RoomOpenDelegate.ValidationResult(false, sb.toString());
    }

    /**
     * Throws thrown as is. T is inferred as an unchecked type at the call and the cast is erased,
     * so checked throwables pass through without wrapping or a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
