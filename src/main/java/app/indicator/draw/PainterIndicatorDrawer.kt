/*
 * Draws a row of page-indicator dots. Every dot is drawn first in the normal colour, then the
 * selected state is drawn on top according to the slide mode, driven by the options' current
 * position and progress. Dot i is centred at x = viewSize/2 + (radius + spacing) * i and y =
 * viewSize/2, with circle radius radius/2. So radius acts as a diameter and radius + spacing is
 * the pitch between dots. Every coordinate is shifted by 3. The shared paint's colour is
 * reassigned before each drawing, so the order of the calls decides what ends up on top.
 */
package app.indicator.draw

import android.graphics.Canvas
import android.graphics.RectF
import app.common.CommonUtils
import app.indicator.option.IndicatorOptions

class PainterIndicatorDrawer(indicatorOptions: IndicatorOptions) :
    BaseIndicatorDrawer(indicatorOptions) {
    /**
     * Reused by the bar mode (3) on every draw rather than allocating a new rectangle each frame.
     */
    val rect = RectF()
    override fun draw(canvas: Canvas) {
        // With zero or one page nothing is drawn, not even the single dot.
        if (indicatorOptions.count <= 1) {
            return
        }
        val radius = indicatorOptions.radius
        paint.color = indicatorOptions.normalColor
        val size: Int = indicatorOptions.count
        var i = 0
        // Example: radius 10, spacing 6, viewSize 20 gives dots centred at x = 13, 29, 45 and so
        // on, each with circle radius 5.
        while (i < size) {
            canvas.drawCircle(
                viewSize / 2f + (indicatorOptions.radius + indicatorOptions.spacing) * i + 3,
                viewSize / 2f + 3,
                radius / 2F,
                paint
            )
            i++
        }
        run {
            val option = indicatorOptions
            paint.color = option.selectedColor
            // Slide modes without a branch here, for example 1, leave only the normal dots.
            when (option.slideMode) {
                // the selected dot moves towards the next position
                0, 2 -> {
                    val currentPosition: Int = option.currentPosition
                    // On the last page the modulo wraps next to 0, so distance becomes negative
                    // and the dot slides back to the first position.
                    val nextItemPosition: Int = (option.currentPosition + 1) % option.count
                    val currentItemOffset = viewSize / 2f + ( option.radius + option.spacing ) * currentPosition
                    val next = viewSize / 2f +
                            (option.radius + option.spacing) * nextItemPosition
                    val distance = next - currentItemOffset
                    // Example: pitch 16, viewSize 20, current 1, progress 0.5 gives current 26 and
                    // next 42, so the dot is centred at 34 + 3.
                    val distanceF: Float = distance * option.progress
                    canvas.drawCircle(
                        currentItemOffset + distanceF + 3,
                        viewSize / 2f + 3,
                        option.selectedRadius / 2f,
                        paint
                    )
                }
                // a rounded bar stretches from the current dot to the next one
                3 -> {
                    val progress = option.progress
                    val width: Float =
                        (option.radius + option.spacing) * option.currentPosition + viewSize / 2f
                    val halfRadius = option.radius / 2f
                    val padding: Float = option.radius + option.spacing
                    val direction: Float = 3f
                    // The left edge stays put until progress 0.5 and then travels one pitch by
                    // progress 1. The right edge (wormTarget) covers the pitch in the first half
                    // and then holds. With pitch 16, progress 0.25 gives left offset 0 and right
                    // 8, and 0.75 gives left 8 and right 16.
                    val clampedMin: Float =
                        maxOf((progress - 0.5f) * padding * 2.0f, 0f)
                    val wormTarget: Float =
                        minOf(
                            progress * padding * 2.0f,
                            padding
                        ) + width
                    val wormLeft: Float = clampedMin + width - halfRadius
                    val wormRight: Float = halfRadius + wormTarget
                    // The half-radius extensions make the bar's ends reach the outer edges of the
                    // two dots. Vertically the bar spans 3 to radius + 3, whatever viewSize is.
                    rect.set(wormLeft + direction, direction, wormRight + direction, option.radius + direction)
                    canvas.drawRoundRect(
                        rect,
                        option.radius.toFloat(),
                        option.radius.toFloat(),
                        paint
                    )
                }
                // the current dot shrinks while the next one grows
                4 -> {
                    val currentPosition: Int = option.currentPosition
                    val currentProgress = option.progress
                    val currentItemOffset = viewSize / 2f + (option.radius + option.spacing) * currentPosition

                    // At progress 1 the current dot is not redrawn and keeps the normal colour
                    // from the first pass.
                    if (currentProgress < 1.0F) {
                        val colorTargetUp = argbEvaluator?.evaluate(
                            currentProgress,
                            option.selectedColor,
                            option.normalColor
                        ) as Int
                        val sizeTargetUp =
                            (option.selectedRadius / 2f)
                        // Shrinks linearly from selectedRadius/2 to radius/2. With radius 10,
                        // selectedRadius 16 and progress 0.25 that is 8 - 3 * 0.25 = 7.25.
                        val sizeUp : Float = sizeTargetUp - ( sizeTargetUp - option.radius / 2f ) * currentProgress
                        paint.color = colorTargetUp
                        canvas.drawCircle(
                            currentItemOffset + 3,
                            viewSize / 2f + 3,
                            sizeUp,
                            paint
                        )
                    }
                    // From the last page the growing dot is placed at the first position, x =
                    // viewSize/2. Its size comes from CommonUtils.interpolate with maxRadius/2,
                    // not selectedRadius/2.
                    if (currentPosition == option.count - 1 && currentProgress > 0) {
                        val colorTargetUp = argbEvaluator?.evaluate(
                            currentProgress,
                            option.normalColor,
                            option.selectedColor
                        ) as Int
                        val preSizeF = viewSize / 2f
                        val targetSizeF = maxRadius / 2f
                        val sizeTargetUp = CommonUtils.interpolate(option.radius / 2f, targetSizeF, currentProgress, targetSizeF)
                        paint.color = colorTargetUp
                        canvas.drawCircle(
                            preSizeF + 3,
                            viewSize / 2f + 3,
                            sizeTargetUp,
                            paint
                        )

                    } else if(currentProgress > 0) {
                        val colorTargetDown = argbEvaluator?.evaluate(
                            currentProgress,
                            option.normalColor,
                            option.selectedColor
                        ) as Int
                        val sizeTargetDown = option.radius / 2f
                        val sizeTargetDown2 = option.selectedRadius / 2f
                        // Grows from radius/2 to selectedRadius/2 at the position one pitch to the
                        // right. At progress 0.25 with the numbers above it is 5 + 3 * 0.25 =
                        // 5.75.
                        val sizeDown : Float = sizeTargetDown + ( sizeTargetDown2 - sizeTargetDown ) * currentProgress
                        paint.color = colorTargetDown
                        canvas.drawCircle(
                            currentItemOffset + option.spacing + option.radius+ 3,
                            viewSize / 2f + 3,
                            sizeDown,
                            paint
                        )
                    }
                }
                // the current and the next dot exchange their colours
                5 -> {
                    val currentPosition: Int = option.currentPosition
                    val currentProgress = option.progress
                    val currentItemOffset = viewSize / 2f + (option.radius + option.spacing) * currentPosition
                    // The current dot fades from the selected to the normal colour while staying
                    // at normal size.
                    val colorCurrent = argbEvaluator?.evaluate(
                        currentProgress,
                        option.selectedColor,
                        option.normalColor
                    ) as Int
                    paint.color = colorCurrent
                    canvas.drawCircle(
                        currentItemOffset + 3,
                        viewSize / 2f + 3,
                        option.radius / 2f,
                        paint
                    )
                    // Evaluating at 1 - progress runs the next dot's colour from normal to
                    // selected, mirroring the current dot. It is drawn at selectedRadius/2
                    // throughout.
                    val colorNext = argbEvaluator?.evaluate(
                        1 - currentProgress,
                        option.selectedColor,
                        option.normalColor
                    ) as Int
                    paint.color = colorNext
                    // after the last dot the next one is the first
                    val nextItemOffset = if (currentPosition == option.count - 1) {
                        viewSize / 2f + (option.radius + option.spacing) * 0
                    } else {
                        currentItemOffset + option.spacing + option.radius
                    }
                    canvas.drawCircle(
                        nextItemOffset + 3,
                        viewSize / 2f + 3,
                        option.selectedRadius / 2f,
                        paint
                    )
                }
            }
        }
    }

    /**
     * The extra 6 leaves room for the 3-pixel shift on both sides.
     */
    override val size: Int
        get() = viewSize.toInt() + 6
}
