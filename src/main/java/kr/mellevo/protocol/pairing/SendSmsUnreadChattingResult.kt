/*
 * Models a result that carries no data and can be passed through an Android Parcel. Its parcel
 * form is a single int: writeToParcel writes 1, and Creator reads that int back, returning a new
 * instance when it is nonzero and null when it is zero.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
class SendSmsUnreadChattingResult : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This 1 is the presence flag that createFromParcel checks; writing 0 would make the
        // reader return null.
        parcel.writeInt(1)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SendSmsUnreadChattingResult> = Creator()
    }

    class Creator : Parcelable.Creator<SendSmsUnreadChattingResult> {
        override fun createFromParcel(parcel: Parcel): SendSmsUnreadChattingResult? {
            val exists = parcel.readInt() != 0
            return if (exists) {
                SendSmsUnreadChattingResult()
            } else {
                null
            }
        }

        override fun newArray(size: Int): Array<SendSmsUnreadChattingResult?> = arrayOfNulls(size)
    }
}
