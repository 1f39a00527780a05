/*
 * Gives the internet settings screen base fragment navigation and delegates loading-state calls to
 * a loading dialog controller for that fragment.
 */
package app.navigation

import app.intent.Navigator
import navigation.ParentListener as ParentsListener
import app.intent.Loadable as SetupRefreshListener
import app.screens.InternetSettingsFragment

class SharedDelegateListPresenter(
    fragment: InternetSettingsFragment,
    parentsListener: ParentsListener
) : BaseFragmentNavigator(fragment, parentsListener), Navigator, SetupRefreshListener by LoadingDialogController(fragment)
