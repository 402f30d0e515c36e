package app.cuenta;

import android.content.Intent;

import cu.tiaris.mymoneycount.viewmodel.AppDatabase_Impl;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.ListIterator;
import java.util.Map;
import java.util.concurrent.locks.ReentrantLock;

import o0.F_2;
import o0.I_2;
import o0.j0_2;
import o0.q_2;
import o0.r_2;
import o0.s_2;
import o0.w_2;

/**
 * Creates, drops, prepares and checks the single Cuenta table and its bookkeeping tables. The
 * column list in createAllTables and the expected map in validateSchema describe the same table
 * and must change together.
 */
public final class CuentaOpenDelegate extends a0.g_2 {
    public final AppDatabase_Impl database;

    public CuentaOpenDelegate(AppDatabase_Impl database) {
        // The first string must equal the identity_hash written into room_master_table by
        // createAllTables; change one and the other must follow.
        super("13935c6704d19e48cf47a05a5fd8bf35", 2, "49aa43fe57325bea7e45be7ec6a27e9b");
        this.database = database;
    }

    @Override
    public final void createAllTables(u0.b_2 connection) {
        G2.i_2.e("connection", connection);
        // Every column is NOT NULL with no default, so inserts must supply all twenty-two values.
        // validateSchema expects exactly these names, types and flags.
        u0.a_2.a(connection, "CREATE TABLE IF NOT EXISTS `Cuenta` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `fecha` TEXT NOT NULL, `resultado` REAL NOT NULL, `den20000` INTEGER NOT NULL, `den10000` INTEGER NOT NULL, `den5000` INTEGER NOT NULL, `den2000` INTEGER NOT NULL, `den1000` INTEGER NOT NULL, `den500` INTEGER NOT NULL, `den200` INTEGER NOT NULL, `den100` INTEGER NOT NULL, `den50` INTEGER NOT NULL, `den20` INTEGER NOT NULL, `den10` INTEGER NOT NULL, `den5` INTEGER NOT NULL, `den3` INTEGER NOT NULL, `den1` INTEGER NOT NULL, `den020` INTEGER NOT NULL, `den010` INTEGER NOT NULL, `den05` INTEGER NOT NULL, `titleComment` TEXT NOT NULL, `comment` TEXT NOT NULL)");
        u0.a_2.a(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row 42 holds the hash; INSERT OR REPLACE keeps a single row however often this runs.
        u0.a_2.a(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '13935c6704d19e48cf47a05a5fd8bf35')");
    }

    @Override
    public final void dropAllTables(u0.b_2 connection) {
        G2.i_2.e("connection", connection);
        // Only Cuenta is dropped; room_master_table is left as it is.
        u0.a_2.a(connection, "DROP TABLE IF EXISTS `Cuenta`");
    }

    @Override
    public final void onCreate(u0.b_2 connection) {
        G2.i_2.e("connection", connection);
    }

    @Override
    public final void onOpen(u0.b_2 connection) {
        try {
            G2.i_2.e("connection", connection);
            F_2 roomDatabase = this.database;
            o0.k tracker = roomDatabase.d();
            j0_2 trackerState = tracker.c;
            // The steps below write to the connection, so they are skipped when query_only reports
            // the connection as read-only.
            u0.d_2 statement = connection.X("PRAGMA query_only");
            boolean queryOnly;
            try {
                statement.P();
                queryOnly = statement.y();
            } catch (Throwable e) {
                try {
                    throw e;
                } finally {
                    I_2.e(statement, e);
                }
            }
            statement.close();
            if (!queryOnly) {
                u0.a_2.a(connection, "PRAGMA temp_store = MEMORY");
                u0.a_2.a(connection, "PRAGMA recursive_triggers = 1");
                // Dropping first makes the modification log start empty on every writable open
                // instead of keeping rows from an earlier connection.
                u0.a_2.a(connection, "DROP TABLE IF EXISTS room_table_modification_log");
                if (trackerState.d) {
                    u0.a_2.a(connection, "CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)");
                } else {
                    u0.a_2.a(connection, M2.m_2.h0("CREATE TEMP TABLE IF NOT EXISTS room_table_modification_log (table_id INTEGER PRIMARY KEY, invalidated INTEGER NOT NULL DEFAULT 0)", "TEMP", ""));
                }
                w_2 observedTables = trackerState.h;
                ReentrantLock lock = observedTables.a;
                // The flag is changed only while holding that object's own lock.
                lock.lock();
                try {
                    observedTables.d = true;
                } finally {
                    lock.unlock();
                }
            }
            // Binding happens under the tracker's lock, so two opens cannot interleave here.
            synchronized (tracker.k_2) {
                s_2 client = tracker.j;
                if (client != null) {
                    Intent intent = tracker.i;
                    // A client without an intent is an illegal state and fails the open.
                    if (intent == null) {
                        throw new IllegalStateException("Required value was null.");
                    }
                    // Only the caller that flips the flag from true to false binds the service and
                    // registers the observer. This runs at most once each time the flag is set
                    // back to true.
                    if (client.e.compareAndSet(true, false)) {
                        r_2 serviceConnection = client.k;
                        client.c.bindService(intent, serviceConnection, 1);
                        o0.k clientTracker = client.b;
                        q_2 observer = client.i;
                        G2.i_2.e("observer", observer);
                        clientTracker.a(observer);
                    }
                }
            }
        } catch (Throwable thrown) {
            // Rethrows the original exception unchanged, checked ones included, without wrapping
            // it.
            throw rethrow(thrown);
        }
    }

    @Override
    public final void onPostMigrate(u0.b_2 connection) {
        G2.i_2.e("connection", connection);
    }

    @Override
    public final void onPreMigrate(u0.b_2 connection) throws Exception {
        G2.i_2.e("connection", connection);
        s2.c_2 triggers = new s2.c_2(10);
        // All trigger names are read and the statement is closed before any DROP runs, so no
        // statement stays open during the drops.
        u0.d_2 statement = connection.X("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (statement.P()) {
                triggers.add(statement.s(0));
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                I_2.e(statement, e);
            }
        }
        statement.close();
        ListIterator listIterator = f3.m_2.f(triggers).listIterator(0);
        while (true) {
            s2.a_2 iterator = (s2.a_2) listIterator;
            if (iterator.hasNext()) {
                String name = (String) iterator.next();
                // Only names passing the room_fts_content_sync_ check are dropped; every other
                // trigger stays.
                if (M2.m_2.j0(name, "room_fts_content_sync_", false)) {
                    u0.a_2.a(connection, "DROP TRIGGER IF EXISTS ".concat(name));
                }
            } else {
                return;
            }
        }
    }

