/*
 * Wraps an optional AdditionalDriver so it can be parcelled and serialized to JSON; its parcel
 * form is a presence flag followed, when set, by the nested driver.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class AddAdditionalDriverResult(
    val additionalDriver: AdditionalDriver? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            // Null is written as a lone 0; otherwise 1 precedes the driver's fields, the order
            // createFromParcel reads back.
            if (additionalDriver == null) {
                writeInt(0)
            } else {
                writeInt(1)
                additionalDriver.writeToParcel(parcel, 0)
            }
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AddAdditionalDriverResult> {
        override fun newArray(size: Int) = arrayOfNulls<AddAdditionalDriverResult?>(size)
        /**
         * Any nonzero flag means driver fields follow.
         */
        override fun createFromParcel(parcel: Parcel) = AddAdditionalDriverResult(
            if (parcel.readInt() != 0) {
                AdditionalDriver.CREATOR.createFromParcel(parcel)
            } else {
                null
            }
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddAdditionalDriverResult> = Creator()
    }
}
