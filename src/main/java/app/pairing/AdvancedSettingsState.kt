package app.pairing

/**
 * The combined state of the advanced settings.
 *
 * @property isInternetUser true if this is an internet user, false otherwise.
 * @property isUpnpEnabled true if UPnP is enabled, false otherwise.
 * @property isPppoeConfigEnabled true if the PPPoE configuration is enabled, false otherwise.
 * @property supportedUnitState data on the unit state.
 */
data class AdvancedSettingsState(
    val isInternetUser: Boolean,
    val isUpnpEnabled: Boolean,
    val isPppoeConfigEnabled: Boolean,
    val supportedUnitState: UnitState,
)
