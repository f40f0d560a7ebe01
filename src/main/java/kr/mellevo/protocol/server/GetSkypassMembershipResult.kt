/*
 * Holds the result of a Skypass membership lookup: a nullable membership number and a required
 * State. It can be parceled by hand or serialized as JSON. The parcel layout is a presence int,
 * then the StringValue's own data when present, then the state's enum name, and CREATOR must read
 * them in that same order.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class GetSkypassMembershipResult(
    val skypassNumber: StringValue? = null,
    val state: State
) : Parcelable {
    @KeepClassMembers
    enum class State {
        @app.annotations.MemberAnnotation
        NO_REGISTER_ID, ACTIVE, INACTIVE
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GetSkypassMembershipResult> {
            override fun createFromParcel(parcel: Parcel) = GetSkypassMembershipResult(
                skypassNumber = if (parcel.readInt() == 0) {
                    null
                } else {
                    parcelableCreator<StringValue>().createFromParcel(parcel)
                },
                state = State.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int) = arrayOfNulls<GetSkypassMembershipResult>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 0/1 marker tells createFromParcel whether StringValue data follows.
        when (skypassNumber) {
            null -> {
                parcel.writeInt(0)
            }

            else -> {
                parcel.writeInt(1)
                skypassNumber.writeToParcel(parcel, 0)
            }
        }
        parcel.writeString(state.name)
    }
}
