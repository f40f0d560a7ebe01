/*
 * Describes an additional driver by member id, email, name and state, parcelled as four strings in
 * declaration order and rebuilt by the Creator in that same order.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.server.driving.AdditionalDriverState
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class AdditionalDriver(
    val memberId: String,
    val email: String,
    val name: String,
    val state: AdditionalDriverState,
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.apply {
            writeString(memberId)
            writeString(email)
            writeString(name)
            // The enum is stored by its constant name; createFromParcel maps it back with valueOf,
            // which throws if the name matches no AdditionalDriverState constant.
            writeString(state.name)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<AdditionalDriver> {
        override fun newArray(size: Int) = arrayOfNulls<AdditionalDriver?>(size)
        /**
         * Each readString()!! throws on a null string, so all four fields must have been written
         * non-null.
         */
        override fun createFromParcel(parcel: Parcel) = AdditionalDriver(
            memberId = parcel.readString()!!,
            email = parcel.readString()!!,
            name = parcel.readString()!!,
            state = AdditionalDriverState.valueOf(parcel.readString()!!),
        )
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AdditionalDriver> = Creator()
    }
}
