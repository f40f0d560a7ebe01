/*
 * Holds an event subtype and an optional mission value and carries them through Android parcels.
 * writeToParcel and Creator are written by hand and must stay in step: the subtype travels as its
 * enum name, then an int flag of 1 or 0 says whether a mission follows.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class EventHandle(

    val subType: EventHandleSubType,
    val mission: StringValue? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(subType.name)
        if (mission == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The mission writes itself into the same parcel right after the flag, so the reader
            // must consume the flag before it.
            mission.writeToParcel(dest, 0)
        }
    }

    class Creator : Parcelable.Creator<EventHandle> {
        override fun createFromParcel(parcel: Parcel): EventHandle {
            // Fields are read in the exact order they were written; Enum.valueOf throws if the
            // stored name matches no constant.
            return EventHandle(
                subType = java.lang.Enum.valueOf(EventHandleSubType::class.java, parcel.readString()),
                mission = if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(
                    parcel
                ) else null
            )
        }

        override fun newArray(size: Int): Array<EventHandle?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EventHandle> = Creator()
    }
}
