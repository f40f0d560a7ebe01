/*
 * Turns the raw states of a GetUsableResult into yes or no checks for each setup step the user
 * still lacks.
 */
package kr.mellevo.protocol.server

import kr.mellevo.protocol.server.billing.BillingState
import kr.mellevo.protocol.server.license.DriverLicenseState
import kr.mellevo.protocol.server.memberAuth.MemberAuthState
import kr.mellevo.protocol.server.smsAuth.SmsAuthState

/**
 * Any SMS state other than COMPLETED counts as needing certification.
 */
fun GetUsableResult.needCertification(): Boolean {
    return this.smsAuthState != SmsAuthState.COMPLETED
}

fun GetUsableResult.needIdentification(): Boolean {
    return this.memberAuthState != MemberAuthState.VERIFIED
}

/**
 * Only these three license states count as missing, and every other constant reads as no license
 * needed.
 */
fun GetUsableResult.needLicense(): Boolean {
    return when (this.licenseState) {
        DriverLicenseState.UNKNOWN_DRIVER_LICENSE_STATE, DriverLicenseState.NOT_ENTERED, DriverLicenseState.NOT_REGISTERED -> true
        else -> false
    }
}

fun GetUsableResult.needPayment(): Boolean {
    return this.billingState != BillingState.REGISTERED
}
