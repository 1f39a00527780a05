/*
 * Gives the unit brightness screen base fragment navigation, delegating loading-state calls to a
 * loading dialog controller created from the same fragment.
 */
package app.navigation

import navigation.ParentListener as ParentsListener
import app.intent.Loadable as SetupRefreshListener
import app.intent.UnitBrightnessNavigator
import app.screens.UnitBrightnessFragment

class SharedDelegatePresenter(
    fragment: UnitBrightnessFragment,
    parentsListener: ParentsListener
) : BaseFragmentNavigator(fragment, parentsListener), UnitBrightnessNavigator, SetupRefreshListener by LoadingDialogController(fragment)
