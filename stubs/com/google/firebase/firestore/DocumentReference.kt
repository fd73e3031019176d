// Stand-in for the Firebase Firestore SDK (com.google.firebase:firebase-firestore), which no
// registry here serves: an in-memory document store with only the members the app calls.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.gson.reflect.TypeToken

/** One document of a collection, which may not exist yet. */
class DocumentReference internal constructor(
    private val firestore: FirebaseFirestore,
    private val collectionPath: String,
    private val id: String
) {
    private val documents get() = firestore.documents(collectionPath)

    fun get(): Task<DocumentSnapshot> = Tasks.forResult(DocumentSnapshot(firestore, documents[id]))

    /** Writes the whole document, replacing any earlier one. data is a Map or a DTO. */
    fun set(data: Any): Task<Void> {
        documents[id] = toFields(data)
        return Tasks.forResult(null)
    }

    /** Changes only the given fields; fails when the document does not exist. */
    fun update(data: Map<String, Any?>): Task<Void> {
        val fields = toFields(data)
        documents.computeIfPresent(id) { _, old -> old + fields }
            ?: return Tasks.forException(IllegalStateException("NOT_FOUND: No document to update: $collectionPath/$id"))
        return Tasks.forResult(null)
    }

    private fun toFields(data: Any): Map<String, Any?> =
        firestore.gson.fromJson(firestore.gson.toJsonTree(data), object : TypeToken<Map<String, Any?>>() {}.type)
}
