/*
 * Wraps one Int so it can be serialized as JSON or passed in an Android Parcel.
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
data class Int32Value(val value: Int) : Parcelable {
    override fun describeContents() = 0
    /**
     * Writes a single int, which Creator.createFromParcel reads back; both sides must stay one
     * int.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(value)
    }

    companion object {
        /**
         * Makes CREATOR a static field, as Android requires.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<Int32Value> = Creator()
    }

    class Creator : Parcelable.Creator<Int32Value> {
        override fun createFromParcel(parcel: Parcel) = Int32Value(parcel.readInt())
        override fun newArray(size: Int) = arrayOfNulls<Int32Value>(size)
    }
}
