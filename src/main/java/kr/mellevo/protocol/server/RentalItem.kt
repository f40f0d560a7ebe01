/*
 * Holds one rental entry: an optional booked rental, a previous return memo, an insurance id and
 * delivery detail, plus a required progress state. It carries JSON annotations for Moshi and
 * kotlinx.serialization, and it is a Parcelable whose writeToParcel and nested Creator are written
 * by hand. Those two must agree exactly on field order and encoding.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import kr.mellevo.protocol.server.driving.CarRentalProgress
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class RentalItem(
    /** 예약된 이용 */
    val carRental: CarRentalCompact? = null,
    // 이전 이용 차량반납 메모
    val prevCarReturnMemo: CarReturnMemo? = null,
    // 보험 식별자
    val insuranceId: StringValue? = null,
    // 배차대행 정보
    val deliveryDetail: GetDeliveryDetailResult? = null,
    /**
     * 이용 진행 상태
     */
    val progress: CarRentalProgress,
) : Parcelable {
    /**
     * Returns 0, flagging no special contents for the parcel.
     */
    override fun describeContents(): Int = 0

    /**
     * Each nullable field is written as an int flag, either 1 followed by the field's own parcel
     * data or 0 alone. Creator reads the fields back in this exact order, so adding or reordering
     * a field needs the matching change in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (carRental != null) {
            parcel.writeInt(1)
            carRental.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (prevCarReturnMemo != null) {
            parcel.writeInt(1)
            prevCarReturnMemo.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (insuranceId != null) {
            parcel.writeInt(1)
            insuranceId.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (deliveryDetail != null) {
            parcel.writeInt(1)
            deliveryDetail.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // progress is stored by its enum constant name, not its ordinal.
        parcel.writeString(progress.name)
    }

    class Creator : Parcelable.Creator<RentalItem> {
        /**
         * Reads the fields in writeToParcel's order, and a non-zero flag means the object's data
         * follows. A null progress string makes !! throw, and an unknown name makes enumValueOf
         * throw.
         */
        override fun createFromParcel(parcel: Parcel): RentalItem = RentalItem(
            carRental = if (parcel.readInt() != 0) parcelableCreator<CarRentalCompact>().createFromParcel(
                parcel
            ) else null,
            prevCarReturnMemo = if (parcel.readInt() != 0) parcelableCreator<CarReturnMemo>().createFromParcel(
                parcel
            ) else null,
            insuranceId = if (parcel.readInt() != 0) parcelableCreator<StringValue>().createFromParcel(parcel) else null,
            deliveryDetail = if (parcel.readInt() != 0) parcelableCreator<GetDeliveryDetailResult>().createFromParcel(
                parcel
            ) else null,
            progress = enumValueOf<CarRentalProgress>(parcel.readString()!!)
        )

        /**
         * Returns an array of the requested size with every slot null.
         */
        override fun newArray(size: Int): Array<RentalItem?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a plain static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<RentalItem> = Creator()
    }
}
