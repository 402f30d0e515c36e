package app.licensing.net;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

/**
 * A successful call, holding the parsed body and the response headers. Either may be null.
 */
public final class SuccessResult extends ApiResult {
    public final Object data;
    public final Map headers;

    public SuccessResult(Object obj, Map map) {
        this.data = obj;
        this.headers = map;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SuccessResult)) {
            return false;
        }
        SuccessResult successResult = (SuccessResult) obj;
        return Intrinsics.areEqual(this.data, successResult.data) && Intrinsics.areEqual(this.headers, successResult.headers);
    }

    public final int hashCode() {
        int headersHash = 0;
        Object obj = this.data;
        // Null data or headers hash as 0. With both null the hash is 0; with only headers set it
        // equals headers.hashCode().
        int dataHash = (obj == null ? 0 : obj.hashCode()) * 31;
        Map map = this.headers;
        if (map != null) {
            headersHash = map.hashCode();
        }
        return dataHash + headersHash;
    }

    public final String toString() {
        return "Success(data=" + this.data + ", headers=" + this.headers + ")";
    }
}
