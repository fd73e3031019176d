// Stand-in for the Firebase Firestore SDK (com.google.firebase:firebase-firestore), which no
// registry here serves: an in-memory document store with only the members the app calls.
package com.google.firebase.firestore

/** A document as read; data is null when the document does not exist. */
class DocumentSnapshot internal constructor(
    private val firestore: FirebaseFirestore,
    private val data: Map<String, Any?>?
) {
    /** The document's fields mapped onto valueType, or null when the document does not exist. */
    fun <T> toObject(valueType: Class<T>): T? =
        data?.let { firestore.gson.fromJson(firestore.gson.toJsonTree(it), valueType) }
}
