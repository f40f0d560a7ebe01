/*
 * An empty result type with no fields. It converts to JSON through Moshi's generated adapter and
 * crosses process boundaries as a Parcelable whose parcel holds one int marker.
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
class RegisterPaymentCardResult : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The marker written is always 1, so parcelling this object and reading it back through
        // Creator never yields null.
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<RegisterPaymentCardResult> {
        override fun createFromParcel(parcel: Parcel): RegisterPaymentCardResult? {
            // A marker of 0 gives null, and any other int gives a fresh empty instance.
            return when (parcel.readInt()) {
                0 -> null
                else -> RegisterPaymentCardResult()
            }
        }

        override fun newArray(size: Int): Array<RegisterPaymentCardResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RegisterPaymentCardResult> = Creator()
    }
}
