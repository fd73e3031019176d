// Stand-in for the Firebase Firestore SDK (com.google.firebase:firebase-firestore), which no
// registry here serves: an in-memory document store with only the members the app calls.
package com.google.firebase.firestore

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

/** A read of one collection, narrowed by equality filters on top-level fields. */
open class Query internal constructor(
    internal val firestore: FirebaseFirestore,
    internal val collectionPath: String,
    private val filters: List<Pair<String, Any?>>
) {
    fun whereEqualTo(field: String, value: Any?): Query =
        Query(firestore, collectionPath, filters + (field to value))

    fun get(): Task<QuerySnapshot> {
        val gson = firestore.gson
        val matching = firestore.documents(collectionPath).entries
            .filter { (_, data) ->
                // Compared as JSON, so an Int filter matches a stored Long of the same value.
                filters.all { (field, value) ->
                    data.containsKey(field) && gson.toJsonTree(data[field]) == gson.toJsonTree(value)
                }
            }
            .map { (_, data) -> DocumentSnapshot(firestore, data) }
        return Tasks.forResult(QuerySnapshot(matching))
    }
}
