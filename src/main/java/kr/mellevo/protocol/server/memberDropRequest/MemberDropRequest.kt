/*
 * Holds one member drop request, made of an id, a comment and a state, for both Parcel and JSON
 * transport. writeToParcel writes three strings in the order id, comment, state name, and the
 * Creator must read them back in that same order.
 */
package kr.mellevo.protocol.server.memberDropRequest

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class MemberDropRequest(
    val id: String,
    val comment: String,
    val state: MemberDropRequestState,
) : Parcelable {

    class Creator : Parcelable.Creator<MemberDropRequest> {
        /**
         * Each readString result is force-unwrapped, so a null string throws. valueOf throws if
         * the stored name matches no MemberDropRequestState constant.
         */
        override fun createFromParcel(parcel: Parcel) = MemberDropRequest(
            id = parcel.readString()!!,
            comment = parcel.readString()!!,
            state = MemberDropRequestState.valueOf(parcel.readString()!!)
        )

        override fun newArray(size: Int) = arrayOfNulls<MemberDropRequest?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MemberDropRequest> = Creator()
    }

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(id)
        parcel.writeString(comment)
        // Stores the constant's name rather than its ordinal, so Creator's valueOf can reverse it.
        parcel.writeString(state.name)
    }
}
