/*
 * A single bottom-navigation tab: each constructor inflates the tab layout into this view and
 * wires its button, so a click reports this tab to a weakly held listener. The setters write
 * straight to the inflated icon, title and alert views. setSelected pushes the selected state down
 * to the icon and title, and it swaps the title typeface when one is stored for that state. The
 * two typeface fields are read only in setSelected, so they must be set before the next selection
 * change to take effect.
 */
package ca.elvitix.vocantas.reusable.botnavview

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import ca.elvitix.reusable.R
import java.lang.ref.WeakReference

class BotNavTab : ConstraintLayout {

    /**
     * Held weakly so the tab does not keep its listener alive; once the listener is collected,
     * clicks are silently dropped.
     */
    private var tabSelectedListener: WeakReference<TabSelectedListener>? = null
    private var selectedTypeface: Typeface? = null
    private var unselectedTypeface: Typeface? = null
    /**
     * Null only until setupView runs inside the constructor; after that it mirrors the last value
     * passed to setAlert.
     */
    var isAlertShown : Boolean? = null

    constructor(context: Context) : super(context) {
        setupView()
    }

    constructor(context: Context, attr: AttributeSet? = null) : super(context, attr) {
        setupView(attr)
    }

    constructor(context: Context, attr: AttributeSet? = null, defStyleAttr: Int = 0) : super(
        context,
        attr,
        defStyleAttr
    ) {
        setupView(attr)
    }

    private fun setupView(attr: AttributeSet? = null) {
        inflate(context, R.layout.view_bot_nav_tab, this)
        isAlertShown = false
        val tabButton: AppCompatButton = findViewById(R.id.tabButton)
        tabButton.setOnClickListener{
            // Passes this tab, not the button, so a listener shared by many tabs can tell them
            // apart.
            tabSelectedListener?.get()?.onTabSelected(this)
        }
    }

    fun setTabSelectedListener(listener: TabSelectedListener?) {
        if (listener == null) {
            tabSelectedListener = null
        } else {
            tabSelectedListener = WeakReference(listener)
        }
    }

    fun setIconDrawable(resId: Int) {
        val iconView: AppCompatImageView = findViewById(R.id.tabIcon)
        iconView.setImageDrawable(context.getDrawable(resId))
    }

    fun setTitle(title: String) {
        val titleView: AppCompatTextView = findViewById(R.id.tabTitle)
        titleView.text = title
    }

    fun setTitleTextColor(colorRes: Int) {
        val titleView: AppCompatTextView = findViewById(R.id.tabTitle)
        // A color state list lets the title color follow the selected state that setSelected
        // copies onto the title view.
        titleView.setTextColor(resources.getColorStateList(colorRes, null))
    }

    fun setTitleTypeFace(typeFace: Typeface) {
        val titleView: AppCompatTextView = findViewById(R.id.tabTitle)
        titleView.typeface = typeFace
    }

    fun setSelectedTypeface(typeFace: Typeface) {
        selectedTypeface = typeFace
    }

    fun setUnselectedTypeface(typeFace: Typeface) {
        unselectedTypeface = typeFace
    }

    fun setAlert(visible: Boolean) {
        isAlertShown = visible
        val alertLayout: ConstraintLayout = findViewById(R.id.alertLayout)
        if (visible) {
            alertLayout.visibility = View.VISIBLE
        } else {
            // GONE also removes the badge from layout, so it takes no space in the tab.
            alertLayout.visibility = View.GONE
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        val iconView: AppCompatImageView = findViewById(R.id.tabIcon)
        iconView.isSelected = selected
        val titleView: AppCompatTextView = findViewById(R.id.tabTitle)
        titleView.isSelected = selected
        // With no typeface stored for the new state, the title keeps the typeface it already had,
        // for example one set through setTitleTypeFace.
        if (selected) {
            if (selectedTypeface == null) {
                return
            }
            titleView.typeface = selectedTypeface
        } else {
            if (unselectedTypeface == null) {
                return
            }
            titleView.typeface = unselectedTypeface
        }
    }

    interface TabSelectedListener {
        fun onTabSelected(view: BotNavTab)
    }
}
