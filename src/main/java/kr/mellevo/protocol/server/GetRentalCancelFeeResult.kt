/*
 * Holds the rental cancel fee case for JSON and Android parcel transport. The parcel form is a
 * single string, the enum constant's name, so writeToParcel and Creator must write and read it in
 * the same way.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

/**
 * 예약 취소 수수료 엔드포인트 결과
 *
 * @param case 예약 취소 수수료 정책
 */
@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class GetRentalCancelFeeResult(
    val case: RentalCancelFeeCase,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(case.name)
    }

    override fun describeContents() = 0

    class Creator : Parcelable.Creator<GetRentalCancelFeeResult> {
        /**
         * The !! throws if the stored string is null, and valueOf throws IllegalArgumentException
         * when the name matches no constant, so renaming a constant breaks reading names written
         * under the old spelling.
         */
        override fun createFromParcel(parcel: Parcel) = GetRentalCancelFeeResult(
            RentalCancelFeeCase.valueOf(parcel.readString()!!)
        )
        override fun newArray(size: Int) = arrayOfNulls<GetRentalCancelFeeResult>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetRentalCancelFeeResult> = Creator()
    }
}
