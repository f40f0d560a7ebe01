/*
 * Carries a token string and an expiry time as a Long, serializable through Moshi and kotlinx and
 * passable between Android components as a Parcel; writeToParcel and Creator must keep the same
 * field order, token first and expiry second.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class SmsAuthSendResult(
    val txnToken: String,
    val expiresAt: Long
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(txnToken)
        parcel.writeLong(expiresAt)
    }

    class Creator : Parcelable.Creator<SmsAuthSendResult> {
        /**
         * Reads the fields in the order writeToParcel wrote them; a null token read back fails at
         * the non-null assertion.
         */
        override fun createFromParcel(parcel: Parcel) = SmsAuthSendResult(parcel.readString()!!, parcel.readLong())
        override fun newArray(size: Int) = arrayOfNulls<SmsAuthSendResult?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmsAuthSendResult> = Creator()
    }
}
