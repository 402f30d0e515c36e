package app.cuenta;

import O2.C_2;

import o0.I_2;

public final class LoadItemCoroutine extends w2.g_2 implements F2.p_2 {
    public final CuentaViewModel viewModel;
    public final int index;

    public LoadItemCoroutine(CuentaViewModel viewModel, int index, u2.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.index = index;
    }

    @Override
    public final u2.d_2 create(Object value, u2.d_2 completion) {
        return new LoadItemCoroutine(viewModel, index, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LoadItemCoroutine coroutine = (LoadItemCoroutine) create((C_2) scope, (u2.d_2) completion);
        q2.k unit = q2.k.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        I_2.a0(result);
        CuentaViewModel viewModel = this.viewModel;
        viewModel.stateLiveData.g(0);
        try {
            // On failure cuentasSource keeps its previous value and state still ends at 8. Unlike
            // RefreshCoroutine, nothing is posted to errorLiveData.
            viewModel.cuentasSource = viewModel.dbProvider.loadCuenta(index);
            viewModel.stateLiveData.g(8);
        } catch (Exception e) {
            viewModel.stateLiveData.g(8);
            e.printStackTrace();
        }
        return q2.k.a;
    }
}
