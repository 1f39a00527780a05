package app.unit.issues

import app.account.AccountSettings
import app.device2.ProductLine
import javax.inject.Inject

class AccountRegionProvider @Inject constructor(
    private val accountSettings: AccountSettings,
) {

    /**
     * Returns null when no region is stored, and otherwise whatever findByName returns for the
     * stored name.
     */
    fun getAccountRegion(): ProductLine? {
        val regionString = accountSettings.accountRegion
        return if (regionString != null) {
            ProductLine.findByName(regionString)
        } else {
            null
        }
    }
}
