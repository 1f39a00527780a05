package app.router

import app.pairing.PairingState
import app.pairing.UnitState
import app.device3.AccountSettings
import app.device3.SecuritySettings
import app.device3.UserSettings

class UnitStateResolver(
    private val accountSettings: AccountSettings,
    private val userSettings: UserSettings,
    private val securitySettings: SecuritySettings
) {
    /**
     * Branches are checked in order, so recovery mode wins over everything and a linked limited
     * account wins over any unit type.
     */
    fun resolveUnitState(supportedUnitState: UnitState): PairingState =
        when {
            securitySettings.isRecoveryMode() -> PairingState.RECOVERY_MODE
            accountSettings.isLinked() and accountSettings.isLimited() -> PairingState.PAIRED_FULL_UNIT_ERROR
            // A third-party router reports an error state only with both a unit error and a
            // limited account.
            supportedUnitState is UnitState.ThirdPartyRouter && supportedUnitState.unit != null && accountSettings.isLimited() -> PairingState.PAIRED_LIMITED_UNIT_ERROR
            supportedUnitState is UnitState.ThirdPartyRouter -> PairingState.PAIRED_LIMITED
            (supportedUnitState is UnitState.Tomahawk) &&
                (accountSettings.isLimited()) ->
                PairingState.PAIRED_LIMITED_UNIT_ERROR
            (accountSettings.isLinked() and accountSettings.isLimited().not())
                -> PairingState.PAIRED_FULL
            // Reached only when the account is not linked; a locked unit still counts as limited
            // pairing.
            securitySettings.isLocked() -> PairingState.PAIRED_LIMITED
            userSettings.isInternetUser() -> PairingState.UNPAIRED_INTERNET_USER
            else -> PairingState.UNPAIRED_RETAIL_USER
        }

    /** Linked: the account is tied to a usersite. */
    private fun AccountSettings.isLinked(): Boolean = usersiteId != null

    /** Limited: the user may view but not change the unit's settings. */
    private fun AccountSettings.isLimited(): Boolean = userSettings.isReadOnly

    /** Recovery mode keeps the station's recovery credentials stored for its local API. */
    private fun SecuritySettings.isRecoveryMode(): Boolean = credentials != null

    /** The lock state is kept with the account's device values. */
    private fun SecuritySettings.isLocked(): Boolean = accountSettings.isLocked
}
