/*
 * The view builds its own three TextViews in code instead of inflating a layout. Each setter
 * writes one of them, so callers fill the view one field at a time.
 */
package com.norrovex.quasar.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

/**
 * Container for one charge in the billing summary header; the billing header layout holds two.
 * It shows the charge's amount, date and card in three rows of its own.
 */
class BillingChargeView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val amountView = TextView(context)
    private val dateView = TextView(context)
    private val cardView = TextView(context)

    /**
     * The rows stack top to bottom in the order they are added: amount, date, card.
     */
    init {
        orientation = VERTICAL
        addView(amountView)
        addView(dateView)
        addView(cardView)
    }

    /**
     * The text is shown as given, with no formatting here.
     */
    fun setChargeAmount(amount: String) {
        amountView.text = amount
    }

    fun setChargeDate(date: String) {
        dateView.text = date
    }

    /** The payment method the charge is paid with. */
    fun setChargeCard(card: String) {
        cardView.text = card
    }
}
