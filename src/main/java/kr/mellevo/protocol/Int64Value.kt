/*
 * Wraps one Long so it can be serialized as JSON or passed in an Android Parcel.
 */
package kr.mellevo.protocol

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class Int64Value(val value: Long): Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a single long, so createFromParcel must read it back with readLong and not
        // readInt.
        parcel.writeLong(value)
    }

    companion object {
        /**
         * Makes CREATOR a static field, as Android requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Int64Value> = Creator()
    }

    class Creator : Parcelable.Creator<Int64Value> {
        override fun createFromParcel(parcel: Parcel) = Int64Value(parcel.readLong())
        override fun newArray(size: Int) = arrayOfNulls<Int64Value>(size)
    }
}
