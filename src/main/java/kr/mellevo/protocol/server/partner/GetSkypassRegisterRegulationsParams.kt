/*
 * Describes an empty request payload for register regulations that can be parceled and serialized
 * but carries no fields.
 */
package kr.mellevo.protocol.server.partner

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
class GetSkypassRegisterRegulationsParams : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSkypassRegisterRegulationsParams> = Creator()
    }

    class Creator : Parcelable.Creator<GetSkypassRegisterRegulationsParams> {
        /**
         * Reads the single int that writeToParcel writes; 1 produces a new instance and 0 produces
         * null, so callers must handle a null result.
         */
        override fun createFromParcel(parcel: Parcel) = when (parcel.readInt() != 0) {
            true -> GetSkypassRegisterRegulationsParams()
            else -> null
        }

        override fun newArray(size: Int): Array<GetSkypassRegisterRegulationsParams?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
