/*
 * Reports whether the provider's account region is ProductLine.TOTEM; every other value gives
 * false.
 */
package app.connect

import app.device2.ProductLine
import app.unit.issues.AccountRegionProvider

class TotemUnitChecker(private val getUnitType: AccountRegionProvider) {
    fun isTotem(): Boolean =
            when (getUnitType.getAccountRegion()) {
                ProductLine.TOTEM -> true
                else -> false
            }
}
