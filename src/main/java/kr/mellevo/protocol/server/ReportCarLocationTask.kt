/*
 * Carries a car-location task through both JSON and Android Parcel: an optional car location, an
 * optional return location and a required flag saying whether the car location may change. On the
 * Parcel side, writeToParcel and CREATOR.createFromParcel must agree on one field order. The order
 * is the car location, then the return location, then the flag, with each nullable field preceded
 * by an int marker.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.AddressedLocation

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class ReportCarLocationTask(
    val carLocation: AddressedLocation? = null,
    val returnLocation: ReturnLocation? = null,
    val canChangeCarLocation: Boolean
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A nullable field is written as a 1 or 0 presence marker, followed by its payload only
        // when it is 1, so the reader can tell whether a payload follows.
        if (carLocation != null) {
            dest.writeInt(1)
            carLocation.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }

        if (returnLocation != null) {
            dest.writeInt(1)
            returnLocation.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        // The Boolean is stored as an int, 1 for true and 0 for false; the reader treats any
        // nonzero value as true.
        dest.writeInt(if (canChangeCarLocation) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReportCarLocationTask> {
            override fun createFromParcel(source: Parcel): ReportCarLocationTask {
                // Reads must mirror the write order exactly, because reordering them would make
                // the reader treat a payload as a presence marker or the reverse.
                val carLocation = if (source.readInt() != 0) {
                    AddressedLocation.CREATOR.createFromParcel(source)
                } else {
                    null
                }

                val returnLocation = if (source.readInt() != 0) {
                    // ReturnLocation is read through the parcelize creator lookup, while
                    // AddressedLocation is read through its CREATOR field directly.
                    parcelableCreator<ReturnLocation>().createFromParcel(source)
                } else {
                    null
                }

                return ReportCarLocationTask(
                    carLocation = carLocation,
                    returnLocation = returnLocation,
                    canChangeCarLocation = source.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<ReportCarLocationTask?> = arrayOfNulls(size)
        }
    }
}
