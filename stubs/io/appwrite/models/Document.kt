// Stand-in for io.appwrite.models.Document (the Appwrite Android SDK is not served from Maven Central).
package io.appwrite.models

/**
 * Has fewer fields than the SDK's Document, which also carries timestamps and permissions.
 */
data class Document<T>(
    val id: String,
    val collectionId: String,
    val databaseId: String,
    val data: T
)
