/*
 * Holds the optional query parameters for a car-class lookup (time interval, rental location,
 * rental options, class ids and corporate group id) and lets them travel as JSON through Moshi and
 * kotlinx serialization or as an Android Parcel. Every property defaults to null, so any subset
 * may be given. writeToParcel and Creator.createFromParcel form a pair: they must handle the same
 * fields in the same order with the same null markers, or every field after a mismatch is misread.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kr.mellevo.protocol.Interval
import kr.mellevo.protocol.RentalLocation
import kr.mellevo.protocol.StringValue
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetCarClassesParams(
    val interval: Interval? = null,
    val location: RentalLocation? = null,
    val rentalOptions: List<CarRentalOption>? = null,
    val carClassIds: List<String>? = null,
    val corpGroupId: StringValue? = null,
) : Parcelable {
    override fun toString(): String {
        return "GetCarClassesParams(interval=$interval, location=$location, rentalOptions=$rentalOptions, carClassIds=$carClassIds, corpGroupId=$corpGroupId)"
    }

    /**
     * Returning 0 means the parcel is not flagged as carrying file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        // Each nullable object field is written as an int flag, 1 for present and 0 for null,
        // followed by the object's own parcel data only when present; the reader treats any
        // nonzero flag as present.
        if (interval != null) {
            dest.writeInt(1)
            interval.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (location != null) {
            dest.writeInt(1)
            location.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (rentalOptions != null) {
            // presence flag, then element count, then each option by name
            dest.writeInt(1)
            dest.writeInt(rentalOptions.size)
            // Options go by enum name, so a list of two options is written as 1, 2, then two
            // strings; renaming an enum constant makes older parcels fail on read.
            rentalOptions.forEach { dest.writeString(it.name) }
        } else {
            dest.writeInt(0)
        }
        // No explicit flag here because writeStringList records null itself, and
        // createStringArrayList reads that back as null.
        dest.writeStringList(carClassIds)
        if (corpGroupId != null) {
            dest.writeInt(1)
            corpGroupId.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; every read consumes parcel data,
     * so a change on either side must be mirrored on the other.
     */
    class Creator : Parcelable.Creator<GetCarClassesParams> {
        override fun createFromParcel(source: Parcel): GetCarClassesParams {
            return GetCarClassesParams(
                interval =
                    if (source.readInt() != 0) {
                        parcelableCreator<Interval>().createFromParcel(source)
                    } else {
                        null
                    },
                location =
                    if (source.readInt() != 0) {
                        RentalLocation.CREATOR.createFromParcel(source)
                    } else {
                        null
                    },
                rentalOptions =
                    if (source.readInt() != 0) {
                        // The list size comes from the count written before the names; a null name
                        // throws NullPointerException and an unknown name makes valueOf throw
                        // IllegalArgumentException.
                        MutableList(source.readInt()) { CarRentalOption.valueOf(source.readString()!!) }
                    } else {
                        null
                    },
                carClassIds = source.createStringArrayList(),
                corpGroupId =
                    if (source.readInt() != 0) {
                        parcelableCreator<StringValue>().createFromParcel(source)
                    } else {
                        null
                    },
            )
        }

        override fun newArray(size: Int): Array<GetCarClassesParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCarClassesParams> = Creator()
    }
}
