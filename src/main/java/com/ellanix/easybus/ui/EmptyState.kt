/*
 * Builds its content in code and then applies the emptyTitle, emptyMessage and emptyAnimation XML
 * attributes through the same setters callers use. The content is a centred vertical column
 * holding a 120dp Lottie view, a title, a message and a hidden button. The views are public vals,
 * so callers can also change them directly. setAction controls the button, and moveToSettings
 * opens this app's system settings page.
 */
package com.ellanix.easybus.ui

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.StringRes
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.ellanix.easybus.R
import com.google.android.material.button.MaterialButton

/**
 * What a screen shows when it has nothing to list: an animation, a title, a message and an
 * optional action button.
 */
class EmptyState @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {
    val animationView = LottieAnimationView(context)
    val titleView = TextView(context)
    val messageView = TextView(context)
    val actionButton = MaterialButton(context)

    init {
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER_HORIZONTAL
        }
        // 120 density-independent pixels converted to pixels, e.g. 360 on a screen of density 3.
        val size = (120 * resources.displayMetrics.density).toInt()
        column.addView(animationView, LinearLayout.LayoutParams(size, size))
        titleView.gravity = Gravity.CENTER
        titleView.textSize = 18f
        messageView.gravity = Gravity.CENTER
        column.addView(titleView)
        column.addView(messageView)
        // Stays hidden until setAction receives both a text and an action.
        actionButton.visibility = View.GONE
        column.addView(actionButton)
        // The column spans the frame's width, wraps its height and is centred in the frame.
        addView(column, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))

        val values = context.obtainStyledAttributes(attrs, R.styleable.EmptyState)
        // 0 is the default when the attribute is absent, so an unset title or message leaves its
        // text view untouched.
        values.getResourceId(R.styleable.EmptyState_emptyTitle, 0).takeIf { it != 0 }?.let { setTitle(it) }
        values.getResourceId(R.styleable.EmptyState_emptyMessage, 0).takeIf { it != 0 }?.let { setMessage(it) }
        // The attribute holds an asset name without the .json extension, and when it is present
        // the animation starts playing at once.
        values.getString(R.styleable.EmptyState_emptyAnimation)?.let { iconFile(it, true) }
        // Returns the TypedArray for reuse; it must not be read after this.
        values.recycle()
    }

    fun setTitle(@StringRes title: Int) = titleView.setText(title)

    fun setMessage(@StringRes message: Int) = messageView.setText(message)

    /** Shows the button with the text and action, or hides it when either is null. */
    fun setAction(@StringRes text: Int?, action: (() -> Unit)?) {
        if (text == null || action == null) {
            actionButton.visibility = View.GONE
            // Clearing the listener keeps a hidden button from holding on to the old action.
            actionButton.setOnClickListener(null)
        } else {
            actionButton.setText(text)
            actionButton.setOnClickListener { action() }
            actionButton.visibility = View.VISIBLE
        }
    }

    /** Shows the animation of assets/[name].json, looping it and playing it when asked. */
    fun iconFile(name: String, playAnimation: Boolean) {
        // The extension is appended here, so callers pass only the name part of the asset file.
        animationView.setAnimation("$name.json")
        animationView.repeatCount = LottieDrawable.INFINITE
        if (playAnimation) animationView.playAnimation()
    }

    /** Opens the system settings page of this app. */
    fun moveToSettings() {
        // FLAG_ACTIVITY_NEW_TASK lets the start work even when the view's context is not an
        // Activity.
        context.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
