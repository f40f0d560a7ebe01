/*
 * An empty result type with no fields that can be passed in a Parcel; writeToParcel stores only a
 * marker int and the nested Creator turns a non-zero marker back into a new instance.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
class PayHipassUsesResult : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<PayHipassUsesResult> {
        override fun createFromParcel(parcel: Parcel): PayHipassUsesResult? {
            // A marker of 0 yields null; any other value, such as the 1 written by writeToParcel,
            // yields a new instance.
            return if (parcel.readInt() != 0) PayHipassUsesResult() else null
        }

        override fun newArray(size: Int): Array<PayHipassUsesResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PayHipassUsesResult> = Creator()
    }
}
