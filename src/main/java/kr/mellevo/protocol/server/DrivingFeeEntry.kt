/*
 * Holds one fee band: optional from and to bounds as Int32Value, plus a required price. It can be
 * carried by Moshi, by kotlinx.serialization and by an Android Parcel. writeToParcel writes a 0/1
 * presence flag before each nullable bound and then the price, and CREATOR reads them back in
 * exactly that order, so the two must change together.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.Int32Value
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class DrivingFeeEntry(
    val from: Int32Value? = null,
    val to: Int32Value? = null,
    val price: Int
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A flag of 0 stands for null and nothing more is written for that field; a 1 is followed
        // by the Int32Value's own parcel data.
        if (from == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            from.writeToParcel(parcel, 0)
        }
        if (to == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            to.writeToParcel(parcel, 0)
        }
        parcel.writeInt(price)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<DrivingFeeEntry> = object : Parcelable.Creator<DrivingFeeEntry> {
            override fun createFromParcel(parcel: Parcel): DrivingFeeEntry {
                // Kotlin evaluates named arguments in the order written, so each readInt flag is
                // consumed just before its optional value, mirroring writeToParcel.
                return DrivingFeeEntry(
                    from = if (parcel.readInt() != 0) Int32Value.CREATOR.createFromParcel(parcel) else null,
                    to = if (parcel.readInt() != 0) Int32Value.CREATOR.createFromParcel(parcel) else null,
                    price = parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<DrivingFeeEntry?> = arrayOfNulls(size)
        }
    }
}
