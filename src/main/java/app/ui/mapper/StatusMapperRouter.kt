/*
 * Chooses which card factory builds the home card for a HomeInfoWrapper, based on its
 * internet-user flag and unit state, and returns that factory's result.
 */
package app.ui.mapper

import app.device2.ProductLine
import app.network.model.HomeInfoWrapper
import app.pairing.UnitState
import app.unit.toUnitType

class StatusMapperRouter(
  private val totemMapper: HomeCardFactory2,
  private val tomahawkMapper: MarketCardFactory,
  private val arrowheadMapper: CardFactory,
  private val thirdPartyRouterMapper: HomeCardFactory
)  {
    /**
     * Branch order matters because earlier checks win, so a state matched by type never reaches
     * the toUnitType checks.
     */
    suspend fun routeToMapper(homeCardInfoWrapper: HomeInfoWrapper) =
        when (val unitType = homeCardInfoWrapper.unitStateWrapper.unitState) {
            else -> {
                // The internet-user flag is checked before the unit state, so these users get the
                // totemMapper card whatever their state; a null cardInfoWrapper counts as false.
                if (homeCardInfoWrapper.cardInfoWrapper?.isInternetUser == true) {
                    totemMapper.buildHomeCard(homeCardInfoWrapper)
                } else if (unitType is UnitState.ThirdPartyRouter) {
                    thirdPartyRouterMapper.buildHomeCard(homeCardInfoWrapper)
                } else if (unitType is UnitState.Totem) {
                    totemMapper.buildHomeCard(homeCardInfoWrapper)
                } else if (unitType is UnitState.Tomahawk) {
                    tomahawkMapper.buildMarketCard(homeCardInfoWrapper)
                } else if (unitType is UnitState.Arrowhead) {
                    arrowheadMapper.buildCard(homeCardInfoWrapper)
                } else if (toUnitType(unitType) == ProductLine.TOTEM) {
                    // Only states not matched by type reach these branches, and toUnitType maps
                    // them to a product line that picks the factory.
                    totemMapper.buildHomeCard(homeCardInfoWrapper)
                }else if (toUnitType(unitType) == ProductLine.TOMAHAWK) {
                    tomahawkMapper.buildMarketCard(homeCardInfoWrapper)
                }else if (toUnitType(unitType) == ProductLine.ARROWHEAD) {
                    arrowheadMapper.buildCard(homeCardInfoWrapper)
                } else if (unitType is UnitState.None
                    && unitType.unitType == null
                ) {
                    // A None state with no unitType goes to the third-party builder, and any state
                    // still unmatched falls back to totemMapper.
                    thirdPartyRouterMapper.buildHomeCard(homeCardInfoWrapper)
                } else {
                    totemMapper.buildHomeCard(homeCardInfoWrapper)
                }
            }
        }
}