    @Override
    public final G1.e_2 validateSchema(u0.b_2 connection) throws Exception {
        G2.i_2.e("connection", connection);
        Map expectedColumns = new LinkedHashMap();
        // Only id is part of the primary key, at position 1. Every other column has position 0, is
        // NOT NULL and has no default.
        expectedColumns.put("id", new s0.f("id", "INTEGER", true, 1, null, 1));
        expectedColumns.put("fecha", new s0.f("fecha", "TEXT", true, 0, null, 1));
        expectedColumns.put("resultado", new s0.f("resultado", "REAL", true, 0, null, 1));
        expectedColumns.put("den20000", new s0.f("den20000", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den10000", new s0.f("den10000", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den5000", new s0.f("den5000", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den2000", new s0.f("den2000", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den1000", new s0.f("den1000", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den500", new s0.f("den500", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den200", new s0.f("den200", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den100", new s0.f("den100", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den50", new s0.f("den50", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den20", new s0.f("den20", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den10", new s0.f("den10", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den5", new s0.f("den5", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den3", new s0.f("den3", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den1", new s0.f("den1", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den020", new s0.f("den020", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den010", new s0.f("den010", "INTEGER", true, 0, null, 1));
        expectedColumns.put("den05", new s0.f("den05", "INTEGER", true, 0, null, 1));
        expectedColumns.put("titleComment", new s0.f("titleComment", "TEXT", true, 0, null, 1));
        expectedColumns.put("comment", new s0.f("comment", "TEXT", true, 0, null, 1));
        // The table declares no foreign keys or indices, so both expected sets are empty.
        LinkedHashSet expectedForeignKeys = new LinkedHashSet();
        LinkedHashSet expectedIndices = new LinkedHashSet();
        s0.i_2 expected = new s0.i_2(expectedColumns, expectedForeignKeys, expectedIndices);
        u0.d_2 tableInfo = connection.X("PRAGMA table_info(`Cuenta`)");
        Map columns;
        try {
            // table_info returns no rows when the table does not exist. That case takes the else
            // branch and makes the comparison fail.
            if (tableInfo.P()) {
                int nameIndex = I_2.f(tableInfo, "name");
                int typeIndex = I_2.f(tableInfo, "type");
                int notNullIndex = I_2.f(tableInfo, "notnull");
                int primaryKeyIndex = I_2.f(tableInfo, "pk");
                int defaultValueIndex = I_2.f(tableInfo, "dflt_value");
                s2.f columnMap = new s2.f();
                do {
                    String name = tableInfo.s(nameIndex);
                    String type = tableInfo.s(typeIndex);
                    boolean notNull = tableInfo.u(notNullIndex) != 0L;
                    // pk is the column's 1-based position in the primary key, or 0 when the column
                    // is not part of it.
                    int primaryKeyPosition = (int) tableInfo.u(primaryKeyIndex);
                    String defaultValue = tableInfo.F(defaultValueIndex) ? null : tableInfo.s(defaultValueIndex);
                    columnMap.put(name, new s0.f(name, type, notNull, primaryKeyPosition, defaultValue, 2));
                } while (tableInfo.P());
                columns = columnMap.b();
            } else {
                columns = r2.r_2.a;
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                I_2.e(tableInfo, e);
            }
        }
        tableInfo.close();
        u0.d_2 foreignKeyList = connection.X("PRAGMA foreign_key_list(`Cuenta`)");
        s2.i_2 foreignKeys;
        try {
            int idIndex = I_2.f(foreignKeyList, "id");
            int seqIndex = I_2.f(foreignKeyList, "seq");
            int tableIndex = I_2.f(foreignKeyList, "table");
            int onDeleteIndex = I_2.f(foreignKeyList, "on_delete");
            int onUpdateIndex = I_2.f(foreignKeyList, "on_update");
            Iterable columnReferences = a.a_2.k0(foreignKeyList);
            // The statement is reset so the loop below reads the rows again from the first one.
            foreignKeyList.reset();
            s2.i_2 foreignKeySet = new s2.i_2();
            while (foreignKeyList.P()) {
                // A foreign key over several columns has one row per column. Only its seq 0 row
                // creates an entry, and all columns sharing its id are collected together.
                if (foreignKeyList.u(seqIndex) == 0L) {
                    int id = (int) foreignKeyList.u(idIndex);
                    ArrayList fromColumns = new ArrayList();
                    ArrayList toColumns = new ArrayList();
                    ArrayList matchingReferences = new ArrayList();
                    for (Object reference : columnReferences) {
                        if (((s0.e_2) reference).a == id) {
                            matchingReferences.add(reference);
                        }
                    }
                    Iterator it = matchingReferences.iterator();
                    while (it.hasNext()) {
                        s0.e_2 column = (s0.e_2) it.next();
                        fromColumns.add(column.c);
                        toColumns.add(column.d);
                    }
                    foreignKeySet.add(new s0.g_2(foreignKeyList.s(tableIndex), foreignKeyList.s(onDeleteIndex), foreignKeyList.s(onUpdateIndex), fromColumns, toColumns));
                }
            }
            foreignKeys = a.a_2.g(foreignKeySet);
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                I_2.e(foreignKeyList, e);
            }
        }
        foreignKeyList.close();
        u0.d_2 indexList = connection.X("PRAGMA index_list(`Cuenta`)");
        s2.i_2 indices;
        try {
            int nameIndex = I_2.f(indexList, "name");
            int originIndex = I_2.f(indexList, "origin");
            int uniqueIndex = I_2.f(indexList, "unique");
            // If index_list lacks any of these columns, the indices are left unknown (null) rather
            // than empty.
            if (nameIndex == -1 || originIndex == -1 || uniqueIndex == -1) {
                indices = null;
            } else {
                s2.i_2 indexSet = new s2.i_2();
                while (indexList.P()) {
                    // Only indices with origin "c", made by CREATE INDEX, are compared. Indices
                    // SQLite creates for UNIQUE or PRIMARY KEY constraints are skipped.
                    if ("c".equals(indexList.s(originIndex))) {
                        s0.h_2 index = a.a_2.l0(connection, indexList.s(nameIndex), indexList.u(uniqueIndex) == 1L);
                        if (index == null) {
                            // an index that cannot be read leaves the indices unknown
                            indexSet = null;
                            break;
                        }
                        indexSet.add(index);
                    }
                }
                indices = indexSet != null ? a.a_2.g(indexSet) : null;
            }
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                I_2.e(indexList, e);
            }
        }
        indexList.close();
        s0.i_2 found = new s0.i_2(columns, foreignKeys, indices);
        // A match yields a valid result with no message. Otherwise the message lists the expected
        // and found tables one after the other.
        if (expected.equals(found)) {
            return new G1.e_2((String) null, true);
        }
        StringBuilder sb = new StringBuilder("Cuenta(cu.tiaris.mymoneycount.data.model.Cuenta).\n Expected:\n");
        sb.append(expected);
        sb.append("\n Found:\n");
        sb.append(found);
        return new G1.e_2(sb.toString(), false);
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
