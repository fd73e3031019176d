/*
 * Shows a primary-blue circular progress indicator centred in whatever space it is given.
 */
package com.peltelio.app.presentation.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.peltelio.app.presentation.theme.PrimaryBlue

/** A spinner centred in the space it is given. */
@Composable
fun LoadingIndicator(modifier: Modifier = Modifier) {
    // fillMaxSize is applied after the caller's modifier, so the box takes all the room its parent
    // allows and the indeterminate spinner sits in the middle.
    Box(modifier = modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
        CircularProgressIndicator(color = PrimaryBlue)
    }
}
