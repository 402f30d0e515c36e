/*
 * Coroutine body holding a CuentaViewModel and writing to its stateLiveData and errorLiveData.
 * create builds a fresh instance for the same view model, and invoke passes Unit into
 * invokeSuspend once and returns Unit. invokeSuspend does all its work in one call without
 * suspending.
 */
package app.cuenta;

import android.view.View;

import kotlinx.coroutines.CoroutineScope;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class RefreshCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final CuentaViewModel viewModel;

    public RefreshCoroutine(CuentaViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets its own instance, and only the view model carries over; the value
        // argument is ignored.
        return new RefreshCoroutine(viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        RefreshCoroutine coroutine = (RefreshCoroutine) create((CoroutineScope) scope, (Continuation) completion);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in as the result before stateLiveData is touched.
        ResultKt.throwOnFailure(result);
        // State is set to VISIBLE at the start and always ends GONE, on failure too. On failure
        // the exception is also posted to errorLiveData.
        viewModel.stateLiveData.setValue(View.VISIBLE);
        try {
            viewModel.stateLiveData.setValue(View.GONE);
        } catch (Exception e) {
            viewModel.stateLiveData.setValue(View.GONE);
            viewModel.errorLiveData.setValue(e);
            e.printStackTrace();
        }
        return Unit.INSTANCE;
    }
}
