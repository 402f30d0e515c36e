package app.cuenta;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Five independent holders; nothing in this class sets a value in any of them.
 */
public final class StateViewModel extends ViewModel {
    public final MutableLiveData<Integer> loadingLiveData = new MutableLiveData();
    public final MutableLiveData<Object> paymentLiveData = new MutableLiveData();
    public final MutableLiveData<Object> tokenLiveData = new MutableLiveData();
    public final MutableLiveData<Object> resultLiveData;
    public final MutableLiveData<Object> cancelLiveData;

    public StateViewModel() {
        this.cancelLiveData = new MutableLiveData();
        this.resultLiveData = new MutableLiveData();
    }
}
