/*
 * Decides whether a stored SMS verification result is still usable, and clears it from a
 * PrefOptional store when it is missing or past its expiry.
 */
package kr.mellevo.protocol.server

import app.cache.list.PrefOptional
import app.rx.operators.subscribeOnIo
import app.timeformat.isFutureMillis
import app.timeformat.isPastMillis
import io.reactivex.Single
import kr.mellevo.lib.common.Optional

fun SmsAuthVerifyResult.isExpired(): Boolean = expiresAt.isPastMillis()

fun SmsAuthVerifyResult.hasValidKey(): Boolean = expiresAt.isFutureMillis()

/**
 * 저장된 [SmsAuthVerifyResult]의 [SmsAuthVerifyResult.verifiedToken]을 반환하고, 없거나 유효하지 않으면 [clear]합니다.
 */
fun PrefOptional<SmsAuthVerifyResult>.getValidKeyOrClear(): Single<Optional<String>> {
    // Maps the stored result to its token only, and an empty store yields an empty Optional.
    return getValidOrClear()
        .map { Optional(it.getOrNull()?.verifiedToken) }
}

/**
 * 저장된 [SmsAuthVerifyResult]를 반환하고, 없거나 유효하지 않으면 [clear]합니다.
 */
fun PrefOptional<SmsAuthVerifyResult>.getValidOrClear(): Single<Optional<SmsAuthVerifyResult>> {
    return get().flatMap { authResult ->
        Single.fromCallable {
            val result = authResult.getOrNull()
            // An empty store is cleared too, and the value read before clearing is still emitted,
            // so the call that clears an expired result also returns it.
            if (result == null || !result.hasValidKey()) {
                clear()
            }
            authResult
        }
    }.subscribeOnIo()
}
