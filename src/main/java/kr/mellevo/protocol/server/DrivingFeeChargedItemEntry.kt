/*
 * Stores one fare line (distance, fee per km and total price, all `Int`) for JSON and Parcel
 * transfer. Its parcel form is the three ints in declaration order, and `createFromParcel` reads
 * them back in that same order. No field is computed from another here; `totalPrice` is kept
 * exactly as given, not derived from `distance` and `drivingFeePerKm`.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 운행요금
 *
 * @param distance 이동거리
 * @param drivingFeePerKm 1km당 요금
 * @param totalPrice 총 요금
 */
@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class DrivingFeeChargedItemEntry(
    val distance: Int,
    val drivingFeePerKm: Int,
    val totalPrice: Int
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The write order must match the read order in `createFromParcel`; since all three are
        // ints, a mismatch would silently swap values rather than fail.
        parcel.writeInt(distance)
        parcel.writeInt(drivingFeePerKm)
        parcel.writeInt(totalPrice)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrivingFeeChargedItemEntry> =
            object : Parcelable.Creator<DrivingFeeChargedItemEntry> {
                // Named arguments are evaluated in the order written, so the three `readInt` calls
                // run distance first, then fee, then total.
                override fun createFromParcel(source: Parcel): DrivingFeeChargedItemEntry = DrivingFeeChargedItemEntry(
                    distance = source.readInt(),
                    drivingFeePerKm = source.readInt(),
                    totalPrice = source.readInt()
                )

                override fun newArray(size: Int): Array<DrivingFeeChargedItemEntry?> = arrayOfNulls(size)
            }
    }
}
