/*
 * Treats a result as expired once expiresAt is at or before Long.currentMillis().
 */
package kr.mellevo.protocol.server

import app.timeformat.currentMillis

fun GetDeliveryRegionsResult.isExpired(): Boolean = expiresAt <= Long.currentMillis()
