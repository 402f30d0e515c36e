/*
 * A started, unbound service that runs a license check each time it receives a start command,
 * using a license store created when the service is created.
 */
package cu.tiaris.mymoneycount.data.util;

import tasks.LicenseCheckTask;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.settings.LicenseStore;

public final class LicenseCheckService extends Service {
    public static final int defaultValue = 0;
    public LicenseStore licenseManager;

    @Override
    public final IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind to this service; it is only started.
        return null;
    }

    @Override
    public final void onCreate() {
        super.onCreate();
        // The store needs a Context, so it is built here rather than at field declaration, and
        // onStartCommand relies on this having run first.
        licenseManager = new LicenseStore(this);
    }

    @Override
    public final int onStartCommand(Intent intent, int flags, int startId) {
        licenseManager.checkLicense(new LicenseCheckTask(2, this));
        System.currentTimeMillis();
        // If the system kills the process, the service is not restarted until another start
        // request arrives.
        return START_NOT_STICKY;
    }
}
