/*
 * A field-less result type that Moshi, kotlinx.serialization and Android parceling can all carry.
 * Parceling writes one marker int of 1, and CREATOR turns any nonzero marker back into a new
 * instance, while a zero marker yields null.
 */
package kr.mellevo.protocol.server.external

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
class RegisterPaymentCardResult : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<RegisterPaymentCardResult> = object : Parcelable.Creator<RegisterPaymentCardResult> {

            override fun createFromParcel(source: Parcel): RegisterPaymentCardResult? {
                // The instance carries no state, so a fresh object stands in fully for the one
                // written.
                return if (source.readInt() != 0) RegisterPaymentCardResult() else null
            }

            override fun newArray(size: Int) = arrayOfNulls<RegisterPaymentCardResult>(size)
        }
    }
}
