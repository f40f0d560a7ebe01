/*
 * Holds the four values of a register-complete request and supports kotlinx, Moshi and Android
 * Parcel serialization. For the Parcel form, writeToParcel writes three strings and then the flag
 * as an int, and Creator reads them back in that same order.
 */
package kr.mellevo.protocol.server.internal

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class RegisterCompleteParams(
    val memberId: String,
    val reserveId: String,
    val tempReceiptId: String,
    val useDefault: Boolean
) : Parcelable {

    class Creator : Parcelable.Creator<RegisterCompleteParams> {

        override fun createFromParcel(parcel: Parcel): RegisterCompleteParams {
            // Reads must follow the write order exactly. A null string read from the parcel fails
            // at the !! assertion.
            return RegisterCompleteParams(
                memberId = parcel.readString()!!,
                reserveId = parcel.readString()!!,
                tempReceiptId = parcel.readString()!!,
                useDefault = parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<RegisterCompleteParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterCompleteParams> = Creator()
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(memberId)
        parcel.writeString(reserveId)
        parcel.writeString(tempReceiptId)
        parcel.writeInt(if (useDefault) 1 else 0)
    }
}
