// Stand-in for io.appwrite.Client (the Appwrite Android SDK is not served from Maven Central): keeps the settings only.
package io.appwrite

import android.content.Context

class Client(val context: Context) {
    var endpoint: String = "https://cloud.appwrite.io/v1"
        private set
    var project: String = ""
        private set
    var selfSigned: Boolean = false
        private set

    fun setEndpoint(endpoint: String): Client {
        this.endpoint = endpoint
        return this
    }

    fun setProject(value: String): Client {
        this.project = value
        return this
    }

    fun setSelfSigned(status: Boolean): Client {
        this.selfSigned = status
        return this
    }
}
