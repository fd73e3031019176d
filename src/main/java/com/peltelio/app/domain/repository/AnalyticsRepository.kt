/*
 * Declares the doctor analytics contract: one suspend call records an event by type string,
 * another fetches a Resource-wrapped summary.
 */
package com.peltelio.app.domain.repository

import com.peltelio.app.common.Resource
import com.peltelio.app.domain.model.DoctorAnalytics

interface AnalyticsRepository {
    suspend fun recordDoctorEvent(doctorId: String, eventType: String)
    suspend fun getDoctorAnalytics(doctorId: String): Resource<DoctorAnalytics>
}
