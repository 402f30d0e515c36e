/*
 * Keeps an Appwrite Databases service and reports license progress through statusLiveData and
 * messageLiveData. initAppwrite builds the client and service, sets status to 0 and then launches
 * CreateLicense in viewModelScope. checkLicense launches CheckLicense the same way, setSdk swaps
 * in another service, and markLicense sets the status directly.
 */
package app.cuenta;

import kotlinx.coroutines.BuildersKt;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModel;

import app.account.License;

import io.appwrite.Client;
import io.appwrite.services.Databases;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class LicenseViewModel extends ViewModel {
    public Databases database;
    public final MutableLiveData<Integer> statusLiveData = new MutableLiveData();
    public final MutableLiveData<String> messageLiveData = new MutableLiveData();

    public LicenseViewModel() {
        new MutableLiveData();
    }

    public final void initAppwrite(License license, Context context) {
        Client client = new Client(context).setEndpoint("https://cloud.appwrite.io/v1")
                .setProject("YOUR_PROJECT_ID").setSelfSigned(false);
        database = new Databases(client);
        // setValue must run on the main thread, so initAppwrite and markLicense must be called
        // from it.
        statusLiveData.setValue(0);
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> CreateLicenseKt.CreateLicense(this, license, context, c));
    }

    public final void setSdk(Databases databases) {
        database = databases;
    }

    public final void markLicense(int status) {
        statusLiveData.setValue(status);
    }

    public final void checkLicense(String deviceId) {
        // Each call starts its own coroutine; earlier checks are not cancelled.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, c) -> CheckLicenseKt.CheckLicense(this, deviceId, c));
    }
}
