package com.peltelio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.peltelio.app.data.local.entity.SubscriptionEntity

@Dao
interface SubscriptionDao {
    // Purchases on the same start date: the one stored last (highest rowid) is the current one.
    @Query("SELECT * FROM subscriptions WHERE doctorId = :doctorId ORDER BY startDate DESC, rowid DESC LIMIT 1")
    suspend fun getSubscriptionForDoctor(doctorId: String): SubscriptionEntity?

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insertSubscription(subscription: SubscriptionEntity)
}
