/*
 * Fills the space it is given with a centred column: a muted icon, a title, a subtitle and, when a
 * label is passed, one button that calls onAction.
 */
package com.peltelio.app.presentation.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.peltelio.app.presentation.theme.TextMuted
import com.peltelio.app.presentation.theme.TextPrimary
import com.peltelio.app.presentation.theme.TextSecondary

/** Icon, title and hint for an empty list, with an optional action button. */
@Composable
fun EmptyStateView(
    icon: ImageVector,
    title: String,
    subtitle: String,
    modifier: Modifier = Modifier,
    actionLabel: String? = null,
    onAction: () -> Unit = {}
) {
    // The caller's modifier comes first, then fillMaxSize and 32dp padding inside it. spacedBy
    // with CenterVertically puts 12dp between the items and also centres the whole group
    // vertically instead of pinning it to the top.
    Column(
        modifier = modifier.fillMaxSize().padding(32.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically)
    ) {
        // The icon is decorative only, so it has no content description; the title is what screen
        // readers announce.
        Icon(icon, contentDescription = null, tint = TextMuted, modifier = Modifier.size(64.dp))
        Text(title, style = MaterialTheme.typography.titleLarge, color = TextPrimary, textAlign = TextAlign.Center)
        Text(subtitle, style = MaterialTheme.typography.bodyMedium, color = TextSecondary, textAlign = TextAlign.Center)
        // Only null hides the button. An empty actionLabel still shows one, and a label without
        // onAction gives a button that does nothing, since onAction defaults to an empty lambda.
        if (actionLabel != null) {
            Button(onClick = onAction) { Text(actionLabel) }
        }
    }
}
