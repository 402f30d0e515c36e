/*
 * Coroutine body that reports a failed license purchase to the caller's callback. It captures the
 * callback, a Context for the localized text and the thrown exception. create copies these into a
 * fresh instance for each launch, invoke runs that copy, and invokeSuspend finishes in one step
 * without suspending.
 */
package cu.uci.android.apklis_license_validator;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PurchaseErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApklisLicenseValidator.LicenseCallback $callback;
    public final Context $context;
    public final Exception $e;

    public PurchaseErrorHandler(ApklisLicenseValidator.LicenseCallback licenseCallback, Context context, Exception exception, Continuation continuation) {
        super(2, continuation);
        this.$callback = licenseCallback;
        this.$context = context;
        this.$e = exception;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new PurchaseErrorHandler(this.$callback, this.$context, this.$e, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PurchaseErrorHandler) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, so the callback never runs in that
        // case.
        ResultKt.throwOnFailure(value);
        ApklisLicenseValidator.LicenseCallback licenseCallback = this.$callback;
        String string = this.$context.getString(R.string.error_purchasing_license, this.$e.getMessage());
        // The PURCHASE_ERROR code and the original exception go with the message, so the callback
        // can tell a thrown failure from a purchase that simply returned no data.
        licenseCallback.onError(new ApklisLicenseValidator.LicenseError("PURCHASE_ERROR", string, this.$e));
        return Unit.INSTANCE;
    }
}
