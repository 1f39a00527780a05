/*
 * Looks up the account's stored unit type string as a ProductLine with findByName, and returns
 * null when no unit type is stored.
 */
package app.unit.issues

import app.device3.AccountSettings
import app.device2.ProductLine
import javax.inject.Inject

class AccountRegionProvider @Inject constructor(
    private val accountSettings: AccountSettings,
) {

    fun getAccountRegion(): ProductLine? {
        val regionString = accountSettings.unitType
        return if (regionString != null) {
            ProductLine.findByName(regionString)
        } else {
            null
        }
    }
}
