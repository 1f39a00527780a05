/*
 * Binds an alert dialog to the screen-time rule edit fragment, supplying fixed title, message and
 * confirm-button strings.
 */
package app.navigation

import app.res.StringRes
import app.screens.ScreentimeEditRuleFragment

class ChildFragmentListPage(
    fragment: ScreentimeEditRuleFragment
) : AlertDialogController(
    host = fragment,
    fragmentManager = lazy { fragment.childFragmentManager },
    titleRes = StringRes.screentimeDialogTitle,
    messageRes = StringRes.screentimeDialogMessage,
    positiveRes = StringRes.dialogPositive
)
