/*
 * Holds an agreement's title and optional StringValue description, and writes it to an Android
 * Parcel. The parcel carries the title string, then an int flag: 1 when a description follows and
 * 0 when it is absent. CREATOR mirrors this order and reads the description only on a nonzero
 * flag.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.StringValue

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class ReservationRegulationAgreement(
    val title: String,
    val description: StringValue? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ReservationRegulationAgreement> = object : Parcelable.Creator<ReservationRegulationAgreement> {
            // The !! on the title makes reading throw a NullPointerException if the string in that
            // slot comes back null.
            override fun createFromParcel(source: Parcel): ReservationRegulationAgreement = ReservationRegulationAgreement(
                title = source.readString()!!,
                description = if (source.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(source) else null
            )

            override fun newArray(size: Int): Array<ReservationRegulationAgreement?> = arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.title)
        if (this.description != null) {
            dest.writeInt(1)
            // The description is written with flags 0, regardless of the flags this method
            // received.
            this.description.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }
}
