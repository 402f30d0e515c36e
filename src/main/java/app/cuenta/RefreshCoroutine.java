package app.cuenta;

import O2.C_2;

import o0.I_2;

public final class RefreshCoroutine extends w2.g_2 implements F2.p_2 {
    public final CuentaViewModel viewModel;

    public RefreshCoroutine(CuentaViewModel viewModel, u2.d_2 completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final u2.d_2 create(Object value, u2.d_2 completion) {
        return new RefreshCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        // Builds a fresh instance for the given completion, runs its body at once and returns
        // Unit.
        RefreshCoroutine coroutine = (RefreshCoroutine) create((C_2) scope, (u2.d_2) completion);
        q2.k unit = q2.k.a;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        I_2.a0(result);
        CuentaViewModel viewModel = this.viewModel;
        // State is set to 0 at the start and always ends at 8, on failure too. On failure the
        // exception is also posted to errorLiveData.
        viewModel.stateLiveData.g(0);
        try {
            viewModel.stateLiveData.g(8);
        } catch (Exception e) {
            viewModel.stateLiveData.g(8);
            viewModel.errorLiveData.g(e);
            e.printStackTrace();
        }
        return q2.k.a;
    }
}
