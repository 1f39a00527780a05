/*
 * Routes actions from the contact-support screen to other screens, dialogs, external apps and
 * activities. The device settings navigator, the two alert dialog controllers and the
 * loading-style dialog controller are each built lazily on first use and bound to the fragment's
 * child fragment manager, so building the presenter does not create them. The only mutable state
 * is the last appointment dialog opened: openAppointment stores it, and dismiss and both
 * reschedule launches close it. Some strings are resolved eagerly at construction and others on
 * first use.
 */
package app.navigation

import app.model3.AppointmentListItem
import app.dialog.AppointmentDialogFragment
import app.intent.ContactIntents
import navigation.ParentListener as ParentsListener
import app.intent.SupportNavigator
import app.res.StringRes
import app.screens.AppointmentListFragment
import app.viewmodel.AppointmentListItemViewModel
import app.screens.ContactSupportFragment as UpdateDhcp
import app.ui.di.ItemFinder
import app.ui.di.ResourceProvider
import com.norrovex.quasar.ui.activity.RescheduleAppointmentActivity
import com.norrovex.quasar.ui.activity.WebViewActivity
import app.connectivity.UrlConfig
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import app.util.Lazies

class AppointmentPresenter(
    private val resourceProvider: ResourceProvider,
    fragment: UpdateDhcp,
    parentsListener: ParentsListener,
    private val supportCenterCoordinator: HelpCenterNavigator,
    private val androidDeviceNavigationHandler: ContactIntents,
    private val urlConfig: UrlConfig
) :
    BaseFragmentNavigator(fragment, parentsListener), SupportNavigator,
    ItemFinder {
    private val titleText: Lazy<Any> = getItemAt(StringRes.TITLE)
    /**
     * Resolved eagerly at construction. The lazy TITLE string is read here and passed through the
     * BACK_LABEL formatter, so the resource provider must already work when the presenter is
     * built. The result is the message openEmail shows when sending mail fails.
     */
    private val backLabel: String = getStringFormatter(StringRes.BACK_LABEL).invoke(getBackLabel())
    private val cancelLabel: Lazy<Any> = getItemAt(StringRes.CANCEL_LABEL)
    /**
     * Holds only the most recently opened appointment dialog, and a newer one replaces the
     * reference. While it is null, dismissAppointmentDialog does nothing.
     */
    private var appointmentDialog: AppointmentDialogFragment? = null
    private val webNavigator: Lazy<DeviceSettingsNavigator> =
        Lazies.create { DeviceSettingsNavigator(resourceProvider, fragment, androidDeviceNavigationHandler) }
    private val messageNavigator: Lazy<AlertDialogController> =
        Lazies.create { createNavigator(fragment) }
    private val dialogController: Lazy<DialogController> =
        Lazies.create { createDialogController(fragment) }
    private val navigator: Lazy<AlertDialogController> =
        Lazies.create { createMessageNavigator(fragment) }
    private fun getBackLabel() = titleText.value as String
    private fun getCancelLabel() = cancelLabel.value as String
    private fun getWebNavigator() = webNavigator.value
    private fun getDialogController() = dialogController.value
    private fun getNavigator() = navigator.value
    private fun getMessageNavigator() = messageNavigator.value

    fun getStringFormatter(resId: Int) = resourceProvider.formattedString(resId)

    /**
     * The fragment manager is wrapped in lazy, so the child fragment manager is fetched only when
     * the controller first shows or hides its dialog, not when the controller is created.
     */
    private fun createDialogController(fragment: UpdateDhcp): DialogController {
        val fragmentManager = lazy { getChildFragmentManagerOf(fragment) }
        return DialogController(fragment, fragmentManager, fragment.getString(StringRes.LOADING_MESSAGE))
    }

    private fun getChildFragmentManagerOf(fragment: UpdateDhcp) = fragment.childFragmentManager

    fun dismissAppointmentDialog() {
        appointmentDialog?.dismiss()
    }

    override fun dismiss() = dismissAppointmentDialog()

    /**
     * Backs showOutageDialog, using the DEFAULT title, subtitle and message resources and no
     * positive button resource.
     */
    private fun createNavigator(fragment: UpdateDhcp): AlertDialogController {
        val fragmentManager = lazy { childFragmentManagerOf(fragment) }
        return AlertDialogController(
            fragment,
            fragmentManager,
            StringRes.DEFAULT_TITLE,
            StringRes.DEFAULT_SUBTITLE,
            StringRes.DEFAULT_MESSAGE,
            null
        )
    }

    private fun childFragmentManagerOf(fragment: UpdateDhcp) = fragment.childFragmentManager

    /**
     * Backs the openEmail fallback, using the TITLE resource, the default message resource and no
     * positive button resource.
     */
    private fun createMessageNavigator(fragment: UpdateDhcp): AlertDialogController {
        val fragmentManager = lazy { getChildFragmentManager2(fragment) }
        return AlertDialogController(
            fragment,
            fragmentManager,
            StringRes.TITLE,
            messageRes = StringRes.DEFAULT_MESSAGE,
            positiveRes = null
        )
    }

    private fun getChildFragmentManager2(fragment: UpdateDhcp) = fragment.childFragmentManager

    override fun openAppointmentList(list: List<AppointmentListItemViewModel>) {
        parentListener.navigateToPage(AppointmentListFragment.newInstance(list))
    }

    override fun openAppointment(appointmentDialogModel: AppointmentListItem) {
        val appointmentDialog = AppointmentDialogFragment.newInstance(
            appointmentDialogModel
        )
        // Kept so dismissAppointmentDialog, which dismiss, openAppointmentScheduling and
        // openReschedule all call, can close this dialog later.
        this.appointmentDialog = appointmentDialog
        // Shown on the child fragment manager with a null tag, so it is reached through the stored
        // reference rather than a tag lookup.
        appointmentDialog?.show(fragment.childFragmentManager, null)
    }

    override fun openCall() {
        getWebNavigator().onNavigate()
    }

    override fun showOutageDialog() {
        getMessageNavigator().show()
    }

    /**
     * With a token, the standard Base64 form of the UTF-8 bytes of the value followed by a colon
     * is sent as a Basic Authorization header.
     */
    @OptIn(ExperimentalEncodingApi::class)
    override fun applySecuritySettings(token: String?) {
        val authorization =
            token?.let { Base64.Default.encode("$it:".encodeToByteArray()) }
        val headers = authorization?.let { mapOf("Authorization" to "Basic $it") }
        // A null token gives no headers and always the fallback URL. A present token gives the
        // Basic header and the primary URL, and falls back only when primaryUrl() returns null.
        val url = if (authorization == null) {
            urlConfig.fallbackUrl()
        } else {
            urlConfig.primaryUrl() ?: urlConfig.fallbackUrl()
        }
        // The cancel label is resolved from CANCEL_LABEL the first time this runs and cast to
        // String before it goes to the web view intent.
        launchActivity { context ->
            WebViewActivity.createIntent(
                context,
                url,
                getCancelLabel(), headers, true
            )
        }
    }

    override fun openChat() {
        // Hides the dialog that prepareChat shows through the same lazily built controller. If
        // that dialog was never shown, the controller only runs pending transactions and finds
        // nothing added.
        getDialogController().dismissDialog()
    }

    override fun getItemAt(resId: Int): Lazy<String> = resourceProvider.getItemAt(resId)

    override fun findItem(field: Int): Lazy<Int> = resourceProvider.findItem(field)

    override fun showEvent(startTime: Long, endTime: Long, title: String, description: String?) {
        androidDeviceNavigationHandler.addCalendarEvent(startTime, endTime, title, description)
    }

    override fun openAppointmentScheduling(appointmentId: String?) {
        // Closes any open appointment dialog before the reschedule activity starts. The id may be
        // null, and the flag passed is true.
        dismissAppointmentDialog()
        launchActivity { context -> RescheduleAppointmentActivity.createIntent(context, appointmentId, true) }
    }

    override fun openSupportCenter() {
        supportCenterCoordinator.openHelpCenter()
    }

    /**
     * Opens an e-mail to the TITLE address; if nothing handled it, a dialog shows the formatted
     * back label.
     */
    override fun openEmail() {
        val context = fragment.requireContext()
        val mailSent = androidDeviceNavigationHandler.sendEmail(listOf(context.getString(StringRes.TITLE)))
        if (!mailSent) {
            getNavigator().show(message = backLabel)
        }
    }

    override fun openReschedule() {
        // Same order as openAppointmentScheduling, but the activity is started without an id or
        // flag.
        dismissAppointmentDialog()
        launchActivity { context -> RescheduleAppointmentActivity.createIntent(context) }
    }

    override fun prepareChat() {
        getDialogController().showDialog()
    }
}
