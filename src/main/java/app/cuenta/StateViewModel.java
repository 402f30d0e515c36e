package app.cuenta;

import androidx.lifecycle.K_2;
import androidx.lifecycle.d0_2;

/**
 * Four independent holders; nothing in this class sets a value in any of them.
 */
public final class StateViewModel extends d0_2 {
    public final K_2 loadingLiveData = new K_2();
    public final K_2 messageLiveData = new K_2();
    public final K_2 successLiveData = new K_2();
    public final K_2 resultLiveData;

    public StateViewModel() {
        new K_2();
        this.resultLiveData = new K_2();
    }
}
