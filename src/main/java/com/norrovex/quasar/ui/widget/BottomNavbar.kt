/*
 * The navbar keeps one piece of state, selectedTab, and assigns it only in setTab. Clicks do not
 * change it themselves; they ask the listener, which marks the tabs by calling setTab back.
 * tabView maps each Tab to its view in the inflated binding, and every setter goes through
 * tabView, so all of them do nothing while binding is null.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.common.setGoneUnless
import app.res.R
import app.ui.binding.NavbarBinding
import view.TabBadgeView.Tab

/**
 * The main screen's bottom navbar: one NavbarTabView per [Tab], in [Tab] order. A tap on a tab
 * that is not selected reports the old tab as unselected and the new one as selected; the listener
 * then marks them with [setTab]. In [Mode.LIMITED] only the tabs usable without full access to the
 * unit (home and support) are shown.
 */
class BottomNavbar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    enum class Mode {
        FULL,
        LIMITED,
    }

    interface TabSelectedListener {
        fun onTabSelected(tab: Tab)

        fun onTabUnselected(tab: Tab)
    }

    private var binding: NavbarBinding? = null

    private var listener: TabSelectedListener? = null

    private var selectedTab: Tab? = null

    init {
        orientation = HORIZONTAL
        // Nothing is built in the layout editor, so the setters below do nothing there.
        if (!isInEditMode) {
            // The tabs, with their titles and icons, come from the navbar layout.
            binding = NavbarBinding.bind(LayoutInflater.from(context).inflate(R.layout.navbar, this))
            // Each click listener captures its own tab, so a click reports the Tab rather than the
            // view.
            Tab.entries.forEach { tab -> tabView(tab)?.setOnClickListener { onTabClicked(tab) } }
        }
    }

    private fun tabView(tab: Tab): NavbarTabView? = binding?.let {
        when (tab) {
            Tab.HOME -> it.firstTab
            Tab.DEVICES -> it.secondTab
            Tab.SUPPORT -> it.thirdTab
            Tab.SETTINGS -> it.fourthTab
        }
    }

    private fun onTabClicked(tab: Tab) {
        val previous = selectedTab
        // A tap on the selected tab is ignored. With no tab selected, only onTabSelected is sent.
        if (previous == tab) return
        previous?.let { listener?.onTabUnselected(it) }
        listener?.onTabSelected(tab)
    }

    fun setTabSelectedListener(listener: TabSelectedListener?) {
        this.listener = listener
    }

    /**
     * Marks a tab as selected (activated) or not; selecting a tab takes the selection from the
     * one selected before.
     */
    fun setTab(tab: Tab, selected: Boolean) {
        if (selected) {
            // Example: with HOME selected, setTab(DEVICES, true) deactivates HOME's view and
            // records DEVICES. A later setTab(HOME, false) just deactivates HOME's view and keeps
            // DEVICES.
            selectedTab?.takeIf { it != tab }?.let { tabView(it)?.isActivated = false }
            selectedTab = tab
        } else if (selectedTab == tab) {
            selectedTab = null
        }
        tabView(tab)?.isActivated = selected
    }

    fun setMode(mode: Mode) {
        Tab.entries.forEach { tab ->
            tabView(tab)?.setGoneUnless(mode == Mode.FULL || tab == Tab.HOME || tab == Tab.SUPPORT)
        }
    }

    fun setBadge(tab: Tab, shown: Boolean) {
        // showBadge is set on the tab's view, so nothing happens while binding is null.
        tabView(tab)?.showBadge = shown
    }
}
