/*
 * Value type holding one day's counts of views, calls and directions, labelled by a day string.
 */
package com.peltelio.app.domain.model

data class WeeklyMetric(
    val day: String,
    val views: Int,
    val calls: Int,
    val directions: Int
)
