/*
 * Filters an optional send result down to one whose expiresAt is still in the future, then exposes
 * just its token, so an expired result becomes empty.
 */
package kr.mellevo.protocol.server

import app.timeformat.isFutureMillis
import kr.mellevo.lib.common.Optional

fun Optional<SmsAuthSendResult>.getValid(): Optional<SmsAuthSendResult> = filter { it.hasValidToken() }
fun Optional<SmsAuthSendResult>.getValidToken(): Optional<String> = getValid().map { it.txnToken }
fun SmsAuthSendResult.hasValidToken() = expiresAt.isFutureMillis()
