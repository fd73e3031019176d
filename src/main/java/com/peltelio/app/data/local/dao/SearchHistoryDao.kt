/*
 * Saves each search as its own row and deletes them all at once.
 */
package com.peltelio.app.data.local.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.Query
import com.peltelio.app.data.local.entity.SearchHistoryEntity

@Dao
interface SearchHistoryDao {
    /**
     * Repeated searches collapse into one entry per query text, ranked by their latest
     * createdDate. At most 10 are returned.
     */
    @Query("SELECT `query` FROM search_history GROUP BY `query` ORDER BY MAX(createdDate) DESC LIMIT 10")
    suspend fun getRecentQueries(): List<String>

    @Insert
    suspend fun insertSearch(search: SearchHistoryEntity)

    @Query("DELETE FROM search_history")
    suspend fun clearHistory()
}
