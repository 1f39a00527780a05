/*
 * For the two review actions, the incoming state is ignored and a fixed Status is returned. Any
 * other action, null included, hands back the state object untouched.
 */
package provider.singleton

import app.action.AppReviewAction
import app.model2.Status

/**
 * The app store's reducer: the review policy's ALLOW grants the rate-app prompt, PROHIBIT denies
 * it; any other action leaves the state as it is.
 */
class AppReducer : Reducer {
    override fun reduce(state: Any?, action: Any?): Any? = when (action) {
        AppReviewAction.ALLOW -> Status.Granted
        AppReviewAction.PROHIBIT -> Status.Denied
        else -> state
    }
}
