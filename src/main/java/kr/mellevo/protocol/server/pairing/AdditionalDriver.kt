/*
 * Carries one extra driver's member id, email and state, and flattens it to an Android Parcel as
 * three strings. writeToParcel and CREATOR must keep the same field order.
 */
package kr.mellevo.protocol.server.pairing

import android.os.Parcel
import android.os.Parcelable
import app.annotations.MemberAnnotation
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class AdditionalDriver(
    val memberId: String,
    val email: String,
    val state: State
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(memberId)
        dest.writeString(email)
        // The state is written as its constant name so that createFromParcel can rebuild it with
        // valueOf.
        dest.writeString(state.name)
    }

    @KeepClassMembers
    enum class State { @MemberAnnotation UNKNOWN_STATE, WAITING, VERIFIED, FAILED, CANCELED }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AdditionalDriver> {
            // Fields are read in the order they were written. A null string throws, and an unknown
            // state name makes valueOf throw IllegalArgumentException.
            override fun createFromParcel(parcel: Parcel): AdditionalDriver = AdditionalDriver(
                memberId = parcel.readString()!!,
                email = parcel.readString()!!,
                state = State.valueOf(parcel.readString()!!)
            )

            override fun newArray(size: Int): Array<AdditionalDriver?> = arrayOfNulls(size)
        }
    }
}
