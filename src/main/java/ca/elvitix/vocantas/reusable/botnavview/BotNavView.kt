/*
 * A bottom navigation bar that builds tabs into an inflated LinearLayout and acts as every tab's
 * selection listener. When a tab is clicked, the bar clears the selection on all children, selects
 * the clicked tab, records it and forwards its child index to a weakly held bar listener. Repeat
 * clicks on the recorded tab are ignored.
 */
package ca.elvitix.vocantas.reusable.botnavview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.children
import ca.elvitix.reusable.R
import java.lang.ref.WeakReference

class BotNavView : ConstraintLayout, BotNavTab.TabSelectedListener {

    private var navBarListener: WeakReference<NavBarTabListener>? = null
    /**
     * Tracks the last tab selected through a click; tabs created with selected = true are not
     * recorded here, so the first click on such a tab still notifies the listener.
     */
    private var currentSelectedTab: WeakReference<BotNavTab>? = null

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
        inflate(context, R.layout.view_bot_nav, this)
    }

    fun createAndAddTab(selected: Boolean, title: String, iconResId: Int): BotNavTab {
        val tabLayout: LinearLayout = findViewById(R.id.tabLayout)
        val botNavTab = BotNavTab(tabLayout.context)
        botNavTab.isSelected = selected
        // Every tab gets weight 1, so the LinearLayout divides its length evenly among the tabs.
        val params = LinearLayout.LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT, 1.0f
        )
        params.gravity = Gravity.CENTER
        botNavTab.layoutParams = params
        botNavTab.setTitle(title)
        botNavTab.setIconDrawable(iconResId)
        botNavTab.setAlert(false)
        // The bar registers itself, so tab clicks reach onTabSelected below.
        botNavTab.setTabSelectedListener(this)
        tabLayout.addView(botNavTab)
        tabLayout.invalidate()
        return botNavTab
    }

    fun setTabSelectedListener(listener: NavBarTabListener?) {
        if (listener == null) {
            navBarListener = null
            return
        }
        navBarListener = WeakReference(listener)
    }

    override fun onTabSelected(view: BotNavTab) {
        if (currentSelectedTab?.get() == view) {
            return
        }
        val tabLayout: LinearLayout = findViewById(R.id.tabLayout)
        // Every child of tabLayout must be a BotNavTab, or the cast below throws
        // ClassCastException.
        val tabs = tabLayout.children.toList()
        for (tab in tabs) {
            (tab as BotNavTab).isSelected = false
        }
        // the listener is only notified when the tab belongs to this layout
        for (tabIndex in tabs.indices) {
            if (tabs[tabIndex] == view) {
                view.isSelected = true
                currentSelectedTab = WeakReference(view)
                // The index is the child position, so the third tab added reports 2.
                navBarListener?.get()?.onTabSelected(tabIndex, view)
                break
            }
        }
    }

    interface NavBarTabListener {
        fun onTabSelected(index: Int, view: BotNavTab)
    }
}
