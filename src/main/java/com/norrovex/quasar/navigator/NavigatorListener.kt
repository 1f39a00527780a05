/*
 * Screens reach these through their parent navigator; hasBackStack and popBack redeclare
 * ParentListener's members, so child navigators can call them through either type.
 */
package com.norrovex.quasar.navigator

import androidx.fragment.app.Fragment
import navigation.ParentListener
import transition.BaseTransition
import transition.SlideEndTransition

/**
 * What an activity's navigator offers the screens it hosts: page changes, back handling and
 * finishing the activity. As a [ParentListener] it is the parent of its screens' navigators.
 */
interface NavigatorListener : ParentListener {
    fun finishActivity()
    override fun hasBackStack(): Boolean
    fun navigateUp()
    fun navigateBack()
    /**
     * Without a transition argument, the new page comes in with SlideEndTransition.
     */
    fun goToNewFragment(newFragment: Fragment, pageTransition: BaseTransition = SlideEndTransition)
    override fun popBack()
}
