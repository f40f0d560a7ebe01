/*
 * Identifies a driver by member number, CI value and email. It implements Parcelable by hand, as
 * three strings in a fixed order.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * @param memberId 식별자, 회원번호
 * @param authCi CI(Connecting Information) 값
 * @param email 메일 계정 정보
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class DriverId(
    val memberId: String,
    val authCi: String,
    val email: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DriverId> {
            // Reads the strings in the order writeToParcel wrote them. A null read fails the
            // non-null assertion.
            override fun createFromParcel(parcel: Parcel) = DriverId(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!
            )
            override fun newArray(size: Int) = arrayOfNulls<DriverId>(size)
        }
    }

    /**
     * The write order here must match the read order in CREATOR.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(memberId)
            writeString(authCi)
            writeString(email)
        }
    }

    override fun describeContents() = 0
}
