/*
 * Checks two DAO rules on an in-memory database: a favourite row puts its doctor into the
 * saved-doctors flow, and the offline queue's pending count follows inserts and deletes. Each
 * check reads a flow's first value right after a write.
 */
package com.peltelio.app.data.local

import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import com.peltelio.app.data.local.entity.DoctorEntity
import com.peltelio.app.data.local.entity.FavouriteDoctorEntity
import com.peltelio.app.data.local.entity.OfflineSyncQueueEntity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DaoTest {

    /**
     * Built per test instance, so each test starts empty; main-thread queries are allowed because
     * runBlocking runs the DAO calls on the test thread.
     */
    private val db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), PelteLioDatabase::class.java)
        .allowMainThreadQueries()
        .build()

    @After
    fun close() = db.close()

    @Test
    fun savedDoctorAppearsInSavedDoctorsAndLeavesWhenRemoved() = runBlocking {
        val doctor = DoctorEntity("doc_7", "Dr. Meera Iyer", "Cardiologist", "MBBS, MD", 12, "DMC-7", 4.7, 30, true, 800)
        db.doctorDao().insertDoctor(doctor)
        // The favourite row carries only the doctor's id, yet the saved list must return the whole
        // DoctorEntity inserted above.
        db.favouriteDoctorDao().insertFavourite(FavouriteDoctorEntity("doc_7"))
        assertEquals(listOf(doctor), db.doctorDao().getSavedDoctors().first())

        db.favouriteDoctorDao().removeFavourite("doc_7")
        assertEquals(emptyList<DoctorEntity>(), db.doctorDao().getSavedDoctors().first())
    }

    @Test
    fun pendingCountRisesOnInsertAndFallsOnDelete() = runBlocking {
        val queue = db.offlineSyncQueueDao()
        assertEquals(0, queue.getPendingCount().first())
        // The returned id is the key the delete below needs.
        val id = queue.insertQueueItem(OfflineSyncQueueEntity(actionType = "SOS_ALERT", payloadJson = "{}"))
        assertEquals(1, queue.getPendingCount().first())

        queue.deleteQueueItem(id)
        assertEquals(0, queue.getPendingCount().first())
    }
}
