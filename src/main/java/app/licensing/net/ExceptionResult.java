package app.licensing.net;

import kotlin.jvm.internal.Intrinsics;

/**
 * Wraps an exception caught during a call, so it is returned instead of thrown.
 */
public final class ExceptionResult extends ApiResult {
    public final Exception throwable;

    public ExceptionResult(Exception exc) {
        this.throwable = exc;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof ExceptionResult) && Intrinsics.areEqual(this.throwable, ((ExceptionResult) obj).throwable);
        }
        return true;
    }

    public final int hashCode() {
        // Throws NullPointerException if throwable is null.
        return this.throwable.hashCode();
    }

    public final String toString() {
        return "Exception(throwable=" + this.throwable + ")";
    }
}
