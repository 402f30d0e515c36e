package app.cuenta;

import O2.F_2;

import android.content.Context;

import androidx.lifecycle.K_2;
import androidx.lifecycle.Y_2;
import androidx.lifecycle.d0_2;

import app.account.License;

import io.appwrite.Client;
import io.appwrite.services.Databases;

public final class LicenseViewModel extends d0_2 {
    public Databases databases;
    public final K_2 statusLiveData = new K_2();
    public final K_2 resultLiveData = new K_2();

    public LicenseViewModel() {
        new K_2();
    }

    public final void checkLicense(License license, Context context) {
        Client client = new Client(context).setEndpoint("https://cloud.appwrite.io/v1")
                .setProject("YOUR_PROJECT_ID").setSelfSigned(false);
        // Each call builds a new client and replaces databases, so the client from the latest call
        // is the one kept.
        databases = new Databases(client);
        // Status is reset to 0 before the lookup starts.
        statusLiveData.g(0);
        F_2.i(Y_2.f(this), null, new LoadLicenseCoroutine(this, license, context, null), 3);
    }
}
