package cu.uci.android.apklis_license_validator;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import app.provider.AccountContract;

import cu.uci.android.apklis_license_validator.models.ApklisAccountData;

/**
 * Helper class to retrieve account data from the Apklis content provider
 */
public abstract class ApklisDataGetter {

  // Tag used for logging
  private static final String TAG = "ApklisDataGetter";

  /**
   * Loads Apklis account data from the content provider
   *
   * @param context The context to query the content provider
   * @return An ApklisAccountData object containing the retrieved data, or null if not found or error
   */
  public static ApklisAccountData loadAccountData(Context context) {
    // Declared outside the try so that finally can close it on every exit path.
    Cursor cursor = null;
    try {
      Log.d(TAG, context.getString(R.string.querying_apklis_data));
      cursor = context.getContentResolver().query(
          AccountContract.CONTENT_URI,
          null,
          null,
          null,
          null
      );

      // Check if cursor is null (provider not available)
      if (cursor == null) {
        Log.e(TAG, context.getString(R.string.cursor_is_null_provider_not_available));
        // Every failure path returns null, so callers cannot tell a missing provider from an empty
        // result or an error.
        return null;
      }

      Log.d(TAG, context.getString(R.string.cursor_returned_with_rows, String.valueOf(cursor.getCount())));

      // Only the first row is read and any further rows are ignored. An empty cursor goes to the
      // else branch.
      if (cursor.moveToFirst()) {
        // Read each column only if it is present
        int usernameIndex = cursor.getColumnIndex("username");
        String username = null;
        // getColumnIndex returns -1 for an absent column, so that field stays null instead of
        // throwing.
        if (usernameIndex >= 0) {
          username = cursor.getString(usernameIndex);
        }

        // Device ID
        int deviceIdIndex = cursor.getColumnIndex("device_id");
        String deviceId = null;
        if (deviceIdIndex >= 0) {
          deviceId = cursor.getString(deviceIdIndex);
        }

        // Access token
        int accessTokenIndex = cursor.getColumnIndex("access_token");
        String accessToken = null;
        if (accessTokenIndex >= 0) {
          accessToken = cursor.getString(accessTokenIndex);
        }

        // Code
        int codeIndex = cursor.getColumnIndex("code");
        String code = null;
        if (codeIndex >= 0) {
          code = cursor.getString(codeIndex);
        }

        // Any of the four fields may be null when its column is missing or holds null.
        ApklisAccountData accountData =
            new ApklisAccountData(username, deviceId, accessToken, code);

        Log.d(TAG, context.getString(R.string.retrieved_data, accountData));
        return accountData;
      } else {
        Log.e(TAG, context.getString(R.string.no_account_data_found));
        return null;
      }
    } catch (SecurityException e) {
      // Handle case where the permission to read the provider is missing
      Log.e(TAG, context.getString(R.string.security_exception_missing_permission, e.getMessage()));
      // This catch must stay above the general Exception catch, because Java rejects a subclass
      // catch placed after its superclass.
      return null;
    } catch (Exception e) {
      // Handle any other exceptions
      Log.e(TAG, context.getString(R.string.error_retrieving_account_data, e.getMessage()));
      return null;
    } finally {
      // Always close the cursor to prevent resource leaks
      if (cursor != null) {
        cursor.close();
      }
    }
  }
}
