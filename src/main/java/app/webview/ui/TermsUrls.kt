/*
 * Builds the four owner terms document URLs on the pairing web endpoint once, when the object is
 * first accessed; their paths are not URL-encoded.
 */
package app.webview.ui

import app.config.AppConfig

object TermsUrls {

    val SERVICE_USE = "${AppConfig.ENDPOINT.pairingWeb}/docs/terms/ownerSharing"
    val LOCATION_SERVICE = "${AppConfig.ENDPOINT.pairingWeb}/docs/terms/ownerLocationService"
    val PRIVACY_USE = "${AppConfig.ENDPOINT.pairingWeb}/docs/terms/ownerPrivacyPolicy"
    val THIRD_PERSON = "${AppConfig.ENDPOINT.pairingWeb}/docs/terms/ownerPrivacyThirdParty"

}
