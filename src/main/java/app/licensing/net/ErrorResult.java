package app.licensing.net;

import kotlin.jvm.internal.Intrinsics;

/**
 * A failed call, carrying an optional HTTP status and a message.
 */
public final class ErrorResult extends ApiResult {
    public final Integer code;
    public final String message;

    public ErrorResult(Integer num, String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        this.code = num;
        this.message = message;
    }

    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof ErrorResult)) {
                return false;
            }
            ErrorResult errorResult = (ErrorResult) obj;
            if (!Intrinsics.areEqual(this.code, errorResult.code) || !Intrinsics.areEqual(this.message, errorResult.message)) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        Integer num = this.code;
        // message is dereferenced here, so it must be non-null, while a null code hashes as 0.
        // Example: a null code gives message.hashCode() * 31.
        int i = (num == null ? 0 : num.hashCode()) * 31;
        return (this.message.hashCode() + i) * 31;
    }

    public final String toString() {
        // Headers always print as null because this class holds none.
        return "Error(code=" + this.code + ", message=" + this.message + ", headers=null)";
    }
}
