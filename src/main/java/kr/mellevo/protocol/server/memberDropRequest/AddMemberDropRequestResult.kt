/*
 * Wraps an optional MemberDropRequest as a result that can be sent through an Android Parcel or
 * encoded as JSON. writeToParcel and Creator must agree on one layout: an int presence flag,
 * followed by the request's own fields only when the flag is 1.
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
data class AddMemberDropRequestResult(
    val memberDropRequest: MemberDropRequest? = null,
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Presence flag followed by the request itself
        if (memberDropRequest != null) {
            parcel.writeInt(1)
            memberDropRequest.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    class Creator : Parcelable.Creator<AddMemberDropRequestResult> {
        /**
         * Reads the flag first. Any nonzero value, not only 1, makes it read the nested request
         * from the same parcel position.
         */
        override fun createFromParcel(parcel: Parcel) = AddMemberDropRequestResult(
            if (parcel.readInt() != 0) MemberDropRequest.CREATOR.createFromParcel(parcel) else null,
        )

        override fun newArray(size: Int) = arrayOfNulls<AddMemberDropRequestResult?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AddMemberDropRequestResult> = Creator()
    }
}
