/*
 * Holds one reward-earning reservation and can be carried as kotlinx JSON, Moshi JSON or an
 * Android Parcel. writeToParcel writes each nullable nested object behind an int flag (1 present,
 * 0 absent), then both ints, then the state's enum name. Creator reads the same sequence back, so
 * the two methods must change in lockstep.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import app.annotations.MemberAnnotation
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Interval
import proguard.annotation.KeepClassMembers

/**
 * 스카이패스 리워드 적립을 위한 예약 정보
 *
 * @param reservationId 예약번호
 * @param pointAmount 적립금액
 * @param state 상태
 */
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class SkypassEarnReservationItem(
    val car: CarCompact? = null, // 차량정보
    val interval: Interval? = null, // 대여 and 반납 시각
    val startPoint: AddressedRentalLocation? = null, // 출발지
    val endPoint: AddressedRentalLocation? = null, // 반납지
    val reservationId: Int,
    val pointAmount: Int,
    val state: RewardState,
) : Parcelable {

    /**
     * State crosses a Parcel by constant name, so renaming a constant makes valueOf throw when
     * reading a parcel written with the old name.
     */
    @KeepClassMembers
    enum class RewardState {
        @MemberAnnotation
        UNKNOWN_STATE,

        EARN_REQUEST_AVAILABLE,
        EARN_REQUEST_PENDING,
        FAILED,
        COMPLETED,
        PERIOD_EXPIRED,
    }

    /**
     * Zero means no file descriptors are among the written contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The incoming flags are ignored; nested objects always get 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (car != null) {
            dest.writeInt(1)
            car.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (interval != null) {
            dest.writeInt(1)
            interval.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (startPoint != null) {
            dest.writeInt(1)
            startPoint.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        if (endPoint != null) {
            dest.writeInt(1)
            endPoint.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeInt(reservationId)
        dest.writeInt(pointAmount)
        dest.writeString(state.name)
    }

    class Creator : Parcelable.Creator<SkypassEarnReservationItem> {
        override fun createFromParcel(parcel: Parcel): SkypassEarnReservationItem {
            // Named arguments are evaluated in written order, matching the write order; for
            // example, a null car yields flag 0, so the next readInt is the interval flag. A
            // missing state string throws through the non-null assertion.
            return SkypassEarnReservationItem(
                car = if (parcel.readInt() != 0) parcelableCreator<CarCompact>().createFromParcel(parcel) else  null,
                interval =  if (parcel.readInt() != 0) parcelableCreator<Interval>().createFromParcel(parcel) else null,
                startPoint = if (parcel.readInt() != 0) parcelableCreator<AddressedRentalLocation>().createFromParcel(parcel) else null,
                endPoint = if (parcel.readInt() != 0) parcelableCreator<AddressedRentalLocation>().createFromParcel(parcel) else null,
                reservationId = parcel.readInt(),
                pointAmount = parcel.readInt(),
                state = SkypassEarnReservationItem.RewardState.valueOf(parcel.readString()!!),
            )
        }

        /**
         * Returns an array of the requested size filled with nulls.
         */
        override fun newArray(size: Int): Array<SkypassEarnReservationItem?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SkypassEarnReservationItem> = Creator()
    }

}
