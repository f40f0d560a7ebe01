/*
 * Holds request parameters that have no fields and copies them through parcels. writeToParcel
 * writes only a 1 marker. Creator returns a new instance when it reads a nonzero int, or null when
 * it reads 0.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
class GetCsStateViewParams : Parcelable {
    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        // This single int is the whole payload, and the reader treats it as a presence flag.
        out.writeInt(1)
    }

    class Creator : Parcelable.Creator<GetCsStateViewParams> {
        override fun createFromParcel(`in`: Parcel) = `in`.run { readInt().takeIf { it != 0 }?.let { GetCsStateViewParams() } }
        override fun newArray(size: Int): Array<GetCsStateViewParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField @Suppress("unused") val CREATOR: Parcelable.Creator<GetCsStateViewParams> = Creator()
    }
}
