/*
 * Response wrapping an optional Notice, usable with Moshi, kotlinx.serialization and Android
 * Parcel transport.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
data class GetNoticeResult(
    val notice: Notice? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 1 or 0 presence flag goes before the notice, so the reader knows whether Notice bytes
        // follow.
        if (notice != null) {
            parcel.writeInt(1)
            notice.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetNoticeResult> {
        override fun createFromParcel(parcel: Parcel): GetNoticeResult {
            // Any non-zero flag makes Notice.CREATOR read the bytes notice.writeToParcel wrote;
            // the read order must match writeToParcel.
            return GetNoticeResult(
                parcel.readInt().let { if (it != 0) Notice.CREATOR.createFromParcel(parcel) else null }
            )
        }

        override fun newArray(size: Int): Array<GetNoticeResult?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetNoticeResult> = Creator()
    }
}
