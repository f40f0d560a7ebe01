/*
 * Expiry checks for verification results. A result is valid while expiresAt, converted to
 * milliseconds, passes isFutureMillis. The preference variants clear an entry that is absent or
 * expired.
 */
package kr.mellevo.protocol.server

import io.reactivex.Single

import java.util.concurrent.TimeUnit

import app.cache.list.PrefOptional
import app.rx.operators.subscribeOnIo
import app.timeformat.isFutureMillis

import kr.mellevo.lib.common.Optional

// expiresAt is given in seconds
fun MobileVerificationResult.hasValidKey(): Boolean =
    TimeUnit.SECONDS.toMillis(expiresAt).isFutureMillis()

/**
 * A null receiver or an expired result yields an empty Optional rather than the stale key.
 */
fun MobileVerificationResult?.validKey(): Optional<String> =
    Optional(this?.takeIf { it.hasValidKey() }?.authConfirmKey)

fun PrefOptional<MobileVerificationResult>.getValidOrClear(): Single<Optional<MobileVerificationResult>> {
    return get().flatMap { authResult ->
        if (authResult.getOrNull()?.hasValidKey() != true) {
            // Both a missing value and an expired one reach this branch, so a stale entry is
            // cleared before empty is emitted.
            clearSingle().map { Optional.none<MobileVerificationResult>() }
        } else {
            Single.just(authResult)
        }
    }.subscribeOnIo()
}

fun PrefOptional<MobileVerificationResult>.getValidKeyOrClear(): Single<Optional<String>> =
    getValidOrClear().map { Optional(it.getOrNull()?.authConfirmKey) }
