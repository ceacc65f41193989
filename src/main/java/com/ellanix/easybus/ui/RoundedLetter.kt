package com.ellanix.easybus.ui

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView

/** A short text, such as a line code, in white on a badge of the line's colour. */
class RoundedLetter @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    var color: Int = Color.GRAY
        private set

    init {
        gravity = Gravity.CENTER
        setTextColor(Color.WHITE)
        setColor(color, false)
    }

    /** Paints the badge in the colour, as a circle when round, else as a rounded square. */
    fun setColor(color: Int, round: Boolean) {
        this.color = color
        background = GradientDrawable().apply {
            if (round) shape = GradientDrawable.OVAL else cornerRadius = 6 * resources.displayMetrics.density
            setColor(color)
        }
    }
}
