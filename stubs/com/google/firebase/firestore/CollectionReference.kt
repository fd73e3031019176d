// Stand-in for the Firebase Firestore SDK (com.google.firebase:firebase-firestore), which no
// registry here serves: an in-memory document store with only the members the app calls.
package com.google.firebase.firestore

/** A collection: a query with no filters, and the way to its documents. */
class CollectionReference internal constructor(firestore: FirebaseFirestore, collectionPath: String) :
    Query(firestore, collectionPath, emptyList()) {

    fun document(documentPath: String): DocumentReference =
        DocumentReference(firestore, collectionPath, documentPath)
}
