// Stand-in for the Apklis licence API server (api.apklis.cu), which cannot be reached here:
// an OkHttp interceptor that answers every licence call itself with a refusal and never goes to the network.
package servers

import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class ApklisLicenseServer : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = Response.Builder()
        .request(chain.request())
        .protocol(Protocol.HTTP_1_1)
        .code(403)
        .message("Forbidden")
        .body("""{"detail":"Licence refused by the licence server stand-in."}""".toResponseBody("application/json".toMediaType()))
        .build()
}
