/*
 * Carries a result with no fields through JSON and Android parcels.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
class SetDefaultPaymentCardResult : Parcelable {

    override fun describeContents() = 0
    /**
     * Writes only a marker value of 1, which CREATOR checks when reading.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SetDefaultPaymentCardResult> {
            // A nonzero marker yields a fresh instance, since there is no state to restore, while
            // a 0 yields null.
            override fun createFromParcel(source: Parcel): SetDefaultPaymentCardResult? = if (source.readInt() != 0) SetDefaultPaymentCardResult() else null
            override fun newArray(size: Int) = arrayOfNulls<SetDefaultPaymentCardResult?>(size)
        }
    }
}
