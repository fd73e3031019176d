/*
 * Serves doctor analytics from shared mock data rather than the injected API, and accepts doctor
 * events without storing or sending them.
 */
package com.peltelio.app.data.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.data.remote.api.AnalyticsApi
import com.peltelio.app.data.remote.mock.MockDataProvider
import com.peltelio.app.domain.model.DoctorAnalytics
import com.peltelio.app.domain.repository.AnalyticsRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AnalyticsRepositoryImpl(
    private val analyticsApi: AnalyticsApi
) : AnalyticsRepository {

    /**
     * Every doctor ID yields the same success value, so callers cannot tell doctors apart through
     * this method.
     */
    override suspend fun getDoctorAnalytics(doctorId: String): Resource<DoctorAnalytics> = withContext(Dispatchers.IO) {
        // Return mock analytics stats
        Resource.Success(MockDataProvider.doctorAnalytics)
    }

    override suspend fun recordDoctorEvent(doctorId: String, eventType: String) {
        // Events are not recorded
    }
}
