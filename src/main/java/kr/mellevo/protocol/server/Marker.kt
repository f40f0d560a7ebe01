/*
 * Holds a marker's id, appearance, availability flag and four optional nested objects, and carries
 * three serialization setups: Moshi and kotlinx.serialization via annotations, and a hand-written
 * Android Parcel layout. writeToParcel emits fields in a fixed order and Creator.createFromParcel
 * reads them back in that same order. Any field added, removed or reordered must change both
 * methods identically.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.Location

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class Marker(
    val id: String,
    val appearance: MarkerAppearance,
    val available: Boolean,
    val location: Location? = null,
    val zone: Zone? = null,
    val webDialog: WebDialog? = null,
    val annotation: MarkerAnnotation? = null,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        // The enum is stored by constant name; the reader maps it back with enumValueOf, which
        // throws if no MarkerAppearance constant has that name.
        parcel.writeString(appearance.name)
        // The reader treats any nonzero int as true.
        parcel.writeInt(if (available) 1 else 0)
        // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
        if (location != null) {
            parcel.writeInt(1)
            // Nested writes always get flags 0, whatever flags this call received.
            location.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (zone != null) {
            parcel.writeInt(1)
            zone.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (webDialog != null) {
            parcel.writeInt(1)
            webDialog.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (annotation != null) {
            parcel.writeInt(1)
            annotation.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Marker> {
        /**
         * Reads mirror writeToParcel exactly: id, appearance, available, then a flag and optional
         * value for each nullable field. For example, a marker with only zone set reads flags 0, 1
         * (then zone's data), 0, 0. A null id or appearance string fails at !!.
         */
        override fun createFromParcel(parcel: Parcel) = Marker(
            id = parcel.readString()!!,
            appearance = parcel.readString()!!.let { enumValueOf<MarkerAppearance>(it) },
            available = parcel.readInt().let { it != 0 },
            location = if (parcel.readInt() != 0) {
                parcelableCreator<Location>().createFromParcel(parcel)
            } else {
                null
            },
            zone = if (parcel.readInt() != 0) {
                Zone.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
            webDialog = if (parcel.readInt() != 0) {
                parcelableCreator<WebDialog>().createFromParcel(parcel)
            } else {
                null
            },
            annotation = if (parcel.readInt() != 0) {
                MarkerAnnotation.CREATOR.createFromParcel(parcel)
            } else {
                null
            },
        )

        override fun newArray(size: Int) = arrayOfNulls<Marker>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Marker> = Creator()
    }
}
