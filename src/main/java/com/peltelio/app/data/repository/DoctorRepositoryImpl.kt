/*
 * Serves doctor data to the domain layer by combining a Firestore service, the Room database's
 * doctor and favourite DAOs, and the built-in mock data set. Reads try Firestore first, then the
 * local cache, then mock doctors, and the list read writes what Firestore returns back into Room
 * for later reads. Favourite state lives only in the local favourites table and is merged into
 * each returned Doctor through isFavourite lookups. Private mappers convert between the domain
 * Doctor, the Room entity (slots stored as a JSON string) and the Firestore DTO, and every suspend
 * method runs its work on Dispatchers.IO.
 */
package com.peltelio.app.data.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.data.local.PelteLioDatabase
import com.peltelio.app.data.local.entity.DoctorEntity
import com.peltelio.app.data.local.entity.FavouriteDoctorEntity
import com.peltelio.app.data.remote.api.DoctorApi
import com.peltelio.app.data.remote.dto.DoctorDto
import com.peltelio.app.data.remote.firebase.FirebaseFirestoreService
import com.peltelio.app.data.remote.mock.MockDataProvider
import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.domain.repository.DoctorRepository
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * When no Firestore service is injected, the constructor creates its own instance.
 */
class DoctorRepositoryImpl(
    private val doctorApi: DoctorApi,
    private val db: PelteLioDatabase,
    private val firestoreService: FirebaseFirestoreService = FirebaseFirestoreService(),
) : DoctorRepository {

    /**
     * Serializes availableSlots into availableSlotsJson in both entity mappings and parses it back
     * in mapToDoctor, so both directions share one format.
     */
    private val gson = Gson()

    /**
     * Both the Room row and the Firestore document get verifiedStatus = false whatever the input
     * says, yet the returned Success carries the input doctor unchanged. Any exception from the
     * DAO or the Firestore call propagates to the caller instead of becoming a Resource value.
     */
    override suspend fun registerDoctor(doctor: Doctor, documents: List<String>): Resource<Doctor> = withContext(Dispatchers.IO) {
        val entity = DoctorEntity(
            doctorId = doctor.doctorId, name = doctor.name, speciality = doctor.speciality, qualification = doctor.qualification, experience = doctor.experience,
            registrationNumber = doctor.registrationNumber, rating = doctor.rating, reviewCount = doctor.reviewCount, verifiedStatus = false,
            consultationFee = doctor.consultationFee, photoUrl = doctor.photoUrl, about = doctor.about, clinicId = doctor.clinicId,
            clinicName = doctor.clinicName, clinicAddress = doctor.clinicAddress, clinicTimings = doctor.clinicTimings,
            clinicContactNumber = doctor.clinicContactNumber, paNumber = doctor.paNumber, distanceKm = doctor.distanceKm,
            latitude = doctor.latitude, longitude = doctor.longitude, availableSlotsJson = gson.toJson(doctor.availableSlots)
        )
        // The local row is written before the Firestore save, so if that save throws, the Room row
        // still exists.
        db.doctorDao().insertDoctor(entity)
        // Persist doctor document to Firebase Firestore.
        firestoreService.saveDoctor(
            DoctorDto(
                doctorId = doctor.doctorId, name = doctor.name, speciality = doctor.speciality, qualification = doctor.qualification,
                experience = doctor.experience, registrationNumber = doctor.registrationNumber, rating = doctor.rating,
                reviewCount = doctor.reviewCount, verifiedStatus = false, consultationFee = doctor.consultationFee,
                photoUrl = doctor.photoUrl, about = doctor.about, clinicId = doctor.clinicId, clinicName = doctor.clinicName,
                clinicAddress = doctor.clinicAddress, clinicTimings = doctor.clinicTimings, clinicContactNumber = doctor.clinicContactNumber,
                paNumber = doctor.paNumber, distanceKm = doctor.distanceKm, latitude = doctor.latitude, longitude = doctor.longitude,
                availableSlots = doctor.availableSlots,
            ),
        )
        Resource.Success(doctor)
    }

    /**
     * Always returns Success: a Firestore hit wins, then a cached row, then a mock doctor. In
     * every case isSaved comes from the local favourites table, not from the source.
     */
    override suspend fun getDoctorById(doctorId: String): Resource<Doctor> = withContext(Dispatchers.IO) {
        // 1. Check Firebase Firestore cloud database.
        val firestoreDoctor = firestoreService.getDoctorById(doctorId)
        // A Firestore hit is returned without being written into Room, unlike in getAllDoctors.
        if (firestoreDoctor != null) {
            val isSaved = db.favouriteDoctorDao().isFavourite(doctorId)
            val doctor = mapDtoToDoctor(firestoreDoctor, isSaved)
            return@withContext Resource.Success(doctor)
        }

        // 2. Check local DB cache.
        val cached = db.doctorDao().getDoctorById(doctorId)
        if (cached != null) {
            val isSaved = db.favouriteDoctorDao().isFavourite(doctorId)
            return@withContext Resource.Success(mapToDoctor(cached, isSaved))
        }

        // 3. Fallback to Mock Data
        val mockDoctor = MockDataProvider.doctors.find { it.doctorId == doctorId } ?: MockDataProvider.doctors.first()
        // The favourite lookup uses the returned mock doctor's id, which matches the returned
        // object even when the fallback was taken.
        val isSaved = db.favouriteDoctorDao().isFavourite(mockDoctor.doctorId)
        Resource.Success(mockDoctor.copy(isSaved = isSaved))
    }

    /**
     * Writes only to Room. Unlike registerDoctor, it keeps the doctor's own verifiedStatus through
     * mapDoctorToEntity.
     */
    override suspend fun updateDoctorProfile(doctor: Doctor): Resource<Doctor> = withContext(Dispatchers.IO) {
        val entity = mapDoctorToEntity(doctor)
        db.doctorDao().insertDoctor(entity)
        Resource.Success(doctor)
    }

    override suspend fun getAllDoctors(): Resource<List<Doctor>> = withContext(Dispatchers.IO) {
        // Fetch directly from Firebase Firestore cloud database.
        val firestoreDoctors = firestoreService.getDoctors()
        // An empty Firestore result is treated the same as no cloud data and falls through to the
        // cache.
        if (firestoreDoctors.isNotEmpty()) {
            // One isFavourite query runs per doctor, so a list of n doctors costs n favourite
            // lookups.
            val items = firestoreDoctors.map { dto ->
                mapDtoToDoctor(dto, isSaved = db.favouriteDoctorDao().isFavourite(dto.doctorId))
            }
            // The cache is refreshed with the mapped doctors, so any default clinic fields and
            // slots filled in by mapDtoToDoctor are stored as if they came from Firestore.
            db.doctorDao().insertDoctors(items.map { mapDoctorToEntity(it) })
            return@withContext Resource.Success(items)
        }

        // Check local Room DB cache.
        val cached = db.doctorDao().getAllDoctors()
        // On an empty cache, the mock doctors are seeded into Room and returned as they are, with
        // isSaved taken from the mock data rather than the favourites table.
        if (cached.isEmpty()) {
            val entities = MockDataProvider.doctors.map { mapDoctorToEntity(it) }
            db.doctorDao().insertDoctors(entities)
            Resource.Success(MockDataProvider.doctors)
        } else {
            // A non-empty cache is returned with isSaved recomputed for each row.
            val items = cached.map { mapToDoctor(it, isSaved = db.favouriteDoctorDao().isFavourite(it.doctorId)) }
            Resource.Success(items)
        }
    }

    /**
     * Re-emits whenever the DAO's flow does, and sets isSaved to true on every row without a
     * favourites lookup.
     */
    override fun getSavedDoctors(): Flow<List<Doctor>> = db.doctorDao().getSavedDoctors().map { list ->
        list.map { mapToDoctor(it, isSaved = true) }
    }

    /**
     * Returns the new state: true after adding the favourite, false after removing it. Only the
     * doctor's id is read from the argument.
     */
    override suspend fun toggleSaveDoctor(doctor: Doctor): Boolean = withContext(Dispatchers.IO) {
        val isAlreadySaved = db.favouriteDoctorDao().isFavourite(doctor.doctorId)
        if (isAlreadySaved) {
            db.favouriteDoctorDao().removeFavourite(doctor.doctorId)
            false
        } else {
            db.favouriteDoctorDao().insertFavourite(FavouriteDoctorEntity(doctor.doctorId))
            true
        }
    }

    override suspend fun isDoctorSaved(doctorId: String): Boolean = withContext(Dispatchers.IO) {
        db.favouriteDoctorDao().isFavourite(doctorId)
    }

    /**
     * Used for profile updates and cache writes; it keeps verifiedStatus as given and drops
     * isSaved, which is stored separately in the favourites table.
     */
    private fun mapDoctorToEntity(doctor: Doctor): DoctorEntity {
        return DoctorEntity(
            doctorId = doctor.doctorId, name = doctor.name, speciality = doctor.speciality, qualification = doctor.qualification, experience = doctor.experience,
            registrationNumber = doctor.registrationNumber, rating = doctor.rating, reviewCount = doctor.reviewCount, verifiedStatus = doctor.verifiedStatus,
            consultationFee = doctor.consultationFee, photoUrl = doctor.photoUrl, about = doctor.about, clinicId = doctor.clinicId,
            clinicName = doctor.clinicName, clinicAddress = doctor.clinicAddress, clinicTimings = doctor.clinicTimings,
            clinicContactNumber = doctor.clinicContactNumber, paNumber = doctor.paNumber, distanceKm = doctor.distanceKm,
            latitude = doctor.latitude, longitude = doctor.longitude, availableSlotsJson = gson.toJson(doctor.availableSlots)
        )
    }

    /**
     * Fills each blank clinic field from the mock clinic with the same clinicId, or from a fixed
     * default when no such clinic exists.
     */
    private fun mapDtoToDoctor(dto: DoctorDto, isSaved: Boolean): Doctor {
        val clinic = MockDataProvider.clinics.find { it.clinicId == dto.clinicId }
        
        // isNotBlank means a whitespace-only value from Firestore also counts as missing.
        val clinicName = if (dto.clinicName.isNotBlank()) {
            dto.clinicName
        } else {
            clinic?.clinicName ?: "City Health Clinic"
        }
        
        val clinicAddress = if (dto.clinicAddress.isNotBlank()) {
            dto.clinicAddress
        } else {
            clinic?.address ?: "Connaught Place, New Delhi"
        }
        
        // Example: a blank DTO value with a matched clinic opening at "10:00 AM" and closing at
        // "06:00 PM" yields "10:00 AM - 06:00 PM"; with no match it yields "09:00 AM - 08:00 PM".
        val clinicTimings = if (dto.clinicTimings.isNotBlank()) {
            dto.clinicTimings
        } else {
            val open = clinic?.openingTime ?: "09:00 AM"
            val close = clinic?.closingTime ?: "08:00 PM"
            "$open - $close"
        }

        return Doctor(
            doctorId = dto.doctorId,
            name = dto.name,
            speciality = dto.speciality,
            qualification = dto.qualification,
            experience = dto.experience,
            registrationNumber = dto.registrationNumber,
            rating = dto.rating,
            reviewCount = dto.reviewCount,
            verifiedStatus = dto.verifiedStatus,
            consultationFee = dto.consultationFee,
            photoUrl = dto.photoUrl,
            about = dto.about,
            clinicId = dto.clinicId.takeIf { it.isNotBlank() } ?: "cln_1",
            clinicName = clinicName,
            clinicAddress = clinicAddress,
            clinicTimings = clinicTimings,
            clinicContactNumber = dto.clinicContactNumber,
            paNumber = dto.paNumber,
            distanceKm = dto.distanceKm,
            latitude = dto.latitude,
            longitude = dto.longitude,
            isSaved = isSaved,
            availableSlots = dto.availableSlots.ifEmpty {
                // An empty slot list from Firestore is replaced by these six times, so mapped
                // doctors never have zero slots.
                listOf("09:00 AM", "10:00 AM", "11:30 AM", "02:00 PM", "04:30 PM", "06:00 PM")
            },
        )
    }

    /**
     * Unlike mapDtoToDoctor, this applies no clinic or slot defaults, so a cached doctor can come
     * back with an empty slot list.
     */
    private fun mapToDoctor(entity: DoctorEntity, isSaved: Boolean): Doctor {
        val slotsList = try {
            // The TypeToken keeps the List<String> element type, which is lost to erasure at
            // runtime and which Gson needs to parse the list.
            val type = object : TypeToken<List<String>>() {}.type
            // A JSON value that parses to null, or any parse exception, gives an empty list, so a
            // bad slots column does not fail the whole read.
            gson.fromJson<List<String>>(entity.availableSlotsJson, type) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
        return Doctor(
            doctorId = entity.doctorId, name = entity.name, speciality = entity.speciality, qualification = entity.qualification, experience = entity.experience,
            registrationNumber = entity.registrationNumber, rating = entity.rating, reviewCount = entity.reviewCount, verifiedStatus = entity.verifiedStatus,
            consultationFee = entity.consultationFee, photoUrl = entity.photoUrl, about = entity.about, clinicId = entity.clinicId,
            clinicName = entity.clinicName, clinicAddress = entity.clinicAddress, clinicTimings = entity.clinicTimings,
            clinicContactNumber = entity.clinicContactNumber, paNumber = entity.paNumber, distanceKm = entity.distanceKm,
            latitude = entity.latitude, longitude = entity.longitude, isSaved = isSaved, availableSlots = slotsList
        )
    }
}
