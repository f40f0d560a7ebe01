/*
 * Wraps the rental ID sent to the reported car state lookup, serializable as JSON and as an
 * Android parcel holding that one string.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

/**
 * 신고된 차량 상태 조회 엔드포인트 매개변수
 *
 * @param carRentalId 조회할 예약 ID
 */
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetReportedCarStateParams(
    val carRentalId: String,
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carRentalId)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<GetReportedCarStateParams> {
        /**
         * Reads back the single string that writeToParcel wrote; the !! throws
         * NullPointerException if the parcel holds null in that slot.
         */
        override fun createFromParcel(parcel: Parcel) = GetReportedCarStateParams(
            parcel.readString()!!,
        )
        override fun newArray(size: Int) = arrayOfNulls<GetReportedCarStateParams>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetReportedCarStateParams> = Creator()
    }
}
