/*
 * Maps each incoming signal to a Single that reads the device's advertising ID info from Google
 * Play services, for use as a step in a reactive chain.
 */
package app.owner.account

import app.errors.Irrelevant
import app.rx.operators.subscribeOnIo
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import io.reactivex.Single
import io.reactivex.SingleSource
import io.reactivex.functions.Function
import kr.mellevo.pairing.owner.OwnerApplication

class AdvertisingIdFetcher(private val application: OwnerApplication) :
    Function<Irrelevant, SingleSource<out AdvertisingIdClient.Info>> {

    override fun apply(t: Irrelevant): SingleSource<out AdvertisingIdClient.Info> {
        // The blocking lookup runs lazily inside fromCallable and goes through subscribeOnIo;
        // anything it throws becomes the Single's error.
        return Single.fromCallable { AdvertisingIdClient.getAdvertisingIdInfo(application) }
            .subscribeOnIo()
    }
}
