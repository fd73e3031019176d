// Stand-in for the Firebase Firestore SDK (com.google.firebase:firebase-firestore), which no
// registry here serves: an in-memory document store with only the members the app calls.
package com.google.firebase.firestore

/** The documents a query matched, in document id order. */
class QuerySnapshot internal constructor(val documents: List<DocumentSnapshot>)
