/*
 * Builds a POST from its parts, runs it synchronously on the calling thread and returns the
 * response only when the status is 2xx.
 */
package util

import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.IOException

/** HTTP helper of the Enzona payment calls. */
object HttpUtils {

    /** POSTs [body] with the given headers; an answer outside 2xx is thrown as an IOException. */
    @JvmStatic
    fun post(client: OkHttpClient, url: String, mediaType: String, body: String, headers: Map<String, String>): Response {
        val request = Request.Builder()
            .url(url)
            .headers(headers.toHeaders())
            .post(body.toRequestBody(mediaType.toMediaType()))
            .build()
        // Blocks until the answer arrives, and network failures throw IOException too, so callers
        // see one exception type for both cases.
        val response = client.newCall(request).execute()
        if (!response.isSuccessful) {
            // Reads the error body for the message: a 404 with body "no" throws "HTTP 404: no".
            // The returned success response stays open for the caller.
            val text = response.body?.string()
            throw IOException("HTTP ${response.code}: ${text ?: response.message}")
        }
        return response
    }
}
