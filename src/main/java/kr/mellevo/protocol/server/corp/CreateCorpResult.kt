/*
 * Holds the optional Corp returned by a create call. The annotations let it go through a generated
 * Moshi adapter and kotlinx serialization, and it can also travel in an Android Parcel.
 * writeToParcel puts a 1 or 0 presence flag ahead of the Corp's own data, and Creator reads the
 * flag first and then the Corp, in that same order.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class CreateCorpResult(
        val corp: Corp? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // With a corp, the parcel gets 1 followed by the Corp's fields; without one, it gets only
        // 0. createFromParcel depends on exactly this layout.
        corp?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, 0)
        } ?: parcel.writeInt(0)
    }

    class Creator : Parcelable.Creator<CreateCorpResult> {
        override fun createFromParcel(parcel: Parcel): CreateCorpResult {
            return CreateCorpResult(
                    corp = if (parcel.readInt() != 0) Corp.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<CreateCorpResult?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android's Parcelable
         * machinery looks for it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<CreateCorpResult> = Creator()
    }
}
