package app.cuenta

import app.payment.result.PaymentOutcome
import billing.PaymentItem
import clientconfig.ClientConfig
import clientconfig.ClientConfigBuilder
import enzona.payment.remote.AccessTokenFetch
import enzona.payment.remote.ApiClientConfig
import enzona.payment.remote.CancelPaymentRequest
import enzona.payment.remote.CompletePaymentRequest
import enzona.payment.remote.CreatePaymentRequest
import enzona.payment.remote.PaymentApiConfig
import enzona.payment.remote.PaymentRemoteDataSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import model.AccessToken
import okhttp3.OkHttpClient
import servers.EnzonaPaymentServer

/**
 * Facade of the Enzona payment SDK. Its HTTP client ends in the stand-in of the Enzona payment
 * server, which answers every call itself.
 */
object PaymentSdk {
    private val repository by lazy { Repository() }

    @JvmStatic
    fun repository(): Repository = repository

    /** The payment calls; each returns PaymentResult(data) or PaymentFailure(reason), on the caller's thread. */
    class Repository internal constructor() {
        private val client = OkHttpClient.Builder().addInterceptor(EnzonaPaymentServer()).build()
        private val remote = PaymentRemoteDataSource()
        private val auth = ApiClientConfig(client, Dispatchers.IO, remote)
        private val payments = PaymentApiConfig(client, Dispatchers.IO, remote)

        @Volatile
        private var token: AccessToken? = null

        /** Fetches an access token; data is the AccessToken, kept for the other calls. */
        suspend fun fetchAccessToken(): PaymentOutcome = withContext(auth.dispatcher) {
            auth.remoteSource.load { newToken() }
        }

        /** Creates the payment of [items] under the merchant operation id; data is the PaymentResponse. */
        suspend fun createPayment(merchantOpId: Long, items: List<PaymentItem>): PaymentOutcome = call { config, accessToken ->
            CreatePaymentRequest(merchantOpId, config.environment, payments, config.appKey, accessToken, items, null)
        }

        /** Completes the payment; data is the completed PaymentResponse. */
        suspend fun completePayment(transactionUuid: String): PaymentOutcome = call { config, accessToken ->
            CompletePaymentRequest(payments, config.environment, transactionUuid, accessToken, null)
        }

        /** Cancels the payment; data is the CancelResult. */
        suspend fun cancelPayment(transactionUuid: String): PaymentOutcome = call { config, accessToken ->
            CancelPaymentRequest(payments, config.environment, transactionUuid, accessToken, null)
        }

        @Suppress("UNCHECKED_CAST")
        private suspend fun call(request: (ClientConfigBuilder, String) -> Any): PaymentOutcome =
            withContext(payments.dispatcher) {
                payments.remoteSource.load {
                    val cached = token
                    val accessToken = if (cached != null && !cached.isExpired()) cached else newToken()
                    (request(ClientConfig.current, accessToken.token) as suspend () -> Any?)()
                }
            }

        @Suppress("UNCHECKED_CAST")
        private suspend fun newToken(): AccessToken {
            val config = ClientConfig.current
            val fetch = AccessTokenFetch(config.environment, auth, config.clientId, config.clientSecret, null)
            return ((fetch as suspend () -> Any?)() as AccessToken).also { token = it }
        }
    }
}
