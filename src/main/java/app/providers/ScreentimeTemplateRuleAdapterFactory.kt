package app.providers

import app.factory2.ChartPanelBinding
import app.factory2.DelegateAdapter
import app.factory2.ScreentimeTemplateRuleCardAdapter

abstract class ScreentimeTemplateRuleAdapterFactory {
    companion object {
        /**
         * The header slot takes a chart panel binding, listed ahead of the rule cards.
         */
        fun createScreentimeTemplateRuleList(
            screentimeTemplateRuleHeaderAdapter: ChartPanelBinding,
            screentimeTemplateRuleCardAdapter: ScreentimeTemplateRuleCardAdapter,
        ) = DelegateAdapter(listOf(
            screentimeTemplateRuleHeaderAdapter,
            screentimeTemplateRuleCardAdapter,
        ))
    }
}
