/*
 * Wraps one optional StringValue and makes it parcelable by hand. writeToParcel writes an int
 * presence flag and then the value, and Creator.createFromParcel reads the flag to decide whether
 * a StringValue follows.
 */
package kr.mellevo.protocol.server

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
data class MarkerAnnotation(
    val text: StringValue? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag (1 = present, 0 = null) precedes the value
        if (text != null) {
            parcel.writeInt(1)
            text.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<MarkerAnnotation> {
        /**
         * An empty annotation takes one int (0) in the parcel. Any nonzero flag makes the reader
         * consume a StringValue.
         */
        override fun createFromParcel(parcel: Parcel) = MarkerAnnotation(
            text = if (parcel.readInt() != 0) {
                parcelableCreator<StringValue>().createFromParcel(parcel)
            } else {
                null
            },
        )

        override fun newArray(size: Int) = arrayOfNulls<MarkerAnnotation>(size)
    }

    companion object {
        /**
         * Marker's reader calls this CREATOR directly, so it must stay a static field.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MarkerAnnotation> = Creator()
    }
}
