package app.config

import app.pref.DeveloperPref
import app.http.HttpTimeout
import dagger.Lazy
import kr.mellevo.common.network.endpoint.EndpointAddress
import kr.mellevo.pairing.owner.OwnerApplication

object AppConfig {

    class DeveloperConfigHolder {
        lateinit var developerPref: Lazy<DeveloperPref>

        companion object {
            // The preference is filled in by the application component.
            fun create(): DeveloperConfigHolder {
                return DeveloperConfigHolder().apply {
                    OwnerApplication.context.appComponent.inject(this)
                }
            }
        }
    }

    /**
     * Runs when AppConfig is first touched, so OwnerApplication.context and its component must
     * already exist by then.
     */
    private val developerHolder = DeveloperConfigHolder.create()
    private val timeouts = HttpTimeout()

    // The debug server; the setting app.endpoint.debug (a system property) points it at another host, such as this machine.
    val ENDPOINT_DEBUG: String
        get() = System.getProperty("app.endpoint.debug", "https://test-api.example")

    const val SEND_BIRD_ID = "YOUR_SENDBIRD_APP_ID"

    const val USER_AGENT_FRACTION = " NaOS/appVersion v1.12.0-72_live-release PlayStore/72"

    /**
     * Read on every access, so a changed developer preference shows up in later reads.
     */
    val ENDPOINT: EndpointAddress
        get() = developerHolder
            .developerPref
            .get()
            .overwriteEndpoint.get().blockingGet()

    val TIMEOUT: HttpTimeout
        get() = timeouts
}
