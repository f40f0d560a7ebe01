/*
 * Carries the product identifier for a subscription product preview request, as a Parcelable and
 * through Moshi JSON or kotlinx serialization.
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
data class PreviewSubscriptionProductViewParams(
    val productId: String
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The parcel holds only this string, which createFromParcel reads back.
        parcel.writeString(productId)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<PreviewSubscriptionProductViewParams> {
            // Throws NullPointerException when the parcel yields a null string in place of
            // productId.
            override fun createFromParcel(parcel: Parcel) = PreviewSubscriptionProductViewParams(
                parcel.readString()!!
            )

            override fun newArray(size: Int) = arrayOfNulls<PreviewSubscriptionProductViewParams?>(size)
        }
    }
}
