// Stand-in for io.appwrite.exceptions.AppwriteException (the Appwrite Android SDK is not served from Maven Central).
package io.appwrite.exceptions

class AppwriteException(
    override val message: String? = null,
    val code: Int? = null,
    val type: String? = null,
    val response: String? = null
) : Exception(message)
