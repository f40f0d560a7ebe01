/*
 * Stores the ID from advertising ID info into the device preference's advertisingId entry. It
 * returns the Single from setSingle, which emits an Optional string for the next step.
 */
package app.owner.account

import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.lib.common.Optional
import kr.mellevo.pairing.owner.OwnerApplication

class AdvertisingIdSaver(private val application: OwnerApplication) :
    Function<AdvertisingIdClient.Info, SingleSource<out Optional<String>>> {

    override fun apply(t: AdvertisingIdClient.Info): SingleSource<out Optional<String>> {
        // The preference holder is read through get() on each call, when each ID arrives.
        return application.devicePref.get().advertisingId.setSingle(t.id)
    }
}
