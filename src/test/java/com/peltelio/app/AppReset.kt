package com.peltelio.app

import com.google.firebase.firestore.FirebaseFirestore
import com.peltelio.app.data.local.PelteLioDatabase

/**
 * Room's database and the Firestore stand-in live for the whole process, longer than one test:
 * each test that needs empty stores calls this first.
 */
fun resetAppSingletons() {
    PelteLioDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.let { field ->
        (field.get(null) as PelteLioDatabase?)?.close()
        field.set(null, null)
    }
    FirebaseFirestore::class.java.getDeclaredField("collections").apply { isAccessible = true }
        .let { (it.get(FirebaseFirestore.getInstance()) as MutableMap<*, *>).clear() }
}
