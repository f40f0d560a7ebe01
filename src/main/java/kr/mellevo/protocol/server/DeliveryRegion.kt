/*
 * Holds one delivery region's id, url and update time, and can be carried by kotlinx
 * serialization, Moshi and Android parcels.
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
data class DeliveryRegion(
    val id: String,
    val url: String,
    val updatedAt: Long,
) : Parcelable {
    override fun describeContents(): Int = 0
    /**
     * Fields are written in the same order that Creator reads them back; changing one order
     * without the other mixes up the fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(url)
        parcel.writeLong(updatedAt)
    }

    class Creator : Parcelable.Creator<DeliveryRegion> {
        /**
         * The !! throws if a string comes back null.
         */
        override fun createFromParcel(parcel: Parcel): DeliveryRegion = DeliveryRegion(
            parcel.readString()!!,
            parcel.readString()!!,
            parcel.readLong(),
        )

        override fun newArray(size: Int): Array<DeliveryRegion?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DeliveryRegion> = Creator()
    }
}
