package app.ui.mapper

import app.model3.HomeCardViewModel

/** One small home card, as [ConnectionStatusMapper.toConnectionStatus] builds it. */
typealias ConnectionStatus = HomeCardViewModel

/**
 * A small home card from its [header] and [body] texts and the colors of its header, body and
 * footer; the footer color fills the card's background.
 */
fun HomeCardViewModel(
    header: String,
    body: String?,
    cardType: HomeCardViewModel.HomeCardType,
    headerColor: Int,
    bodyColor: Int,
    footerColor: Int,
): HomeCardViewModel = HomeCardViewModel(header, body, cardType, footerColor, headerColor, bodyColor)
