package app.cuenta;

import O2.O_2;
import O2.y0_2;

import androidx.lifecycle.d0_2;

import app.account.AccountDao;
import app.account.AccountQueries;
import app.repository.CuentaRepository;

import cu.tiaris.mymoneycount.viewmodel.AppDatabase;

import java.util.ArrayList;
import java.util.Arrays;

import o0.F_2;
import o0.K_2;
import o0.Z_2;
import o0.j0_2;
import o0.s_2;

/**
 * cuentasLiveData re-runs the Cuenta query whenever the cuenta table is reported as changed.
 */
public final class CuentaViewModel extends d0_2 {
    public K_2 cuentasSource;
    public final CuentaRepository dbProvider;
    public final androidx.lifecycle.K_2 errorLiveData;
    public final androidx.lifecycle.K_2 loadedLiveData;
    public final androidx.lifecycle.K_2 stateLiveData;
    public final androidx.lifecycle.i_2 cuentasLiveData;

    public CuentaViewModel(CuentaRepository dbProvider) {
        this.dbProvider = dbProvider;
        errorLiveData = new androidx.lifecycle.K_2();
        loadedLiveData = new androidx.lifecycle.K_2();
        stateLiveData = new androidx.lifecycle.K_2();
        AccountDao dao = ((AppDatabase) dbProvider.database).accountDao();
        String[] tables = {"cuenta"};
        AccountQueries query = new AccountQueries(0);
        F_2 database = dao.db;
        o0.k tracker = database.d();
        String[] tableNames = Arrays.copyOf(tables, 1);
        G2.i_2.e("tables", tableNames);
        j0_2 trackerState = tracker.c;
        q2.e_2 resolved = trackerState.f(tableNames);
        String[] resolvedTableNames = (String[]) resolved.a;
        int[] tableIds = (int[]) resolved.b;
        G2.i_2.e("resolvedTableNames", resolvedTableNames);
        G2.i_2.e("tableIds", tableIds);
        // Changes are watched only for the resolved names; table ids and names stay paired by
        // position.
        Z_2 changes = new Z_2(trackerState, tableIds, resolvedTableNames, null);
        R2.g_2 localFlow = new R2.g_2(changes);
        s_2 client = tracker.j;
        o0.n_2 remoteFlow;
        if (client != null) {
            remoteFlow = new o0.n_2(client.h, resolvedTableNames);
        } else {
            remoteFlow = null;
        }
        u2.k emptyContext = u2.k.a;
        R2.b_2 flow;
        // When the tracker has a client, that client's change stream is merged with the local one.
        if (remoteFlow != null) {
            R2.b_2[] flows = {localFlow, remoteFlow};
            int concurrency = R2.e_2.a;
            L2.g_2 merged = new L2.g_2(1, flows);
            flow = new S2.g_2(merged, emptyContext, -2, Q2.a_2.SUSPEND, 1);
        } else {
            flow = localFlow;
        }
        Q2.a_2 dropOldest = Q2.a_2.DROP_OLDEST;
        // A zero-size buffer with DROP_OLDEST collapses pending change signals into the latest
        // one, so a slow query never faces a backlog of reruns.
        R2.b_2 conflated = flow instanceof S2.j ? ((S2.j) flow).b(emptyContext, 0, dropOldest) : new S2.g_2(flow, emptyContext, 0, dropOldest, 0);
        q0.m_2 queryFlow = new q0.m_2(conflated, database, query);
        androidx.lifecycle.o_2 block = new androidx.lifecycle.o_2(queryFlow, null);
        androidx.lifecycle.i_2 liveData = new androidx.lifecycle.i_2();
        liveData.l = new q.f();
        y0_2 job = new y0_2(null);
        V2.e_2 defaultDispatcher = O_2.a;
        P2.d_2 mainDispatcher = T2.o_2.a.e;
        T2.e_2 scope = O2.F_2.a(u2.g_2.d(mainDispatcher, emptyContext).Z(job));
        liveData.m = new androidx.lifecycle.d_2(liveData, block, scope, new X2.o_2(2, liveData));
        if ((Object) queryFlow instanceof R2.f) {
            if (p.a_2.a0().a.b0()) {
                liveData.h(((R2.n_2) (R2.f) (Object) queryFlow).h());
            } else {
                liveData.g(((R2.n_2) (R2.f) (Object) queryFlow).h());
            }
        }
        cuentasLiveData = liveData;
    }

    /**
     * Needs at least 17 counts, ordered like the den columns: 20000 down to 1 at positions 0 to
     * 13, then 0.20, 0.10 and 0.05 at 14 to 16. A null entry throws.
     */
    public static double calculateTotal(ArrayList arrayList) {
        G2.i_2.e("cantXDenominaciones", arrayList);
        // Whole units are summed in int, so a total past Integer.MAX_VALUE wraps around before it
        // is converted.
        int total = ((Number) arrayList.get(0)).intValue() * 20000
                + ((Number) arrayList.get(1)).intValue() * 10000
                + ((Number) arrayList.get(2)).intValue() * 5000
                + ((Number) arrayList.get(3)).intValue() * 2000
                + ((Number) arrayList.get(4)).intValue() * 1000
                + ((Number) arrayList.get(5)).intValue() * 500
                + ((Number) arrayList.get(6)).intValue() * 200
                + ((Number) arrayList.get(7)).intValue() * 100
                + ((Number) arrayList.get(8)).intValue() * 50
                + ((Number) arrayList.get(9)).intValue() * 20
                + ((Number) arrayList.get(10)).intValue() * 10
                + ((Number) arrayList.get(11)).intValue() * 5
                + ((Number) arrayList.get(12)).intValue() * 3
                + ((Number) arrayList.get(13)).intValue();
        // Fractional units use double arithmetic. For example, one 20000, two 5 and three 0.20
        // give 20010.6, possibly with a tiny rounding error.
        return (double) total
                + ((Number) arrayList.get(14)).doubleValue() * 0.2
                + ((Number) arrayList.get(15)).doubleValue() * 0.1
                + ((Number) arrayList.get(16)).doubleValue() * 0.05;
    }
}
