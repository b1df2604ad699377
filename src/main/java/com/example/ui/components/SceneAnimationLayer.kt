/*
 * Draws a full-size, endlessly looping ambient decoration whose shapes depend on the given
 * SceneAnimationType. One infinite transition drives two shared values: a phase that runs linearly
 * from 0 to 2π and restarts every 4 s, and a scale that eases between 0.85 and 1.15 and back every
 * 1.8 s. The Canvas reads both values while drawing, and a when over the type chooses which shapes
 * to draw. Positions are fractions of the canvas size, so the layout scales with it, and WELCOME
 * and FAREWELL_CELEBRATION share one branch.
 */
package com.example.ui.components

import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.Stroke
import com.example.domain.model.SceneAnimationType
import kotlin.math.PI
import kotlin.math.abs
import kotlin.math.cos
import kotlin.math.sin

@Composable
fun SceneAnimationLayer(
    animationType: SceneAnimationType,
    modifier: Modifier = Modifier
) {
    // Remembering the transition keeps both animated values running across recompositions instead
    // of restarting them.
    val infiniteTransition = rememberInfiniteTransition(label = "scene_anim")
    
    // Gentle oscillation factor
    val floatFactor by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = 2f * PI.toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(4000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart
        ),
        label = "drift"
    )

    // Reverse mode plays 0.85 to 1.15 and then back, so one full pulse lasts 3.6 s and scales
    // sizes by up to 15% either way.
    val pulseFactor by infiniteTransition.animateFloat(
        initialValue = 0.85f,
        targetValue = 1.15f,
        animationSpec = infiniteRepeatable(
            animation = tween(1800, easing = FastOutSlowInEasing),
            repeatMode = RepeatMode.Reverse
        ),
        label = "pulse"
    )

    // Both animated values are read inside this draw block, so the canvas redraws on every
    // animation frame.
    Canvas(modifier = modifier.fillMaxSize()) {
        val width = size.width
        val height = size.height

        when (animationType) {
            SceneAnimationType.WELCOME, SceneAnimationType.FAREWELL_CELEBRATION -> {
                // Soft fluttering starlets
                val starPoints = listOf(
                    Offset(width * 0.15f, height * 0.15f),
                    Offset(width * 0.82f, height * 0.12f),
                    Offset(width * 0.35f, height * 0.28f),
                    Offset(width * 0.75f, height * 0.32f),
                    Offset(width * 0.50f, height * 0.10f),
                    Offset(width * 0.90f, height * 0.40f)
                )
                
                // Adding the index to the phase puts the stars one radian apart so they don't move
                // in step; yShift moves each star vertically by up to 8 px, and starRadius runs
                // from 3 to 9 (phase 0, index 0: no shift, radius 6).
                starPoints.forEachIndexed { index, basePos ->
                    val yShift = sin(floatFactor + index) * 8f
                    val starRadius = sin(floatFactor + index) * 3f + 6f
                    drawCircle(
                        color = Color(0xFFFFD54F).copy(alpha = 0.8f),
                        radius = starRadius.coerceAtLeast(3f),
                        center = Offset(basePos.x, basePos.y + yShift)
                    )
                }
            }

            SceneAnimationType.LIGHT_DAWN -> {
                // Radial glow rays slowly rotating around the sun
                val sunPos = Offset(width * 0.5f, height * 0.20f)
                // Twelve rays 30 degrees apart cover the full circle, and floatFactor * 10 turns
                // all of them together by up to about 62.8 degrees over one 4 s cycle.
                repeat(12) { i ->
                    val angle = Math.toRadians((i * 30 + floatFactor * 10).toDouble())
                    // Ray length is 45% of the width times the pulse, so it ranges from 38.25% to
                    // 51.75% of the width. Width is used for both axes, so the ray tips lie on a
                    // circle rather than an ellipse.
                    val lineEnd = Offset(
                        sunPos.x + (width * 0.45f * pulseFactor * cos(angle)).toFloat(),
                        sunPos.y + (width * 0.45f * pulseFactor * sin(angle)).toFloat()
                    )
                    drawLine(
                        color = Color(0xFFFFE082).copy(alpha = 0.25f),
                        start = sunPos,
                        end = lineEnd,
                        strokeWidth = 14f
                    )
                }
            }

            SceneAnimationType.SKY_WATERS -> {
                // Flowing gentle sine-modulated ocean waves
                val path = Path()
                // The wave's rest level sits at 78% of the canvas height.
                val waterLine = height * 0.78f
                
                path.moveTo(0f, waterLine)
                // The wave is sampled every 20 px. x / width runs from 0 to 1, so the 4π factor
                // gives two full wave cycles across the canvas with a 12 px amplitude (width 400,
                // x 100: angle π plus phase).
                for (x in 0..width.toInt() step 20) {
                    val yMod = sin((x / width) * 4f * PI.toFloat() + floatFactor) * 12f
                    path.lineTo(x.toFloat(), waterLine + yMod)
                }
                // Going down the right edge and back along the bottom closes a region, so the
                // whole area under the wave is filled.
                path.lineTo(width, height)
                path.lineTo(0f, height)
                path.close()
                
                drawPath(
                    path = path,
                    color = Color(0x3340C4FF)
                )
            }

            SceneAnimationType.EARTH_PLANTS -> {
                // Drifting leaves circling around their spots
                val leaves = listOf(
                    Offset(width * 0.20f, height * 0.45f),
                    Offset(width * 0.40f, height * 0.55f),
                    Offset(width * 0.70f, height * 0.48f),
                    Offset(width * 0.85f, height * 0.60f)
                )
                // Each leaf traces an ellipse around its spot, 10 px wide and 16 px tall, offset
                // from its neighbours by one radian.
                leaves.forEachIndexed { idx, pos ->
                    val yShift = sin(floatFactor + idx) * 16f
                    val xShift = cos(floatFactor + idx) * 10f
                    drawCircle(
                        color = Color(0x8881C784),
                        radius = 7f,
                        center = Offset(pos.x + xShift, pos.y + yShift)
                    )
                }
            }

            SceneAnimationType.SUN_MOON_STARS -> {
                // Subtly pulsing glow orbs (Sun and Moon)
                drawCircle(
                    color = Color(0x33FFB300),
                    radius = 45f * pulseFactor,
                    center = Offset(width * 0.22f, height * 0.18f)
                )
                // Both orbs use fixed pixel radii scaled by the pulse: the first ranges from 38.25
                // to 51.75 px and this one from 29.75 to 40.25 px.
                drawCircle(
                    color = Color(0x44E0F7FA),
                    radius = 35f * pulseFactor,
                    center = Offset(width * 0.82f, height * 0.16f)
                )
            }

            SceneAnimationType.FISH_BIRDS -> {
                // Bubble rings bobbing up and down in the water
                val bubbles = listOf(
                    Offset(width * 0.25f, height * 0.85f),
                    Offset(width * 0.35f, height * 0.80f),
                    Offset(width * 0.70f, height * 0.88f),
                    Offset(width * 0.80f, height * 0.82f)
                )
                // Doubling the phase makes each bubble bob twice per 4 s cycle, 14 px up or down.
                // The Stroke style draws rings instead of filled discs.
                bubbles.forEachIndexed { idx, pos ->
                    val yShift = sin(floatFactor * 2f + idx) * 14f
                    drawCircle(
                        color = Color(0x77E1F5FE),
                        radius = 8f,
                        center = Offset(pos.x, pos.y + yShift),
                        style = Stroke(width = 3f)
                    )
                }
            }

            SceneAnimationType.ANIMALS_HUMANS -> {
                // Soft fluttering butterflies
                val flutters = listOf(
                    Offset(width * 0.30f, height * 0.38f),
                    Offset(width * 0.65f, height * 0.42f)
                )
                // uX sways once per cycle by up to 20 px, while uY moves four times as fast by up
                // to 6 px. The radius, 6 + |uY|, grows from 6 to 12 px as the butterfly moves away
                // from its base height.
                flutters.forEachIndexed { idx, pos ->
                    val uX = sin(floatFactor + idx) * 20f
                    val uY = sin(floatFactor * 4f + idx) * 6f
                    drawCircle(
                        color = Color(0x99FF80AB),
                        radius = 6f + abs(uY),
                        center = Offset(pos.x + uX, pos.y + uY)
                    )
                }
            }

            // The radius is 35% of the height, the same as the centre's offset from the top, so at
            // pulse 1.0 the glow just touches the top edge. At 1.15 it extends past the top edge.
            SceneAnimationType.REST_SUNSET -> {
                // Large pulsing sunset glow indicating rest time
                drawCircle(
                    color = Color(0x22FF7043),
                    radius = (height * 0.35f) * pulseFactor,
                    center = Offset(width * 0.5f, height * 0.35f)
                )
            }
        }
    }
}
