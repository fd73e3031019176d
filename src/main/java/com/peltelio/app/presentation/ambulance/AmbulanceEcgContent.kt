/*
 * Draws an ECG monitor panel in Jetpack Compose. A single Canvas paints a grid, a synthesized
 * five-beat trace and a vertical sweep line, and a header row overlays a fixed lead label and the
 * status text. The waveform shape comes from the text in ecgStatus, while isCritical only chooses
 * colours. Both state values are read during drawing and composition, so Compose redraws the panel
 * whenever either one changes.
 */
package com.peltelio.app.presentation.ambulance

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/**
 * ecgSweepPhase is multiplied by the canvas width, so a phase of 0 to 1 spans the panel and values
 * outside that range put the sweep line off-canvas. ecgStatus is only read here.
 */
@Composable
fun AmbulanceEcgContent(
    isCritical: Boolean,
    ecgSweepPhase: State<Float>,
    ecgStatus: MutableState<String>
) {
    Box(modifier = Modifier.fillMaxSize()) {
        // 1. Draw Background Graph matching medical EKG paper
        Canvas(modifier = Modifier.fillMaxSize()) {
            val width = size.width
            val height = size.height
            val centerY = height / 2f
            
            // The grid step is converted from dp to pixels, so a density of 2 gives 40px cells.
            val gridSize = 20.dp.toPx()
            val gridColor = Color(0xFF0F2338) // Dark blue grid
            
            // Vertical gridlines
            val cols = (width / gridSize).toInt()
            // The inclusive range draws cols + 1 lines. For a 1000px width with 40px cells, cols
            // is 25 and the lines fall at 0 through 1000. If the width is not an exact multiple of
            // the cell size, the last line stops short of the right edge.
            for (i in 0..cols) {
                drawLine(
                    color = gridColor,
                    start = Offset(i * gridSize, 0f),
                    end = Offset(i * gridSize, height),
                    strokeWidth = 1f
                )
            }
            
            // Horizontal gridlines
            val rows = (height / gridSize).toInt()
            for (i in 0..rows) {
                drawLine(
                    color = gridColor,
                    start = Offset(0f, i * gridSize),
                    end = Offset(width, i * gridSize),
                    strokeWidth = 1f
                )
            }
            
            // 2. Draw Synthesized Lead II PQRST cycle wave path
            val path = Path().apply {
                moveTo(0f, centerY)
                // Each beat gets one fifth of the width, so a 1000px canvas gives 200px cycles.
                val cycleWidth = width / 5f // 5 full heartbeats cycles visible across screen
                
                for (c in 0 until 5) {
                    val startX = c * cycleWidth
                    
                    // PQRST custom shape
                    lineTo(startX + 0.15f * cycleWidth, centerY) // Flat PR
                    // Screen y grows downward, so subtracting from centerY raises the trace. The P
                    // peak sits 0.12 of the height above the centre.
                    lineTo(startX + 0.22f * cycleWidth, centerY - 0.12f * height) // P Wave
                    
                    // The match is case-sensitive. Because the status does not change within one
                    // draw, all five beats take the same branch.
                    val isElevated = ecgStatus.value.contains("STEMI") || ecgStatus.value.contains("Elevation")
                    
                    if (isElevated) {
                        // ST-segment ELEVATION in Myocardial Infarction
                        lineTo(startX + 0.28f * cycleWidth, centerY) // Flat PR connection
                        lineTo(startX + 0.35f * cycleWidth, centerY + 0.08f * height) // Q slight dip
                        // The R peak sits 0.42 of the height above the centre, which still leaves
                        // 0.08 of the height clear at the top.
                        lineTo(startX + 0.42f * cycleWidth, centerY - 0.42f * height) // Sharp R peak
                        lineTo(startX + 0.48f * cycleWidth, centerY + 0.28f * height) // S deep trough
                        // After the S trough, the trace rises to 0.18 of the height above the
                        // baseline instead of returning to it at 0.55. The T point then moves
                        // later, to 0.72.
                        lineTo(startX + 0.58f * cycleWidth, centerY - 0.18f * height) // Elevated ST Segment
                        lineTo(startX + 0.72f * cycleWidth, centerY - 0.14f * height) // T Wave
                        lineTo(startX + 0.82f * cycleWidth, centerY) // flat tail baseline
                    } else {
                        // Normal sinus rhythm baseline morphology
                        lineTo(startX + 0.28f * cycleWidth, centerY) // Flat PR connection
                        lineTo(startX + 0.35f * cycleWidth, centerY + 0.08f * height) // Q slight dip
                        lineTo(startX + 0.42f * cycleWidth, centerY - 0.42f * height) // Sharp R peak
                        lineTo(startX + 0.48f * cycleWidth, centerY + 0.28f * height) // S deep trough
                        lineTo(startX + 0.55f * cycleWidth, centerY) // Normal Flat ST segment
                        lineTo(startX + 0.68f * cycleWidth, centerY - 0.18f * height) // T Wave
                        lineTo(startX + 0.82f * cycleWidth, centerY) // Flat Baseline
                    }
                    // Every cycle ends on the baseline at startX + cycleWidth, so the next beat
                    // joins without a gap and the fifth ends at the right edge.
                    lineTo(startX + cycleWidth, centerY) // Complete flat baseline
                }
            }
            
            // The 2.5 stroke width is in pixels, not dp.
            drawPath(
                path = path,
                color = if (isCritical) Color(0xFFEF4444) else Color(0xFF22C55E),
                style = Stroke(width = 2.5f)
            )
            
            // 3. Vertical sweep line moving across the trace
            val sweepX = ecgSweepPhase.value * width
            // A phase of 0.25 on a 1000px canvas places the line at x = 250.
            drawLine(
                color = Color(0xFF38BDF8),
                start = Offset(sweepX, 0f),
                end = Offset(sweepX, height),
                strokeWidth = 2.5f
            )
        }
        
        // 4. Leading Lead headers
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(8.dp),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // This label is static and does not change with the status.
            Text(
                text = "LEAD II (10mm/mV, 25mm/s)",
                color = Color(0xFF64748B),
                fontSize = 9.sp,
                fontFamily = FontFamily.Monospace,
                fontWeight = FontWeight.Bold
            )
            // The status string is shown as given. Its colour follows isCritical, not the STEMI or
            // Elevation match that shapes the trace.
            Text(
                text = ecgStatus.value,
                color = if (isCritical) Color(0xFFF87171) else Color(0xFF4ADE80),
                fontSize = 10.sp,
                fontFamily = FontFamily.Monospace,
                fontWeight = FontWeight.Black
            )
        }
    }
}
