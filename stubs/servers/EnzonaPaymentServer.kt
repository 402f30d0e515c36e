// Stand-in for the Enzona payment API server (api.enzona.net), which cannot be reached here: an OkHttp
// interceptor that answers every payment call itself and never goes to the network. Payments stay unpaid:
// completing one is refused, unless a test has called setAnswerPaid(true) (no app code calls it).
package servers

import com.google.gson.JsonParser
import okhttp3.Interceptor
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import okio.Buffer
import java.util.UUID

class EnzonaPaymentServer : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val path = request.url.encodedPath
        return when {
            path.endsWith("/token") ->
                answer(request, 200, """{"access_token":"stand-in-token","token_type":"Bearer","expires_in":3600}""")
            path.endsWith("/payments") -> {
                val sent = JsonParser.parseString(Buffer().also { request.body?.writeTo(it) }.readUtf8()).asJsonObject
                answer(request, 200, payment(UUID.randomUUID().toString(), sent.get("merchant_op_id")?.asString, "0", "Pendiente", sent.get("amount")?.toString()))
            }
            path.endsWith("/complete") -> {
                val uuid = path.split("/").let { it[it.size - 2] }
                if (answerPaid) {
                    answerPaid = false
                    answer(request, 200, payment(uuid, null, "1", "Confirmada", null))
                } else {
                    answer(request, 402, """{"detail":"The payment $uuid is not paid."}""")
                }
            }
            path.endsWith("/cancel") -> {
                val uuid = path.split("/").let { it[it.size - 2] }
                answer(request, 200, """{"status_code":"2","status_denom":"Cancelada","transaction_denom":"Pago","transaction_uuid":"$uuid","updated_at":"${java.time.Instant.now()}"}""")
            }
            else -> answer(request, 404, """{"detail":"Not found."}""")
        }
    }

    private fun payment(uuid: String, merchantOpId: String?, statusCode: String, statusDenom: String, amount: String?): String =
        """{"transaction_uuid":"$uuid","merchant_op_id":${merchantOpId?.let { "\"$it\"" }},"status_code":"$statusCode",""" +
            """"status_denom":"$statusDenom","currency":"CUP","amount":$amount,""" +
            """"links":[{"rel":"confirm","method":"REDIRECT","href":"about:blank"}]}"""

    private fun answer(request: Request, code: Int, json: String): Response = Response.Builder()
        .request(request)
        .protocol(Protocol.HTTP_1_1)
        .code(code)
        .message(if (code in 200..299) "OK" else "Refused")
        .body(json.toResponseBody("application/json".toMediaType()))
        .build()

    companion object {
        @Volatile
        private var answerPaid = false

        /** Test hook: with true, the next completion answers paid (then it answers unpaid again). */
        @JvmStatic
        fun setAnswerPaid(paid: Boolean) {
            answerPaid = paid
        }
    }
}
