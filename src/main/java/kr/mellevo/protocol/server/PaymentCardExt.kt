/*
 * Adds display-text and payment-type helpers on PaymentCard, using localized strings from the
 * Context.
 */
package kr.mellevo.protocol.server

import android.content.Context
import app.errors.emptyString
import kr.mellevo.protocol.server.billing.CardType
import kr.mellevo.protocol.server.billing.PaymentType

/**
 * Corporation-owned cards show just the name. Other cards format the name with a type label, e.g.
 * INDIVIDUAL gets the non-biz label.
 */
fun PaymentCard.getFullName(context: Context) = when {
    owner?.corporation != null -> name
    else -> context.getString(kr.mellevo.pairing.owner.R.string.payment_card_full, name, toTypeString(context))
}

/**
 * Because this when has no else, adding a PaymentType constant breaks compilation here until it is
 * handled.
 */
fun PaymentCard.isNotNaverPay() = when (this.paymentType) {
    PaymentType.NAVER_PAY -> false
    PaymentType.CARD -> true
    PaymentType.UNKNOWN_PAYMENT_TYPE -> true
}

private fun PaymentCard.toTypeString(context: Context) = when (this.type) {
    // An unknown type gives an empty label to the format string.
    CardType.UNKNOWN_CARD_TYPE -> emptyString()
    CardType.INDIVIDUAL -> context.getString(kr.mellevo.pairing.owner.R.string.payment_card_type_non_biz)
    CardType.CORPORATION -> context.getString(kr.mellevo.pairing.owner.R.string.payment_card_type_biz)
}
