/*
 * Implementers supply the two show methods, and the default aliases below forward to them.
 */
package com.norrovex.quasar.navigator

import app.intent.NavigationHandler

/**
 * Navigator of the port forwarding rule activity: the rule form for a rule being edited, or the
 * first step of a new rule.
 */
interface PortForwardingNavigator : NavigationHandler, NavigatorListener {
    fun showForwardingList()

    fun showCreateItem()

    // The activity's names for the two starts.
    fun loadExistingRule() = showForwardingList()

    /**
     * startNewRule forwards to showCreateItem, so overriding showCreateItem changes both.
     */
    fun startNewRule() = showCreateItem()
}
