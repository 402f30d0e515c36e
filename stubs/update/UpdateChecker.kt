// Stand-in for the Apklis update checker library (not served from Maven Central): asks a store for the
// newest version of a package over HTTP. The store address is the Java system property apklis.store.url;
// unset, no request is made. The store answers GET <url>?package_name=<pkg> with
// {"package_name":"<pkg>","version_code":<int>,"version_name":"<text>"}.
package update

import android.util.Log
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.google.gson.JsonParser
import okhttp3.Call
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException

/** A newer version of the package in the store. */
class Update(val packageName: String, val versionCode: Int, val versionName: String?)

class UpdateChecker(private val packageName: String, private val versionCode: Int) {

    private val latest = MutableLiveData<Update>()

    /** Gets an Update when the store holds a version newer than the app's. */
    val result: LiveData<Update> get() = latest

    fun start() {
        val store = System.getProperty(STORE_URL_PROPERTY)?.takeIf { it.isNotBlank() } ?: return
        val url = store.toHttpUrlOrNull()?.newBuilder()?.addQueryParameter("package_name", packageName)?.build() ?: return
        OkHttpClient().newCall(Request.Builder().url(url).build()).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                Log.w(TAG, "Update check failed: $e")
            }

            override fun onResponse(call: Call, response: Response) {
                response.use {
                    val text = it.body?.string()
                    if (!it.isSuccessful || text == null) return
                    val answer = JsonParser.parseString(text).asJsonObject
                    val newest = answer.get("version_code")?.asInt ?: return
                    if (newest > versionCode) {
                        latest.postValue(Update(packageName, newest, answer.get("version_name")?.asString))
                    }
                }
            }
        })
    }

    companion object {
        const val STORE_URL_PROPERTY = "apklis.store.url"
        private const val TAG = "UpdateChecker"
    }
}
