/*
 * Adapts a Kotlin one-argument function to a LiveData Observer. Each changed value goes straight
 * to the callback, and two instances are equal, with equal hash codes, when their callbacks are
 * equal. The kind value never changes behavior: every branch of each switch does the same thing,
 * and equality ignores the other object's kind.
 */
package app.ui.listeners;

import androidx.lifecycle.Observer;

/**
 * Observer wrapper that forwards LiveData change notifications to a
 * function; equality and hash code follow the wrapped function.
 */
public final class DelegatingObserver implements Observer {

    public final kotlin.jvm.functions.Function1 callback;
    public final int kind; // variant index; every variant forwards to the callback

    public DelegatingObserver(kotlin.jvm.functions.Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 0:
                callback.invoke(value);
                break;
            case 1:
                callback.invoke(value);
                break;
            default:
                callback.invoke(value);
                break;
        }
    }

    public final kotlin.jvm.functions.Function1 getCallback() {
        switch (kind) {
            case 0:
                return callback;
            case 1:
                return callback;
            default:
                return callback;
        }
    }

    @Override
    public final boolean equals(Object other) {
        switch (kind) {
            case 0:
                // The Observer test is implied by the DelegatingObserver test. A null argument
                // fails instanceof and yields false.
                return other instanceof Observer && other instanceof DelegatingObserver && callback.equals(((DelegatingObserver) other).getCallback());
            case 1:
                return other instanceof Observer && other instanceof DelegatingObserver && callback.equals(((DelegatingObserver) other).getCallback());
            default:
                return other instanceof Observer && other instanceof DelegatingObserver && callback.equals(((DelegatingObserver) other).getCallback());
        }
    }

    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                // Consistent with equals, which compares only callbacks, so equal instances hash
                // alike.
                return callback.hashCode();
            case 1:
                return callback.hashCode();
            default:
                return callback.hashCode();
        }
    }
}
