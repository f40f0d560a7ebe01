/*
 * Holds a new second password plus an optional auth confirm key and SMS token, serializable to
 * Parcel, Moshi and kotlinx JSON. The Parcel form is the three strings in field order, and Creator
 * reads them back in that same order.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 2차 비밀번호 수정을 위한 정보가 담겨있는 클래스.
 */
@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class UpdateSecondPasswordParams(
    val secondPassword: String,
    val authConfirmKey: String? = null,
    val smsToken: String? = null,
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdateSecondPasswordParams> = Creator()
    }

    class Creator : Parcelable.Creator<UpdateSecondPasswordParams> {
        /**
         * Reads in the order writeToParcel writes, and the first string is asserted non-null, so a
         * parcel with null there throws.
         */
        override fun createFromParcel(parcel: Parcel) = UpdateSecondPasswordParams(
            parcel.readString()!!,
            parcel.readString(),
            parcel.readString(),
        )

        override fun newArray(size: Int): Array<UpdateSecondPasswordParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This order must match createFromParcel, or the fields are swapped on read.
        parcel.writeString(secondPassword)
        parcel.writeString(authConfirmKey)
        parcel.writeString(smsToken)
    }
}
