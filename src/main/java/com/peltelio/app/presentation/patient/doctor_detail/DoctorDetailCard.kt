/*
 * Wraps the doctor's detail content in a full-width, rounded, lightly raised card, for use as one
 * item of a lazy list.
 */
package com.peltelio.app.presentation.patient.doctor_detail

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

import com.peltelio.app.domain.model.Doctor
import com.peltelio.app.presentation.theme.SurfaceCard

class DoctorDetailCard(
    private val doctor: Doctor,
) {

    /**
     * The LazyItemScope receiver means this can only be called inside a lazy list item block,
     * though the body never uses the scope.
     */
    @Composable
    operator fun LazyItemScope.invoke() {

        Card(
            modifier = Modifier
                .fillMaxWidth()
                .padding(16.dp),
            shape = MaterialTheme.shapes.large,
            colors = CardDefaults.cardColors(containerColor = SurfaceCard),
            elevation = CardDefaults.cardElevation(defaultElevation = 2.dp)
        ) {
            DoctorDetailCardContent(doctor)
        }
    }
}
