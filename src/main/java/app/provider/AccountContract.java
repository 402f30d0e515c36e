package app.provider;

import android.net.Uri;

/**
 * Address of the Apklis app's account data provider.
 */
public final class AccountContract {
    public static final Uri CONTENT_URI = Uri.parse("content://cu.uci.android.apklis.ApklisLicenseProvider/account_data");

    private AccountContract() {
    }
}
