/*
 * Lets the device settings screen reach support: it dials the support number when the device can
 * place calls, and otherwise shows a confirm dialog with the contact message. All dialog text and
 * the number are resolved at construction.
 */
package app.navigation

import app.screens.BaseFragment2
import app.intent.ContactIntents
import app.res.StringRes
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import app.util.fastLazy

class DeviceSettingsNavigator(
    private val resourceProvider: ResourceProvider,
    private val fragment: BaseFragment2,
    private val androidDeviceNavigationHandler: ContactIntents
) : ItemFinder by resourceProvider {

    private val titleSource = getItemAt(StringRes.supportPhoneNumber)
    private val subtitleSource = getItemAt(StringRes.contactSupportTitle)
    /**
     * Formats the contactSupportMessage resource with the contact support title value.
     */
    private val actionLabel = actionFor(StringRes.contactSupportMessage)(subtitleSource.value)

    private val dialogConfig by fastLazy {
        ConfirmDialogController(
            fragment,
            lazy { fragment.childFragmentManager },
            existingTitle = StringRes.contactSupportTitle,
            existingButtonPositive = StringRes.okButton,
            existingButtonNegative = null
        )
    }

    fun actionFor(id: Int) = resourceProvider.formattedString(id)

    fun onNavigate() {
        if (androidDeviceNavigationHandler.canDial()) {
            // titleSource holds the support phone number resource, and that value is what gets
            // dialed.
            androidDeviceNavigationHandler.dialPhone(titleSource.value)
        } else {
            dialogConfig.showMessage(message = actionLabel)
        }

    }

}
