/*
 * Stores clinics in both the Room database and Firestore, and looks a clinic up in Firestore
 * first, then Room, then the bundled mock data. A Clinic is copied field by field, by position,
 * into ClinicEntity and ClinicDto and back, so a new field means editing every one of these
 * constructor calls. Doctors attached to a looked-up clinic always come from MockDataProvider,
 * matched by clinic id. Every method runs on Dispatchers.IO and returns Resource.Success;
 * exceptions from the database or Firestore go straight to the caller.
 */
package com.peltelio.app.data.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.data.local.PelteLioDatabase
import com.peltelio.app.data.local.entity.ClinicEntity
import com.peltelio.app.data.remote.api.ClinicApi
import com.peltelio.app.data.remote.dto.ClinicDto
import com.peltelio.app.data.remote.firebase.FirebaseFirestoreService
import com.peltelio.app.data.remote.mock.MockDataProvider
import com.peltelio.app.domain.model.Clinic
import com.peltelio.app.domain.repository.ClinicRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * When no firestoreService is passed in, a new FirebaseFirestoreService is built for each
 * repository.
 */
class ClinicRepositoryImpl(
    private val clinicApi: ClinicApi,
    private val db: PelteLioDatabase,
    private val firestoreService: FirebaseFirestoreService = FirebaseFirestoreService()
) : ClinicRepository {

    /**
     * The Room insert runs before the Firestore save. If the insert throws, Firestore is not
     * written; if the save throws, the local row stays. The input clinic is returned as given, not
     * read back.
     */
    override suspend fun createClinic(clinic: Clinic): Resource<Clinic> = withContext(Dispatchers.IO) {
        // The arguments are positional and must follow ClinicEntity's constructor order;
        // availableDoctors is not stored.
        val entity = ClinicEntity(
            clinic.clinicId, clinic.doctorId, clinic.clinicName, clinic.address, clinic.area,
            clinic.city, clinic.state, clinic.pincode, clinic.latitude, clinic.longitude,
            clinic.contactNumber, clinic.paNumber, clinic.openingTime, clinic.closingTime, clinic.workingDays
        )
        db.clinicDao().insertClinic(entity)
        
        // Save to Firestore
        firestoreService.saveClinic(ClinicDto(
            clinic.clinicId, clinic.doctorId, clinic.clinicName, clinic.address, clinic.area,
            clinic.city, clinic.state, clinic.pincode, clinic.latitude, clinic.longitude,
            clinic.contactNumber, clinic.paNumber, clinic.openingTime, clinic.closingTime,
            clinic.workingDays
        ))

        return@withContext Resource.Success(clinic)
    }

    override suspend fun getClinicById(clinicId: String): Resource<Clinic> = withContext(Dispatchers.IO) {
        // 1. Check Firestore first
        val remoteDto = firestoreService.getClinicById(clinicId)
        if (remoteDto != null) {
            // A Firestore hit shadows any Room row with the same id. Doctors are matched on the
            // requested id, so clinic "c1" gets mock doctors whose clinicId is "c1", or an empty
            // list.
            val doctorsList = MockDataProvider.doctors.filter { it.clinicId == clinicId }
            return@withContext Resource.Success(
                Clinic(
                    remoteDto.clinicId, remoteDto.doctorId, remoteDto.clinicName, remoteDto.address,
                    remoteDto.area, remoteDto.city, remoteDto.state, remoteDto.pincode,
                    remoteDto.latitude, remoteDto.longitude, remoteDto.contactNumber,
                    remoteDto.paNumber, remoteDto.openingTime, remoteDto.closingTime,
                    remoteDto.workingDays, availableDoctors = doctorsList
                )
            )
        }

        // 2. Then the local Room cache, falling back to mock data
        val entity = db.clinicDao().getClinicById(clinicId)
        if (entity == null) {
            // An unknown id still yields a clinic: the first mock entry, with that clinic's own
            // doctors. first() throws if the mock list is empty.
            val mockClinic = MockDataProvider.clinics.find { it.clinicId == clinicId } ?: MockDataProvider.clinics.first()
            // This filters on mockClinic's id, not the requested one, so the fallback clinic gets
            // its own doctors.
            val mockDoctors = MockDataProvider.doctors.filter { it.clinicId == mockClinic.clinicId }
            return@withContext Resource.Success(mockClinic.copy(availableDoctors = mockDoctors))
        }
        
        val doctorsList = MockDataProvider.doctors.filter { it.clinicId == clinicId }
        return@withContext Resource.Success(
            Clinic(
                entity.clinicId, entity.doctorId, entity.clinicName, entity.address,
                entity.area, entity.city, entity.state, entity.pincode, entity.latitude,
                entity.longitude, entity.contactNumber, entity.paNumber, entity.openingTime,
                entity.closingTime, entity.workingDays, availableDoctors = doctorsList
            )
        )
    }

    /**
     * Runs the same Room insert and Firestore save as createClinic.
     */
    override suspend fun updateClinic(clinic: Clinic): Resource<Clinic> = withContext(Dispatchers.IO) {
        return@withContext createClinic(clinic)
    }

    override suspend fun getClinicsForDoctor(doctorId: String): Resource<List<Clinic>> = withContext(Dispatchers.IO) {
        // Only mock data is read here, not Room or Firestore. A doctor with no mock clinic, such
        // as "d9", still gets a one-item list holding the first mock clinic.
        val doctorClinics = MockDataProvider.clinics.filter { it.doctorId == doctorId }
        val clinicsToReturn = if (doctorClinics.isEmpty()) {
            listOf(MockDataProvider.clinics.first())
        } else {
            doctorClinics
        }
        return@withContext Resource.Success(clinicsToReturn)
    }
}
