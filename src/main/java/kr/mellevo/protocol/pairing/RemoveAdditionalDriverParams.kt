/*
 * Holds a single required reservation id and parcels it as one string, which CREATOR reads back
 * from the same position.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class RemoveAdditionalDriverParams(
    val reservationId: String
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(reservationId)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RemoveAdditionalDriverParams> {
            // The non-null assertion throws if the parcel holds a null string at this position.
            override fun createFromParcel(parcel: Parcel) = RemoveAdditionalDriverParams(parcel.readString()!!)
            override fun newArray(size: Int): Array<RemoveAdditionalDriverParams?> = arrayOfNulls(size)
        }
    }
}
