/*
 * Coroutine body that delivers the result of a license verification to the caller's callback. The
 * map, callback and Context are captured when it is built; create clones them for each launch and
 * invoke runs the clone's invokeSuspend, which completes at once. A present map goes to onSuccess;
 * a null map becomes onError with code VERIFICATION_FAILED and a localized message.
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

public final class VerificationResultHandler extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ApklisLicenseValidator.LicenseCallback $callback;
    public final Context $context;
    public final Map $licenseData;

    /**
     * Takes the map first, like PurchaseResultHandler, unlike the error handlers, which take the
     * callback first.
     */
    public VerificationResultHandler(Map map, ApklisLicenseValidator.LicenseCallback licenseCallback, Context context, Continuation continuation) {
        super(2, continuation);
        this.$licenseData = map;
        this.$callback = licenseCallback;
        this.$context = context;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new VerificationResultHandler(this.$licenseData, this.$callback, this.$context, continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((VerificationResultHandler) create(coroutineScope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(value);
        // Failure is only a null map; an empty map is still passed to onSuccess unchanged.
        if (this.$licenseData != null) {
            this.$callback.onSuccess(this.$licenseData);
        } else {
            ApklisLicenseValidator.LicenseCallback licenseCallback = this.$callback;
            String string = this.$context.getString(R.string.no_response_from_verification);
            // No cause is attached because nothing was thrown; the verification just produced no
            // data.
            licenseCallback.onError(new ApklisLicenseValidator.LicenseError("VERIFICATION_FAILED", string, null));
        }
        return Unit.INSTANCE;
    }
}
