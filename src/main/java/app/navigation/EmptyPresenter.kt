/*
 * Connects the station info settings fragment to the shared base navigator and declares no
 * navigation of its own.
 */
package app.navigation

import app.intent.SingleDepProductV1 as EmptyNavigator
import navigation.ParentListener as ParentsListener
import app.screens.StationInfoSettingsFragment

class EmptyPresenter(
    fragment: StationInfoSettingsFragment,
    parentsListener: ParentsListener
) : BaseFragmentNavigator(
    fragment = fragment,
    parentsListener = parentsListener
), EmptyNavigator
