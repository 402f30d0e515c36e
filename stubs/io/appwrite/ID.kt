// Stand-in for io.appwrite.ID (the Appwrite Android SDK is not served from Maven Central).
package io.appwrite

import java.util.UUID

class ID {
    companion object {
        /**
         * The id is purely random, unlike in the SDK, whose ids start with a hex timestamp.
         */
        @JvmStatic
        fun unique(): String = UUID.randomUUID().toString().replace("-", "").substring(0, 20)
    }
}
