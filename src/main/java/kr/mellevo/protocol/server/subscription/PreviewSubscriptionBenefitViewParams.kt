/*
 * Carries one subscription id as a request payload that Moshi, kotlinx.serialization and Android
 * parcels can all handle. The parcel form is a single string, and writeToParcel and CREATOR must
 * keep the same layout.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class PreviewSubscriptionBenefitViewParams(
  val subscriptionId: String,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subscriptionId)
    }

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<PreviewSubscriptionBenefitViewParams> = object : Parcelable.Creator<PreviewSubscriptionBenefitViewParams> {
            // Reads back the one string that writeToParcel wrote. If that string is null, the !!
            // throws NullPointerException, so a parcel written with a different layout fails here.
            override fun createFromParcel(source: Parcel): PreviewSubscriptionBenefitViewParams = PreviewSubscriptionBenefitViewParams(
                subscriptionId = source.readString()!!,
            )

            // Fills the Parcelable array contract with null slots of the requested size.
            override fun newArray(size: Int): Array<PreviewSubscriptionBenefitViewParams?> = arrayOfNulls(size)
        }
    }
}
