package app.navigation

import app.intent.ArrowheadNavigator
import app.intent.Loadable
import app.screens.ArrowheadCustomizationFragment
import navigation.ParentListener

/**
 * Navigator of the ambient widget customization screen: back from the base class, the saving
 * progress as a loading dialog over the screen.
 */
class ArrowheadCustomizationNavigator(
    fragment: ArrowheadCustomizationFragment,
    parentsListener: ParentListener
) : BaseFragmentNavigator(fragment, parentsListener), ArrowheadNavigator, Loadable by LoadingDialogController(fragment)
