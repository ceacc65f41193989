/*
 * A seek bar whose position is a fraction of a fixed max of 1000. The bubble text is drawn centred
 * above the thumb, in the top padding reserved in init. Every change of progress, whether from the
 * user or from setting position, reports the new fraction to positionListener.
 */
package com.ellanix.easybus.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.SeekBar
import androidx.appcompat.widget.AppCompatSeekBar
import kotlin.math.roundToInt

/** A slider over 0..1 that shows a text in a bubble over its thumb. */
class BubbleSlider @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatSeekBar(context, attrs) {
    var positionListener: ((Float) -> Unit)? = null

    var bubbleText: String = ""
        set(value) {
            field = value
            // The text also becomes the content description, and invalidate makes onDraw repaint
            // the bubble.
            contentDescription = value
            invalidate()
        }

    var position: Float
        get() = progress / max.toFloat()
        set(value) {
            // Rounds to the nearest step of 1/1000: 0.3337 becomes progress 334, read back as
            // 0.334.
            progress = (value * max).roundToInt()
        }

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = 14 * resources.displayMetrics.scaledDensity
        textAlign = Paint.Align.CENTER
    }

    init {
        max = 1000
        // A top padding of 1.6 text heights leaves room for the bubble; the other three sides keep
        // their padding.
        setPadding(paddingLeft, (textPaint.textSize * 1.6f).toInt(), paddingRight, paddingBottom)
        setOnSeekBarChangeListener(object : OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                positionListener?.invoke(position)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // x runs from the left padding to width minus the right padding as position goes from 0 to
        // 1, and the text baseline sits one text size below the top.
        val x = paddingLeft + position * (width - paddingLeft - paddingRight)
        canvas.drawText(bubbleText, x, textPaint.textSize, textPaint)
    }
}
