// Stand-in for io.appwrite.models.DocumentList (the Appwrite Android SDK is not served from Maven Central).
package io.appwrite.models

data class DocumentList<T>(
    val total: Long,
    val documents: List<Document<T>>
)
