/*
 * Gives the app suspend functions that read and write its Firestore collections of doctors,
 * clinics, hospitals, specialities, plans, appointments, reviews and SOS alerts. The Firestore
 * instance is fixed once, at construction; if getting it throws, the instance stays null and every
 * fetch or write returns its empty result without touching the network. Each call builds a
 * collection or document reference from the companion's names, awaits the resulting Task and maps
 * snapshots into DTOs. Failures never escape: they are logged and become an empty list, null or
 * false, so callers use isAvailable to tell a missing backend from empty data.
 */
package com.peltelio.app.data.remote.firebase

import android.util.Log
import com.peltelio.app.data.remote.dto.AppointmentDto
import com.peltelio.app.data.remote.dto.ClinicDto
import com.peltelio.app.data.remote.dto.DoctorDto
import com.peltelio.app.data.remote.dto.HospitalDto
import com.peltelio.app.data.remote.dto.ReviewDto
import com.peltelio.app.data.remote.dto.SpecialityDto
import com.peltelio.app.data.remote.dto.SubscriptionPlanDto
import com.google.firebase.firestore.FirebaseFirestore
import kotlinx.coroutines.tasks.await

/**
 * Firestore service that wraps the app's collections.
 * Safely handles missing Firebase initialization.
 */
class FirebaseFirestoreService(
    private val firestore: FirebaseFirestore? = try {
        /**
         * getInstance throws if no default Firebase app has been set up, and the catch turns that
         * into a null instance so building the service never crashes.
         */
        FirebaseFirestore.getInstance()
    } catch (e: Exception) {
        Log.w("FirebaseFirestoreService", "Firebase not initialized, will use mock fallback: ${e.message}")
        // Null is the state that every method below checks for first.
        null
    }
) {
    companion object {
        private const val TAG = "FirestoreService"
        /**
         * The collection names are public, so other code can address the same Firestore paths, and
         * changing one moves where the matching methods read and write.
         */
        const val COLLECTION_DOCTORS = "doctors"
        const val COLLECTION_CLINICS = "clinics"
        const val COLLECTION_HOSPITALS = "hospitals"
        const val COLLECTION_SPECIALITIES = "specialities"
        const val COLLECTION_APPOINTMENTS = "appointments"
        const val COLLECTION_REVIEWS = "reviews"
        const val COLLECTION_PLANS = "subscription_plans"
        const val COLLECTION_CALL_LOGS = "call_logs"
        const val COLLECTION_SOS_ALERTS = "sos_alerts"
    }

    // Every fetch returns an empty list or null both when Firestore is missing and when the data
    // is empty, so this is the only way to tell the two apart.
    fun isAvailable(): Boolean = firestore != null

    // --- Fetch Doctors ---
    suspend fun getDoctors(): List<DoctorDto> {
        // Because firestore is a private val, this check lets the compiler smart-cast it to
        // non-null inside the try block.
        if (firestore == null) return emptyList()
        return try {
            // The whole collection is read with no filter or limit, and await suspends until the
            // Task finishes, rethrowing its failure into the catch below.
            val snapshot = firestore.collection(COLLECTION_DOCTORS).get().await()
            // mapNotNull drops documents that convert to null, but a conversion that throws lands
            // in the catch, so one bad document empties the entire result.
            snapshot.documents.mapNotNull { it.toObject(DoctorDto::class.java) }
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching doctors from Firestore: ${e.message}")
            // An empty list here looks the same to callers as an empty collection.
            emptyList()
        }
    }

    // --- Fetch Doctor By ID ---
    suspend fun getDoctorById(doctorId: String): DoctorDto? {
        if (firestore == null) return null
        return try {
            val doc = firestore.collection(COLLECTION_DOCTORS).document(doctorId).get().await()
            // toObject returns null for a document that does not exist, so an unknown id and a
            // failed read both come back as null.
            doc.toObject(DoctorDto::class.java)
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching doctor $doctorId from Firestore: ${e.message}")
            null
        }
    }

    // --- Fetch Clinics ---
    suspend fun getClinics(): List<ClinicDto> {
        if (firestore == null) return emptyList()
        return try {
            val snapshot = firestore.collection(COLLECTION_CLINICS).get().await()
            snapshot.documents.mapNotNull { it.toObject(ClinicDto::class.java) }
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching clinics from Firestore: ${e.message}")
            emptyList()
        }
    }

    // --- Fetch Clinic By ID ---
    suspend fun getClinicById(clinicId: String): ClinicDto? {
        if (firestore == null) return null
        return try {
            val doc = firestore.collection(COLLECTION_CLINICS).document(clinicId).get().await()
            doc.toObject(ClinicDto::class.java)
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching clinic $clinicId from Firestore: ${e.message}")
            null
        }
    }

    // --- Fetch Hospitals ---
    suspend fun getHospitals(): List<HospitalDto> {
        if (firestore == null) return emptyList()
        return try {
            val snapshot = firestore.collection(COLLECTION_HOSPITALS).get().await()
            snapshot.documents.mapNotNull { it.toObject(HospitalDto::class.java) }
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching hospitals from Firestore: ${e.message}")
            emptyList()
        }
    }

    // --- Fetch Specialities ---
    suspend fun getSpecialities(): List<SpecialityDto> {
        if (firestore == null) return emptyList()
        return try {
            // Specialities follow the same read, convert and log pattern as doctors, clinics and
            // hospitals.
            val snapshot = firestore.collection(COLLECTION_SPECIALITIES).get().await()
            snapshot.documents.mapNotNull { it.toObject(SpecialityDto::class.java) }
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching specialities from Firestore: ${e.message}")
            emptyList()
        }
    }

    // --- Fetch Subscription Plans ---
    suspend fun getSubscriptionPlans(): List<SubscriptionPlanDto> {
        if (firestore == null) return emptyList()
        return try {
            // No ordering is requested, so plans arrive in Firestore's default document-ID order
            // rather than by price or name.
            val snapshot = firestore.collection(COLLECTION_PLANS).get().await()
            snapshot.documents.mapNotNull { it.toObject(SubscriptionPlanDto::class.java) }
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching subscription plans from Firestore: ${e.message}")
            emptyList()
        }
    }

    // --- Fetch Reviews ---
    suspend fun getReviewsForDoctor(doctorId: String): List<ReviewDto> {
        if (firestore == null) return emptyList()
        return try {
            // Only reviews whose doctorId field exactly equals the argument match, and the results
            // are not sorted.
            val snapshot = firestore.collection(COLLECTION_REVIEWS)
                .whereEqualTo("doctorId", doctorId)
                .get()
                .await()
            snapshot.documents.mapNotNull { it.toObject(ReviewDto::class.java) }
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching reviews for doctor $doctorId: ${e.message}")
            emptyList()
        }
    }

    // --- Create Appointment ---
    suspend fun createAppointment(appointment: AppointmentDto): Boolean {
        if (firestore == null) return false
        return try {
            // The document id comes from the DTO, and set replaces the whole document, so saving
            // twice with the same appointmentId keeps only the last version.
            firestore.collection(COLLECTION_APPOINTMENTS)
                .document(appointment.appointmentId)
                .set(appointment)
                .await()
            // True only means the awaited write Task succeeded; every failure path returns false
            // with no detail beyond the log.
            true
        } catch (e: Exception) {
            Log.e(TAG, "Error creating appointment in Firestore: ${e.message}")
            false
        }
    }

    // --- Write Appointment (Map version) ---
    suspend fun saveAppointment(appointmentId: String, data: Map<String, Any?>): Boolean {
        if (firestore == null) return false
        return try {
            // Each map key becomes a field name; because set replaces the document, fields missing
            // from the map are removed from an existing appointment.
            firestore.collection(COLLECTION_APPOINTMENTS)
                .document(appointmentId)
                .set(data)
                .await()
            true
        } catch (e: Exception) {
            Log.e(TAG, "Error saving appointment map in Firestore: ${e.message}")
            false
        }
    }

    // --- Update Appointment ---
    suspend fun updateAppointment(appointmentId: String, updates: Map<String, Any?>): Boolean {
        if (firestore == null) return false
        return try {
            // update changes only the listed keys and leaves other fields alone, but fails when
            // the document does not exist, which makes this return false.
            firestore.collection(COLLECTION_APPOINTMENTS)
                .document(appointmentId)
                .update(updates)
                .await()
            true
        } catch (e: Exception) {
            Log.e(TAG, "Error updating appointment in Firestore: ${e.message}")
            false
        }
    }

    // --- Submit Review ---
    suspend fun submitReview(review: ReviewDto): Boolean {
        if (firestore == null) return false
        return try {
            // Keyed by review.reviewId, so resubmitting a review with the same id overwrites the
            // earlier one instead of adding a second.
            firestore.collection(COLLECTION_REVIEWS)
                .document(review.reviewId)
                .set(review)
                .await()
            true
        } catch (e: Exception) {
            Log.e(TAG, "Error submitting review in Firestore: ${e.message}")
            false
        }
    }

    // --- Fetch Review By ID ---
    suspend fun getReviewById(reviewId: String): ReviewDto? {
        if (firestore == null) return null
        return try {
            // Like getDoctorById, a missing review and a failed read both give null.
            firestore.collection(COLLECTION_REVIEWS).document(reviewId).get().await().toObject(ReviewDto::class.java)
        } catch (e: Exception) {
            Log.e(TAG, "Error fetching review $reviewId from Firestore: ${e.message}")
            null
        }
    }

    // --- Update Review ---
    suspend fun updateReview(reviewId: String, updates: Map<String, Any?>): Boolean {
        if (firestore == null) return false
        return try {
            // As with appointments, this fails for a review that is not in Firestore.
            firestore.collection(COLLECTION_REVIEWS).document(reviewId).update(updates).await()
            true
        } catch (e: Exception) {
            Log.e(TAG, "Error updating review in Firestore: ${e.message}")
            false
        }
    }

    // --- Submit Review (Map version) ---
    suspend fun submitReview(reviewId: String, data: Map<String, Any?>): Boolean {
        if (firestore == null) return false
        return try {
            // This map overload is picked over the DTO one by argument types, and it writes only
            // the given keys, replacing any document already stored under reviewId.
            firestore.collection(COLLECTION_REVIEWS)
                .document(reviewId)
                .set(data)
                .await()
            true
        } catch (e: Exception) {
            Log.e(TAG, "Error submitting review map in Firestore: ${e.message}")
            false
        }
    }

    // --- Save Doctor ---
    suspend fun saveDoctor(doctor: DoctorDto): Boolean {
        if (firestore == null) return false
        return try {
            // The write goes to the same collection getDoctors reads, so a saved doctor appears in
            // later fetches under doctor.doctorId.
            firestore.collection(COLLECTION_DOCTORS)
                .document(doctor.doctorId)
                .set(doctor)
                .await()
            true
        } catch (e: Exception) {
            Log.e(TAG, "Error saving doctor in Firestore: ${e.message}")
            false
        }
    }

    // --- Save Clinic ---
    suspend fun saveClinic(clinic: ClinicDto): Boolean {
        if (firestore == null) return false
        return try {
            // As with doctors, an existing clinic with this clinicId is fully replaced, not
            // merged.
            firestore.collection(COLLECTION_CLINICS)
                .document(clinic.clinicId)
                .set(clinic)
                .await()
            true
        } catch (e: Exception) {
            Log.e(TAG, "Error saving clinic in Firestore: ${e.message}")
            false
        }
    }

    // --- Save SOS Alert ---
    suspend fun saveSosAlert(alertId: String, data: Map<String, Any?>): Boolean {
        if (firestore == null) return false
        return try {
            // A false result covers both a missing Firestore instance and a failed write, because
            // the alert is only logged and not kept anywhere else.
            firestore.collection(COLLECTION_SOS_ALERTS)
                .document(alertId)
                .set(data)
                .await()
            true
        } catch (e: Exception) {
            Log.e(TAG, "Error saving SOS Alert in Firestore: ${e.message}")
            false
        }
    }
}
