package app.viewmodel

/**
 * The last row of the port-forwarding device list, which opens manual entry of an IP address. Its
 * title is the row's text and its identity.
 */
data class PortForwardingManualInputViewModel(val title: String) : BaseViewModel(title)
