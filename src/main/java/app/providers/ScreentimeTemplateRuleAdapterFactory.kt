/*
 * Builds the screentime template rule list from a PlaceholderAdapter used as the header and an
 * IconCardItemDelegate for rule cards. Both are collected in a set, and stable ids are left
 * unchanged.
 */
package app.providers

import app.factory2.PlaceholderAdapter
import app.factory2.DelegateAdapter
import app.factory2.IconCardItemDelegate

abstract class ScreentimeTemplateRuleAdapterFactory {
    companion object {
        fun createScreentimeTemplateRuleList(
            screentimeTemplateRuleHeaderAdapter: PlaceholderAdapter,
            screentimeTemplateRuleCardAdapter: IconCardItemDelegate,
        ) = DelegateAdapter(setOf(
            screentimeTemplateRuleHeaderAdapter,
            screentimeTemplateRuleCardAdapter,
        ))
    }
}
