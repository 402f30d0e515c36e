package clientconfig

/**
 * Client configuration of the Enzona payment SDK. The payment calls read the builder handed out
 * last, so the values set on it are the ones they use.
 */
object ClientConfig {
    @Volatile
    var current: ClientConfigBuilder = ClientConfigBuilder()
        private set

    fun newBuilder(): ClientConfigBuilder = ClientConfigBuilder().also { current = it }
}
