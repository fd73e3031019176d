// Stand-in for the Firebase Firestore SDK (com.google.firebase:firebase-firestore), which no
// registry here serves: an in-memory document store with only the members the app calls.
package com.google.firebase.firestore

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.ToNumberPolicy
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ConcurrentSkipListMap

/**
 * One store per process. Each collection keeps its documents as field maps sorted by document id,
 * the order Firestore returns them in. Whole numbers are kept as Long, as Firestore does.
 */
class FirebaseFirestore private constructor() {

    internal val gson: Gson = GsonBuilder()
        .serializeNulls()
        .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
        .create()

    private val collections = ConcurrentHashMap<String, ConcurrentSkipListMap<String, Map<String, Any?>>>()

    internal fun documents(collectionPath: String): ConcurrentSkipListMap<String, Map<String, Any?>> =
        collections.getOrPut(collectionPath) { ConcurrentSkipListMap() }

    fun collection(collectionPath: String): CollectionReference = CollectionReference(this, collectionPath)

    companion object {
        private val shared = FirebaseFirestore()

        @JvmStatic
        fun getInstance(): FirebaseFirestore = shared
    }
}
