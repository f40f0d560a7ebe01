/*
 * Carries two optional values, a Device and a StringValue, as JSON (a generated Moshi adapter or
 * kotlinx serialization) or as an Android Parcel. writeToParcel and Creator.createFromParcel must
 * share one layout: for each field in declaration order, an int flag, then that field's own parcel
 * data only when the flag is 1.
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
data class UpdateDeviceParams(
    val device: Device? = null,
    val appsflyerId: StringValue? = null
) :
    Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateDeviceParams> = Creator()
    }

    class Creator : Parcelable.Creator<UpdateDeviceParams> {
        override fun createFromParcel(parcel: Parcel): UpdateDeviceParams {
            // Reads the fields in the order writeToParcel wrote them. A nonzero flag means nested
            // parcel data follows. Zero means the field was null and nothing more was written for
            // it.
            return UpdateDeviceParams(
                if (parcel.readInt() != 0) parcelableCreator<Device>().createFromParcel(
                    parcel
                ) else null,
                if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(
                    parcel
                ) else null
            )
        }

        override fun newArray(size: Int): Array<UpdateDeviceParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (device != null) {
            parcel.writeInt(1)
            device.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (appsflyerId != null) {
            parcel.writeInt(1)
            appsflyerId.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }
}
