/*
 * Collects URL schemes, header and MIME constants, and builders for page URLs on the configured
 * endpoints. Each builder returns the empty string for empty input instead of a bare endpoint or a
 * link without an id. The endpoint builders URL-encode the path and join it to the endpoint with a
 * slash. The id builders nest inside them, adding a fixed path prefix. The page URL vals are
 * computed once, from AppConfig.ENDPOINT, when the object is first initialized.
 */
package app.webview.ui

import app.config.AppConfig
import app.errors.emptyString
import app.errors.urlEncode

object WebUrls {

    const val ACCEPT_IMAGE_TYPE = "image/*"
    const val AUTHORITY_CLOSE = "close"
    const val FRAGMENT_INTENT = "#Intent;"
    const val GOOGLE_PLAY_STORE_URL_PREFIX = "https://play.google.com/store/apps/details?id="
    const val HEADER_AUTHORIZATION_KEY = "Authorization"
    const val HEADER_AUTHORIZATION_PREFIX = "Bearer "
    const val KEY_PARAM_CALLBACK = "callback"
    const val LOG_EVENT_HOST = "logEvent"
    const val MESSAGE_PARAMETER_KEY = "message"
    const val PLAIN_TEXT_TYPE = "text/plain"
    const val SCHEME_INTENT = "intent"
    /**
     * Derived from SCHEME_INTENT, so the two stay in step; it is "intent:".
     */
    const val SCHEME_INTENT_START = "$SCHEME_INTENT:"
    const val SCHEME_MAIL_TO = "mailto"
    const val SCHEME_MARKET = "market"
    const val SCHEME_MELLEVO_OLD = "mellevo"
    const val SCHEME_TEL = "tel"
    const val MELLEVO_INTERNAL_SCHEME = "mellevo-internal"
    const val MELLEVO_MOBILE_SCHEME = "mellevo-mobile"
    const val MELLEVO_PAIRING_OWNER_SCHEME = "mellevo-pairing-owner"
    const val MELLEVO_SCHEME = "mellevo-v2"
    const val TITLE_TO_HIDE = "MELLEVO"

    /**
     * Evaluated once at object initialization; for example, "alarm" goes to
     * toWeb2Url("mypage/alarm") on the web2 endpoint.
     */
    val ALARM_MY_PAGE_URL = toMyPageUrl("alarm")
    val CANCEL_GUIDE_URL = toWeb4Url("carRentals/regulations")
    val CS_URL = toWeb4Url("cs")
    val INSURANCE_PRODUCT_FAQ_URL = toFaqUrl("insuranceProduct")
    val SERVICE_FAQ_URL = toWeb2Url("cs/faq")
    val SERVICE_NOTICE_URL = toWeb2Url("cs/notice")
    val OWNER_REQUEST_URL = toPairingWebUrl("owner/reservations")
    val OWNER_SETTING_URL = toPairingWebUrl("owner/preference")

    /**
     * Puts a non-empty id into the channelId query of the chat-channels/detail deep link on the
     * pairing owner scheme, without encoding it.
     */
    fun toChatDeepLink(url: String): String {
        return if (url.isNotEmpty()) {
            "$MELLEVO_PAIRING_OWNER_SCHEME://chat-channels/detail?channelId=$url"
        } else {
            emptyString()
        }
    }

    /**
     * Like the other id builders, an empty id yields an empty string rather than the FAQ base
     * page.
     */
    fun toFaqUrl(faqId: String): String {
        return if (faqId.isNotEmpty()) toWeb4Url("faq/$faqId") else emptyString()
    }

    fun toMyPageUrl(myPageId: String): String {
        return if (myPageId.isNotEmpty()) toWeb2Url("mypage/$myPageId") else emptyString()
    }

    fun toNoticeUrl(noticeId: String): String {
        return if (noticeId.isNotEmpty()) toWeb4Url("cs/notices/$noticeId") else emptyString()
    }

    fun toOwnerReservationUrl(reservationId: String): String {
        return if (reservationId.isNotEmpty()) toPairingWebUrl("owner/reservations/$reservationId") else emptyString()
    }

    /**
     * Encodes the path, then appends it to the pairing web endpoint; for example,
     * "owner/preference" yields OWNER_SETTING_URL.
     */
    fun toPairingWebUrl(url: String): String {
        return if (url.isNotEmpty()) "${AppConfig.ENDPOINT.pairingWeb}/${url.urlEncode()}" else emptyString()
    }

    /**
     * For "a?x=1&y=2#top" the result ends in redirectUrl=a?x=1%26y=2%23top; other characters, such
     * as '?' or spaces, pass through unchanged.
     */
    fun toRedirectUrl(url: String): String {
        // Unlike the other builders, the target is appended without urlEncode; only '&' and '#' are
        // escaped, so the target's own query and fragment stay inside redirectUrl.
        return if (url.isNotEmpty()) "${AppConfig.ENDPOINT.rnd}/Redirect?redirectUrl=${url.replace("&", "%26").replace("#", "%23")}" else emptyString()
    }

    /**
     * Same pattern as toPairingWebUrl, on the web2 endpoint.
     */
    fun toWeb2Url(url: String): String {
        return if (url.isNotEmpty()) "${AppConfig.ENDPOINT.web2}/${url.urlEncode()}" else emptyString()
    }

    /**
     * Same pattern on the web4 endpoint, which the CS, FAQ, notice and cancel guide URLs use.
     */
    fun toWeb4Url(url: String): String {
        return if (url.isNotEmpty()) "${AppConfig.ENDPOINT.web4}/${url.urlEncode()}" else emptyString()
    }

}
