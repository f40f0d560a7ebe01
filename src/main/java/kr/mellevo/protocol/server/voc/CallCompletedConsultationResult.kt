/*
 * A result type with no fields that can still be converted by Moshi, kotlinx.serialization and
 * Android Parcel.
 */
package kr.mellevo.protocol.server.voc

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
class CallCompletedConsultationResult() : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CallCompletedConsultationResult> = Creator()
    }

    class Creator : Parcelable.Creator<CallCompletedConsultationResult> {
        override fun createFromParcel(dest: Parcel) = dest.run {
            // The parcel holds only the int marker that writeToParcel writes: nonzero gives a new
            // instance and zero gives null.
            if (readInt() != 0) CallCompletedConsultationResult() else null
        }

        override fun newArray(size: Int) = arrayOfNulls<CallCompletedConsultationResult?>(size)
    }

    override fun describeContents() = 0

    // Writes only a presence marker; the class has no fields.
    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeInt(1)
    }
}
