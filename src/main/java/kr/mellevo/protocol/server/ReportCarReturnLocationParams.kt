/*
 * Holds the parameters for reporting a car return location: a required rental id and an optional
 * Location. They travel as JSON through the annotations and as an Android Parcel through the
 * hand-written writeToParcel and CREATOR pair. The Parcel layout is the id string, then a presence
 * marker, then the location payload only when the marker is 1.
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
data class ReportCarReturnLocationParams(
    val carRentalId: String,
    val location: Location? = null,
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The id is written first and read back with a non-null assertion, so a parcel holding a
        // null string there makes createFromParcel throw.
        dest.writeString(carRentalId)

        // A 1 or 0 marker records whether a Location payload follows, and the reader checks it
        // before reading any payload.
        if (location != null) {
            dest.writeInt(1)
            location.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ReportCarReturnLocationParams> {
            override fun createFromParcel(source: Parcel): ReportCarReturnLocationParams {
                return ReportCarReturnLocationParams(
                    carRentalId = source.readString()!!,

                    location = if (source.readInt() != 0) {
                        // This read runs only after a nonzero marker; a zero marker yields a null
                        // location without consuming further data.
                        parcelableCreator<Location>().createFromParcel(source)
                    } else {
                        null
                    }
                )
            }

            override fun newArray(size: Int): Array<ReportCarReturnLocationParams?> = arrayOfNulls(size)
        }
    }
}
