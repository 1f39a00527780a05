package app.viewmodel

/**
 * A header row above a group of devices, e.g. the online or offline devices; the title is the
 * item identity.
 */
data class DeviceItemHeaderModel(val title: String) : BaseViewModel(title)
