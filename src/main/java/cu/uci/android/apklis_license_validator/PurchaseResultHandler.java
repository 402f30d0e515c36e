/*
 * Coroutine body that hands the outcome of a license purchase to the caller's callback. The
 * license data map is captured at construction; invoke builds a fresh copy through create and runs
 * invokeSuspend, which finishes in one step. A non-null map leads to onSuccess, while null leads
 * to onError with code PURCHASE_FAILED and no cause.
 */
package cu.uci.android.apklis_license_validator;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import java.util.Map;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class PurchaseResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApklisLicenseValidator.LicenseCallback $callback;
    public final Context $context;
    public final Map $licenseData;

    /**
     * The argument order differs from the error handlers: the map comes first, then the callback
     * and the context.
     */
    public PurchaseResultHandler(Map map, ApklisLicenseValidator.LicenseCallback licenseCallback, Context context, Continuation continuation) {
        super(2, continuation);
        this.$licenseData = map;
        this.$callback = licenseCallback;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new PurchaseResultHandler(this.$licenseData, this.$callback, this.$context, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((PurchaseResultHandler) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // Only null counts as failure; an empty map still goes to onSuccess.
        if (this.$licenseData != null) {
            this.$callback.onSuccess(this.$licenseData);
        } else {
            ApklisLicenseValidator.LicenseCallback licenseCallback = this.$callback;
            String string = this.$context.getString(R.string.no_response_from_purchase);
            // The cause is null because no exception occurred, only a missing response.
            licenseCallback.onError(new ApklisLicenseValidator.LicenseError("PURCHASE_FAILED", string, null));
        }
        return Unit.INSTANCE;
    }
}
