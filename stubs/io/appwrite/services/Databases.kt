// Stand-in for io.appwrite.services.Databases (the Appwrite Android SDK is not served from Maven Central).
// Its server is the licence database, so this stand-in always refuses: every call throws AppwriteException.
package io.appwrite.services

import io.appwrite.Client
import io.appwrite.exceptions.AppwriteException
import io.appwrite.models.Document
import io.appwrite.models.DocumentList

/**
 * The client's settings are never read here, while the SDK sends each call to the client's
 * endpoint.
 */
class Databases(val client: Client) {

    suspend fun listDocuments(
        databaseId: String,
        collectionId: String,
        queries: List<String>? = null
    ): DocumentList<Map<String, Any>> {
        throw AppwriteException("The licence server refused the request", 401, "general_unauthorized_scope")
    }

    suspend fun createDocument(
        databaseId: String,
        collectionId: String,
        documentId: String,
        data: Any,
        permissions: List<String>? = null
    ): Document<Map<String, Any>> {
        throw AppwriteException("The licence server refused the request", 401, "general_unauthorized_scope")
    }
}
