/*
 * Coroutine body launched by CuentaViewModel.countLoad. It marks the loading state, asks the
 * repository for the Cuenta with the stored id, keeps the returned LiveData in cuentasSource and
 * then clears the loading state. create copies the view model and id into a fresh instance for
 * each start, and invoke runs invokeSuspend on that instance once and returns Unit.
 */
package app.cuenta;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class LoadItemCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CuentaViewModel viewModel;
    public final int accountId;

    public LoadItemCoroutine(CuentaViewModel viewModel, int accountId, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
        this.accountId = accountId;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new LoadItemCoroutine(viewModel, accountId, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        LoadItemCoroutine coroutine = (LoadItemCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in as the result before any state changes. The body never
        // suspends, so it runs from start to end in this one call.
        ResultKt.throwOnFailure(result);
        viewModel.stateLiveData.setValue(View.VISIBLE);
        try {
            // On failure cuentasSource keeps its previous value and state still ends GONE. Unlike
            // RefreshCoroutine, nothing is posted to errorLiveData.
            viewModel.cuentasSource = viewModel.dbProvider.loadCuenta(accountId);
            viewModel.stateLiveData.setValue(View.GONE);
        } catch (Exception e) {
            viewModel.stateLiveData.setValue(View.GONE);
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
