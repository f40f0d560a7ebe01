/*
 * Carries a FAQ identifier as a request parameter that can be serialized to JSON and passed
 * through an Android Parcel as a single string.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class GetFaqParams(
    val faqId: String
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // createFromParcel reads exactly this one string back, so the write and read sides must
        // change together.
        parcel.writeString(faqId)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<GetFaqParams> {
        override fun createFromParcel(parcel: Parcel): GetFaqParams {
            return GetFaqParams(parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<GetFaqParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField makes CREATOR a static field, which Android looks up by name when unparcelling.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetFaqParams> = Creator()
    }
}
