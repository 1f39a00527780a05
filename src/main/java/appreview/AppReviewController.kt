/*
 * Gates an in-app rating prompt on a policy verdict held in a store. dispatchAction dispatches the
 * policy's ALLOW or PROHIBIT before the caller's action, so the store handles that action after a
 * current verdict. requestRateApp reads the store state and, if it is enabled, shows the prompt,
 * dispatches PROHIBIT and records the launch.
 */
package appreview

import app.action.AppReviewAction
import navigation.AppReviewActions
import app.model2.Status
import app.pairing.AccessRule
import app.router.AppReviewPromptTracker
import app.router.ReviewPromptPolicy
import store.DefaultStore

class AppReviewController(
    private val getAppReviewState: ReviewPromptPolicy,
    private val requestedAppReview: AppReviewPromptTracker,
    private val stateMachine: DefaultStore,
    private val navigator: AppReviewActions,
) {

    fun dispatchAction(action: AppReviewAction) {
        val accessRule = getAppReviewState.shouldPromptReview()
        val rateAppRequest = when (accessRule) {
            AccessRule.PROHIBIT -> AppReviewAction.PROHIBIT
            AccessRule.ALLOW -> AppReviewAction.ALLOW
        }
        stateMachine.dispatch(rateAppRequest)
        stateMachine.dispatch(action)
    }

    fun requestRateApp() {
        // The cast throws ClassCastException if the store holds any state other than Status.
        val currentState = stateMachine.getState() as Status
        if (currentState.isEnabled()) {
            navigator.showRatingPrompt(
                positiveAction = navigator::openStore,
                negativeAction = navigator::dismissDialog,
            )
            // PROHIBIT is dispatched right after the prompt is shown, before the launch is
            // recorded.
            stateMachine.dispatch(AppReviewAction.PROHIBIT)
            requestedAppReview.recordLaunch()
        }
    }

}
