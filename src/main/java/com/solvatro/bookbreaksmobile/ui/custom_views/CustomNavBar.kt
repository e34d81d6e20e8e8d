/*
 * Compound top-bar view that inflates its layout into itself and reads a title, a back-button flag
 * and a background from the NavBar XML attributes. It then offers setters that switch child views
 * between VISIBLE and GONE and attach click listeners. Each setter looks up its child by id on
 * every call.
 */
package com.solvatro.bookbreaksmobile.ui.custom_views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvatro.bookbreaksmobile.R

/**
 * The overloads let this view be created from code or inflated from XML.
 */
class CustomNavBar @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attr, defStyleAttr) {

    init {
        setupView(attr)
    }

    private fun setupView(attr: AttributeSet?) {
        // The layout is attached as children of this view, so the findViewById calls below can
        // find it.
        LinearLayout.inflate(getContext(), R.layout.view_custom_nav, this)

        val styledAttrs =
            context.theme.obtainStyledAttributes(attr, R.styleable.NavBar, 0, 0)

        val title: String
        val isShowBackButton: Boolean
        val backgroundId: Int
        try {
            // Defaults: empty title, back button shown, no background.
            title = styledAttrs.getString(R.styleable.NavBar_nav_title) ?: ""
            isShowBackButton = styledAttrs.getBoolean(R.styleable.NavBar_nav_back_button, true)
            backgroundId = styledAttrs.getResourceId(R.styleable.NavBar_nav_background, 0)
        } finally {
            // Recycling in finally frees the attribute array even if a read throws, which is why
            // the values are first copied into locals.
            styledAttrs.recycle()
        }
        findViewById<AppCompatTextView>(R.id.navTitle).text = title
        setBackButtonVisibility(isShowBackButton)
        if (backgroundId != 0)
            // This sets the root view's background, whereas setNavBackground changes the inner
            // navBarBackgroundNormal layout.
            setBackgroundResource(backgroundId)
    }

    fun setBackButtonVisibility(isVis: Boolean) {
        // GONE also removes the view's space from the layout.
        findViewById<ConstraintLayout>(R.id.backView).visibility = if (isVis) View.VISIBLE else View.GONE
    }

    fun setLogoVisibility(isVis: Boolean) {
        findViewById<ImageView>(R.id.logo).visibility = if (isVis) View.VISIBLE else View.GONE
    }

    fun setNotficationsVisibility(isVis: Boolean) {
        findViewById<ConstraintLayout>(R.id.notificationsButton).visibility = if (isVis) View.VISIBLE else View.GONE
    }

    fun setNotificationsListener(listener: (View) -> Unit) {
        // Setting a listener replaces the one set before, so only the latest listener runs.
        findViewById<ConstraintLayout>(R.id.notificationsButton)
            .setOnClickListener { listener(it) }
    }

    fun setSettingsVisibility(isVis: Boolean) {
        findViewById<ImageView>(R.id.settingsButton).visibility = if (isVis) View.VISIBLE else View.GONE
    }

    fun setShareVisibility(isVis: Boolean) {
        findViewById<ImageView>(R.id.shareButton).visibility = if (isVis) View.VISIBLE else View.GONE
    }

    fun setCloseVisibility(isVis: Boolean) {
        findViewById<ImageView>(R.id.closeButton).visibility = if (isVis) View.VISIBLE else View.GONE
    }

    fun setSettingsListener(listener: (View) -> Unit) {
        findViewById<ImageView>(R.id.settingsButton).setOnClickListener {
            listener(it)
        }
    }

    fun setNavBackground(id: Int) {
        // An id that does not exist makes getDrawable throw Resources.NotFoundException.
        // BaseFragment calls this only for a nonzero id.
        val background = context.getDrawable(id)
        findViewById<LinearLayout>(R.id.navBarBackgroundNormal).background = background
    }

}
