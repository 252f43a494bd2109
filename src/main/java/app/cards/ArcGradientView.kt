/*
 * Draws one wedge-shaped segment: a quadratic arc across the top edge, centered horizontally,
 * closed down to a point just below half the width. The constructor turns the two color names into
 * color ints and builds a vertical gradient once. Each onDraw then sets up the shared paint and
 * rebuilds the shared path from the current width. Win segments get a solid green, lighter or
 * darker by a flag, instead of the gradient.
 */
package app.cards

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Shader
import android.widget.FrameLayout
import com.talletec.dailywinr.R

/**
 * Draws a wedge whose outer edge is a quadratic arc, filled either with a
 * vertical gradient or, when marked as a win, with a solid green color.
 */
class ArcGradientView(
    context: Context,
    arcLength: Float,
    arcHeight: Float,
    chordLength: Float,
    height: Double,
    gradStart: String,
    gradEnd: String,
    paintAlpha: Int,
    win: Boolean,
    lightGreen: Boolean
) : FrameLayout(context) {

    /**
     * Paint and path are reused on every draw, so onDraw overwrites their settings and resets the
     * path rather than allocating new objects.
     */
    val paint = Paint()
    val path = Path()
    var grad: LinearGradient? = null
    var arcLength = 0f
    var arcHeight = 0f
    var chordLength = 0f
    var paint_alpha = 255
    var win_draw = false
    var light_green = false
    var gradStart = 0
    var gradEnd = 0

    init {
        this.arcLength = arcLength
        this.arcHeight = arcHeight
        this.chordLength = chordLength
        this.paint_alpha = paintAlpha;
        this.win_draw = win;
        this.light_green = lightGreen;


        // A name outside the listed cases leaves the field at 0, which as an ARGB color is fully
        // transparent; gradEnd behaves the same way.
        when (gradStart) {
            "White" -> {
                this.gradStart = Color.WHITE
            }
            "WheelTicketGradStart" -> {
                this.gradStart = this.resources.getColor(R.color.wheel_ticket_grad_start, null)
            }
            "WheelGradOneStart" -> {
                this.gradStart = this.resources.getColor(R.color.wheel_grad_one_start, null)
            }
        }
        when (gradEnd) {
            "White" -> {
                this.gradEnd = Color.WHITE
            }
            "WheelTicketGradEnd" -> {
                this.gradEnd = this.resources.getColor(R.color.wheel_ticket_grad_end, null)
            }
            "WheelGradOneEnd" -> {
                this.gradEnd = this.resources.getColor(R.color.wheel_grad_one_end, null)
            }
        }

        // The gradient spans the upper half of the constructor's height and clamps, so everything
        // below height / 2 gets the end color.
        grad = LinearGradient(
            0f,
            0f,
            0f,
            (height / 2).toFloat(),
            this.gradStart,
            this.gradEnd,
            Shader.TileMode.CLAMP
        )

        this.clipToOutline = false;
        // A ViewGroup such as FrameLayout skips onDraw by default; clearing this flag makes the
        // view draw itself.
        this.setWillNotDraw(false);
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        canvas?.let { c ->
            paint.style = Paint.Style.FILL
            paint.strokeWidth = 0f
            paint.strokeCap = Paint.Cap.ROUND
            paint.isAntiAlias = true

            // The win colors replace the gradient; the alpha set below applies in both cases.
            if (this.win_draw) {
                if (this.light_green) {
                    this.paint.color = this.resources.getColor(R.color.win_green_light_color, null)
                } else {
                    this.paint.color = this.resources.getColor(R.color.win_green_color, null)
                }
            } else {
                this.paint.shader = this.grad!!
            }
            paint.alpha = this.paint_alpha

            // Arc across the top edge, then down to the point below the center
            path.reset()
            // Example: with width 200 and chordLength 50 the arc runs from x = 50 to x = 150,
            // pulled toward the control point (100, -arcHeight), then a line goes to (100, 101),
            // and the fill closes the shape back to the start.
            path.moveTo((this.width / 2 - this.chordLength), 0f)
            path.quadTo(
                (width / 2).toFloat(),
                (0 - this.arcHeight),
                (this.width / 2 + this.chordLength),
                0f
            )
            path.lineTo((this.width / 2).toFloat(), ((this.width / 2) + 1).toFloat())

            c.drawPath(path, paint)
        }
    }
}
