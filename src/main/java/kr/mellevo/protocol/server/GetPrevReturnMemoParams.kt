/*
 * Carries the rental id sent when asking for the previous return memo, and moves it across Parcels
 * as a single string.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 이전 반납 메모 조회 params
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class GetPrevReturnMemoParams(
    /**
     * 차량 대여 아이디
     */
    val carRentalId: String,
) : Parcelable {

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<GetPrevReturnMemoParams> {
            // Reads back the one string written by writeToParcel; a null string in the parcel
            // fails the cast instead of producing a null id.
            override fun createFromParcel(source: Parcel) = GetPrevReturnMemoParams(
                carRentalId = source.readString() as String
            )

            override fun newArray(size: Int) = arrayOfNulls<GetPrevReturnMemoParams?>(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(carRentalId)
    }
}
