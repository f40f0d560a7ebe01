/*
 * Request parameters carrying one non-null notice id, usable with Moshi's generated adapter,
 * kotlinx.serialization, and Android Parcel transport.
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
data class GetNoticeParams(
    val noticeId: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(noticeId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetNoticeParams> {
        override fun createFromParcel(parcel: Parcel): GetNoticeParams {
            // The !! throws if the parcel holds null here, which writeToParcel never writes for
            // the non-null id.
            return GetNoticeParams(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GetNoticeParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetNoticeParams> = Creator()
    }
}
