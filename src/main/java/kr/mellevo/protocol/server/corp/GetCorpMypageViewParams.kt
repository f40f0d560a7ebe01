/*
 * A parameter type with no fields that supports JSON and Parcel handling. Its parcel form is a
 * single presence int.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
class GetCorpMypageViewParams : Parcelable {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1) // presence marker read back by Creator
    }

    class Creator : Parcelable.Creator<GetCorpMypageViewParams> {
        /**
         * A zero flag yields null instead of an instance, so this creator can return null.
         */
        override fun createFromParcel(parcel: Parcel): GetCorpMypageViewParams? =
            if (parcel.readInt() != 0) GetCorpMypageViewParams() else null

        override fun newArray(size: Int): Array<GetCorpMypageViewParams?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCorpMypageViewParams> = Creator()
    }
}
