/*
 * Carries a token and a code, both strings, serializable to JSON and as a Parcel; both are written
 * as strings in the same order Creator reads them.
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
data class SmsAuthVerifyParams(
    val smsToken: String,
    val authCode: String
) : Parcelable {

    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(smsToken)
        parcel.writeString(authCode)
    }

    class Creator : Parcelable.Creator<SmsAuthVerifyParams> {
        /**
         * Each read uses a non-null assertion, so a parcel holding a null string fails here.
         */
        override fun createFromParcel(parcel: Parcel) = SmsAuthVerifyParams(parcel.readString()!!, parcel.readString()!!)
        override fun newArray(size: Int) = arrayOfNulls<SmsAuthVerifyParams?>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SmsAuthVerifyParams> = Creator()
    }
}
