/*
 * A missing preference, agreement or flag counts as needing agreement; only true doesn't.
 */
package kr.mellevo.protocol.pairing

fun GetOwnerPreferenceResult.needTermsAgreement(): Boolean {
    return preference?.termsAgreement?.agreed != true
}
