/*
 * Maps deep-link URIs with the pairing-owner scheme to the intent composer that opens the matching
 * screen. A tree built once at construction pairs each scheme, authority and path with a leaf that
 * reads query parameters and either returns a composer or returns null when a required value is
 * missing or empty. createIntentComposer looks up a URI in that tree asynchronously and gives the
 * result as an Optional. Every composer receives the same BundleExtras passed to the constructor.
 */
package app.chat.connection

import android.content.Intent
import android.net.Uri
import app.bundle.BundleExtras
import app.chat.intent.IntentProvider
import app.chat.intent.UriIntentProvider
import app.config.AppConfig
import app.errors.UriRouter2
import app.errors.asOptional
import app.errors.orElse
import app.intent.composer.ChatIntentComposer
import app.intent.composer.MainIntentComposer
import app.intent.composer.ScheduleIntentComposer
import app.intent.composer.SettingIntentComposer
import app.intent.composer.WebViewIntentComposer
import app.rx.operators.subscribeOnIo
import app.webview.ui.WebUrls
import io.reactivex.Single
import kr.mellevo.lib.common.Optional

class DeepLinkRouter(val intentExtractor: BundleExtras) {
    private val router = UriRouter2.create<IntentProvider> {
        scheme(SCHEME_PAIRING_OWNER) {
            authority(AUTHORITY_CS) {
                path(PATH_NOTICE).leaf {
                    // A present noticeId that yields a non-empty URL opens that notice; a missing
                    // id or an empty URL falls back to the general notice page.
                    val url = it.firstParam(KEY_NOTICE_ID)?.let { noticeId ->
                        WebUrls.toNoticeUrl(noticeId)
                    }?.takeIf { url -> url.isNotEmpty() }.orElse { WebUrls.SERVICE_NOTICE_URL }

                    WebViewIntentComposer(intentExtractor, url)
                }
                path(PATH_FAQ).leaf {
                    val url = it.firstParam(KEY_FAQ_ID)?.let { faqId ->
                        WebUrls.toFaqUrl(faqId)
                    }?.takeIf { url -> url.isNotEmpty() }.orElse { WebUrls.SERVICE_FAQ_URL }

                    WebViewIntentComposer(intentExtractor, url)
                }
                // Leaf with no path under the cs authority: it opens the customer-service page
                // itself.
                leaf {
                    WebViewIntentComposer(intentExtractor, WebUrls.CS_URL)
                }
            }
            // Unlike notices and FAQ, there is no fallback here: a missing reservationId or an
            // empty URL makes the leaf return null.
            authority(AUTHORITY_RESERVATION).path(PATH_DETAIL).leaf {
                it.firstParam(KEY_RESERVATION_ID)
                    ?.let { reservationId -> WebUrls.toOwnerReservationUrl(reservationId) }
                    ?.takeIf { url -> url.isNotEmpty() }
                    ?.let { url -> WebViewIntentComposer(intentExtractor, url) }
            }
            authority(AUTHORITY_BROWSER) {
                // Hands the whole deep-link URI, not just the url parameter, to UriIntentProvider.
                path(PATH_EXTERNAL).leaf { UriIntentProvider(it.uri) }
                path(PATH_INTERNAL).leaf {
                    // everything after "url=" in the raw uri is the target url; the web view opens it only
                    // when its scheme and host are those of one of the service's own web addresses
                    val uriString = it.uri.toString()
                    // Example: if "url=" starts at index 40, the value starts at index 44. A
                    // missing key gives -1 and fails the takeIf check. A key at the very end gives
                    // startIndex == length and also fails, so empty values are rejected.
                    val index = uriString.indexOf("${KEY_URL}=")
                    val startIndex = index + KEY_URL.length + 1
                    uriString.substring(startIndex)
                        .takeIf { index >= 0 && startIndex < uriString.length }
                        ?.takeIf { url ->
                            val target = Uri.parse(url)
                            // Only scheme and host are compared, so any port or path on the
                            // service's web addresses is accepted. There are four allowed
                            // addresses: web2, web4, pairingWeb and rnd.
                            AppConfig.ENDPOINT.run { listOf(web2, web4, pairingWeb, rnd) }.map(Uri::parse).any { web ->
                                web.scheme.equals(target.scheme, ignoreCase = true) && web.host.equals(target.host, ignoreCase = true)
                            }
                        }
                        ?.let { url -> WebViewIntentComposer(intentExtractor, url) }
                }
            }
            authority(AUTHORITY_CHAT) {
                path(PATH_DETAIL).leaf {
                    it.firstParam(KEY_CHANNEL_ID)
                        ?.takeIf { channelId -> channelId.isNotEmpty() }
                        ?.let { channelId -> ChatIntentComposer(intentExtractor, channelId) }
                }
                // Path-less chat link: opens the main screen rather than a channel.
                leaf { MainIntentComposer(intentExtractor) }
            }
            // The car id comes from the query (see the format above the constant); an empty id
            // yields null.
            authority(AUTHORITY_SCHEDULE).leaf {
                it.firstParam(KEY_CAR_ID)
                    ?.takeIf { carId -> carId.isNotEmpty() }
                    ?.let { carId ->
                        ScheduleIntentComposer(intentExtractor, carId)
                    }
            }
            authority(AUTHORITY_SETTING).leaf {
                SettingIntentComposer(intentExtractor)
            }
        }
    }

    /**
     * A null intent, or one without data, passes a null URI through to the overload below.
     */
    fun createIntentComposer(intent: Intent?) = createIntentComposer(intent?.data)

    /**
     * Wraps the URI, looks it up in the router inside map, and turns any error thrown during the
     * lookup (including one thrown inside a leaf) into an empty Optional instead of an error
     * signal. subscribeOnIo sets where the work runs.
     */
    fun createIntentComposer(deepLinkUri: Uri?): Single<Optional<IntentProvider>> {
        return Single.fromCallable { Optional(deepLinkUri) }
            .map { option -> Optional(option.getOrNull()?.let { router[it] }) }
            .onErrorReturnItem(Optional.none())
            .subscribeOnIo()
    }

    companion object {
        const val SCHEME_PAIRING_OWNER = "mellevo-pairing-owner"

        // {scheme}://chat-channels/detail
        const val AUTHORITY_CHAT = "chat-channels"

        // {scheme}://cs
        const val AUTHORITY_CS = "cs"

        // {scheme}://reservations/detail
        const val AUTHORITY_RESERVATION = "reservations"

        // {scheme}://open-schedule?carId={carId}
        const val AUTHORITY_SCHEDULE = "open-schedule"

        // {scheme}://open-url
        const val AUTHORITY_BROWSER = "open-url"

        // {scheme}://settings
        const val AUTHORITY_SETTING = "settings"

        // {scheme}://cs/notices
        const val PATH_NOTICE = "notices"

        // {scheme}://cs/faq
        const val PATH_FAQ = "faq"

        // {scheme}://{authority}/detail
        const val PATH_DETAIL = "detail"

        // {scheme}://open-url/external?url={external-url}
        const val PATH_EXTERNAL = "external"

        // {scheme}://open-url/internal?url={internal-url}
        const val PATH_INTERNAL = "internal"

        const val KEY_NOTICE_ID = "noticeId"

        const val KEY_FAQ_ID = "faqId"

        const val KEY_RESERVATION_ID = "reservationId"

        const val KEY_URL = "url"

        const val KEY_CHANNEL_ID = "channelId"

        const val KEY_CAR_ID = "carId"
    }
}
