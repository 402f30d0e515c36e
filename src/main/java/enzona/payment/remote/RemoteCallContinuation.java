/*
 * Continuation used while PaymentRemoteDataSource.load is suspended. On resume it stores the
 * result, marks label and calls load again with itself, so load resumes with this continuation's
 * saved result and label.
 */
package enzona.payment.remote;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class RemoteCallContinuation extends ContinuationImpl {

    public Object result;

    public int label;

    public final PaymentRemoteDataSource source;

    public RemoteCallContinuation(PaymentRemoteDataSource paymentRemoteDataSource, ContinuationImpl continuationImpl) {
        super(continuationImpl);
        source = paymentRemoteDataSource;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Set the sign bit so load() resumes from this continuation
        label |= Integer.MIN_VALUE;

        return source.load(null, this);
    }
}
