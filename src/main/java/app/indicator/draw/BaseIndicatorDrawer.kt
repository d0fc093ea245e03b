package app.indicator.draw

import android.animation.ArgbEvaluator
import android.graphics.Canvas
import android.graphics.Paint
import app.indicator.option.IndicatorOptions

/**
 * Base of the drawers that paint a page indicator from its options. The dots are laid out on a
 * line viewSize tall, the larger of the normal and selected dot size; slide modes 4 and 5 blend
 * colours and get an ArgbEvaluator.
 */
abstract class BaseIndicatorDrawer(val indicatorOptions: IndicatorOptions) {

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    var argbEvaluator: ArgbEvaluator? =
        if (indicatorOptions.slideMode == 4 || indicatorOptions.slideMode == 5) ArgbEvaluator() else null

    val maxRadius: Float
        get() = maxOf(indicatorOptions.radius, indicatorOptions.selectedRadius).toFloat()

    val viewSize: Float
        get() = maxRadius

    /** The size the indicator view needs, in pixels. */
    abstract val size: Int

    abstract fun draw(canvas: Canvas)
}
