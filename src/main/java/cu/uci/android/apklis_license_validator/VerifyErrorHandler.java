/*
 * Coroutine body that reports an exception raised while verifying a license. It holds the
 * callback, a Context used to build the localized text and the exception itself. create makes a
 * fresh copy per launch, invoke runs it, and invokeSuspend completes in a single step.
 */
package cu.uci.android.apklis_license_validator;

import kotlin.jvm.functions.Function2;

import android.content.Context;

import kotlin.ResultKt;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class VerifyErrorHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApklisLicenseValidator.LicenseCallback $callback;
    public final Context $context;
    public final Exception $e;

    public VerifyErrorHandler(ApklisLicenseValidator.LicenseCallback licenseCallback, Context context, Exception exception, Continuation continuation) {
        super(2, continuation);
        this.$callback = licenseCallback;
        this.$context = context;
        this.$e = exception;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new VerifyErrorHandler(this.$callback, this.$context, this.$e, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((VerifyErrorHandler) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume result is rethrown here, before the callback is reached.
        ResultKt.throwOnFailure($result);
        ApklisLicenseValidator.LicenseCallback licenseCallback = this.$callback;
        String string = this.$context.getString(R.string.error_verifying_license, this.$e.getMessage());
        // The VERIFY_ERROR code and the original exception are kept, so callers can tell a thrown
        // error from VERIFICATION_FAILED, which is used when verification returns no data.
        licenseCallback.onError(new ApklisLicenseValidator.LicenseError("VERIFY_ERROR", string, this.$e));
        return Unit.INSTANCE;
    }
}
