/*
 * Every member is a default that forwards to one DhcpReservationNavigator method, so an
 * implementer of that interface gets this one with no extra code.
 */
package app.intent

/**
 * Navigator of the manual DHCP reservation form (IP, MAC and comment). It is the reservation
 * form's navigator under the names that form's presenter uses: loading while a save is sent,
 * progress while a delete runs, the delete confirmation and closing the flow once done.
 */
interface AppNavigator : DhcpReservationNavigator {
    /** Shows the loading state while a save is sent. */
    fun navigateBack() = showLoading()

    /** Hides the loading state of a save. */
    fun navigateHome() = hideLoading()

    fun showProgress() = showDeleteLoading()

    fun hideProgress() = hideDeleteLoading()

    /**
     * The confirm callback is passed through as it is; nothing runs before it.
     */
    fun showConfirmation(onConfirm: () -> Unit) = confirmDelete(onConfirm)

    /** The change is sent: the reservation flow closes. */
    fun refresh() = onCompleted()
}
