/*
 * Pairs a token with its expiry and checks it against the device clock.
 */
package model

/** Enzona OAuth access token and the time (epoch milliseconds) it stops being valid. */
class AccessToken(@JvmField val token: String, @JvmField val expiresAt: Long) {
    /**
     * The token counts as expired from the exact millisecond expiresAt onward.
     */
    fun isExpired(): Boolean = System.currentTimeMillis() >= expiresAt
}
