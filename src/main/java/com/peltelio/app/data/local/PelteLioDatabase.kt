/*
 * Defines the Room database of thirteen tables and gives out one shared instance per process. Room
 * generates the code behind each abstract DAO getter. Callers get the database from getDatabase
 * and then the DAO they need, so all DAOs share one connection pool and one change tracker, which
 * their Flow queries use to re-emit.
 */
package com.peltelio.app.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import com.peltelio.app.data.local.dao.AppointmentDao
import com.peltelio.app.data.local.dao.CallLogDao
import com.peltelio.app.data.local.dao.ClinicDao
import com.peltelio.app.data.local.dao.DoctorDao
import com.peltelio.app.data.local.dao.EmergencyContactDao
import com.peltelio.app.data.local.dao.FavouriteDoctorDao
import com.peltelio.app.data.local.dao.HospitalDao
import com.peltelio.app.data.local.dao.NotificationDao
import com.peltelio.app.data.local.dao.OfflineSyncQueueDao
import com.peltelio.app.data.local.dao.ReviewDao
import com.peltelio.app.data.local.dao.SearchHistoryDao
import com.peltelio.app.data.local.dao.SubscriptionDao
import com.peltelio.app.data.local.dao.UserDao
import com.peltelio.app.data.local.entity.AppointmentEntity
import com.peltelio.app.data.local.entity.CallLogEntity
import com.peltelio.app.data.local.entity.ClinicEntity
import com.peltelio.app.data.local.entity.DoctorEntity
import com.peltelio.app.data.local.entity.EmergencyContactEntity
import com.peltelio.app.data.local.entity.FavouriteDoctorEntity
import com.peltelio.app.data.local.entity.HospitalEntity
import com.peltelio.app.data.local.entity.NotificationEntity
import com.peltelio.app.data.local.entity.OfflineSyncQueueEntity
import com.peltelio.app.data.local.entity.ReviewEntity
import com.peltelio.app.data.local.entity.SearchHistoryEntity
import com.peltelio.app.data.local.entity.SubscriptionEntity
import com.peltelio.app.data.local.entity.UserEntity

/**
 * With exportSchema false no schema file is written at build time. Any entity change needs a
 * higher version, and with no migration defined, the upgrade wipes every table, the offline sync
 * queue included.
 */
@Database(
    entities = [
        UserEntity::class, DoctorEntity::class, ClinicEntity::class, HospitalEntity::class,
        AppointmentEntity::class, FavouriteDoctorEntity::class, ReviewEntity::class,
        SearchHistoryEntity::class, SubscriptionEntity::class, CallLogEntity::class,
        EmergencyContactEntity::class, NotificationEntity::class, OfflineSyncQueueEntity::class
    ],
    version = 1,
    exportSchema = false
)
abstract class PelteLioDatabase : RoomDatabase() {
    abstract fun userDao(): UserDao
    abstract fun doctorDao(): DoctorDao
    abstract fun clinicDao(): ClinicDao
    abstract fun hospitalDao(): HospitalDao
    abstract fun appointmentDao(): AppointmentDao
    abstract fun favouriteDoctorDao(): FavouriteDoctorDao
    abstract fun reviewDao(): ReviewDao
    abstract fun searchHistoryDao(): SearchHistoryDao
    abstract fun subscriptionDao(): SubscriptionDao
    abstract fun callLogDao(): CallLogDao
    abstract fun emergencyContactDao(): EmergencyContactDao
    abstract fun notificationDao(): NotificationDao
    abstract fun offlineSyncQueueDao(): OfflineSyncQueueDao

    companion object {
        @Volatile
        private var INSTANCE: PelteLioDatabase? = null

        fun getDatabase(context: Context): PelteLioDatabase =
            INSTANCE ?: synchronized(this) {
                // The application context keeps the singleton from holding on to an activity.
                // Renaming the database file would open a new, empty database.
                INSTANCE ?: Room.databaseBuilder(context.applicationContext, PelteLioDatabase::class.java, "peltelio_database")
                    .fallbackToDestructiveMigration()
                    .build()
                    .also { INSTANCE = it }
            }
    }
}
