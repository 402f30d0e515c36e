// Stand-in for io.appwrite.Query (the Appwrite Android SDK is not served from Maven Central): builds the query text only.
package io.appwrite

class Query {
    companion object {
        @JvmStatic
        fun equal(attribute: String, value: Any): String =
            "{\"method\":\"equal\",\"attribute\":\"$attribute\",\"values\":[" +
                (if (value is String) "\"$value\"" else value.toString()) + "]}"
    }
}
