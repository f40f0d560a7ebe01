/*
 * Carries the product id for a subscription request across Parcels, Moshi and
 * kotlinx.serialization. Its Parcel form is one string, written and read back in that single
 * position.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class CreateSubscriptionParams(
    val productId: String
) : Parcelable {

    companion object {
        @JvmField val CREATOR: Parcelable.Creator<CreateSubscriptionParams> = Creator()
    }

    class Creator : Parcelable.Creator<CreateSubscriptionParams> {

        override fun createFromParcel(source: Parcel): CreateSubscriptionParams {
            // The !! makes a parcel whose string slot is null fail with a NullPointerException
            // instead of building params with a null productId.
            return CreateSubscriptionParams(source.readString()!!)
        }

        override fun newArray(size: Int): Array<CreateSubscriptionParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(productId)
    }
}
