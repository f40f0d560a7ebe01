/*
 * Carries a coupon's code, name, description, optional condition list and two long timestamps,
 * serializable through kotlinx.serialization, a Moshi-generated adapter or an Android Parcel.
 * Parceling is hand-written: writeToParcel and Creator.createFromParcel must read and write the
 * fields in exactly the same order, so any added field has to go into both at the same position.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class Coupon(
    val code: String,
    val name: String,
    val description: String,
    val conditions: List<String>? = null,
    val startAt: Long,
    val expiresAt: Long,
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Coupon> = Creator()
    }

    class Creator : Parcelable.Creator<Coupon> {
        override fun createFromParcel(parcel: Parcel): Coupon {
            // The !! on the three strings makes a parcel carrying null in those positions throw,
            // while conditions may come back null when writeStringList was given null.
            return Coupon(
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.readString()!!,
                parcel.createStringArrayList(),
                parcel.readLong(),
                parcel.readLong(),
            )
        }

        override fun newArray(size: Int): Array<Coupon?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(code)
            writeString(name)
            writeString(description)
            writeStringList(conditions)
            writeLong(startAt)
            writeLong(expiresAt)
        }
    }
}
