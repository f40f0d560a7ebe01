/*
 * Holds an optional list of ServiceType values and moves it between Android processes as a Parcel,
 * alongside Moshi and kotlinx serialization annotations. writeToParcel sets the byte layout and
 * Creator.createFromParcel must read it back in exactly the same order, so a change to one side
 * needs the same change on the other.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.ServiceType
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class GetServiceTypesResult(

    val serviceTypes: List<ServiceType>? = null

) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null list is written as a lone 0 with no size, so the reader can return null straight
        // after the flag.
        if (serviceTypes == null) {
            parcel.writeInt(0)
        } else {
            // Presence flag, then the list size, then each entry by enum name
            parcel.writeInt(1)
            parcel.writeInt(serviceTypes.size)
            serviceTypes.forEach { parcel.writeString(it.name) }
        }
    }

    class Creator : Parcelable.Creator<GetServiceTypesResult> {
        override fun createFromParcel(parcel: Parcel): GetServiceTypesResult {
            return GetServiceTypesResult(
                run {
                    if (parcel.readInt() == 0) {
                        return@run null
                    }
                    val size = parcel.readInt()
                    ArrayList<ServiceType>(size).apply {
                        repeat(size) {
                            // Each name is mapped back with valueOf, which throws
                            // IllegalArgumentException if no ServiceType constant has that name;
                            // !! throws if the string read is null.
                            add(ServiceType.valueOf(parcel.readString()!!))
                        }
                    }
                }
            )
        }

        override fun newArray(size: Int): Array<GetServiceTypesResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetServiceTypesResult> = Creator()
    }
}
