/*
 * Empty result of marking a push as opened, with no fields, carried over Parcel, Moshi and kotlinx
 * JSON. Its Parcel form is a single int marker that the Creator turns back into null or a new
 * instance.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

/**
 * 푸시 열람 처리 결과. 필드는 없다.
 */
@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
class UpdatePushAsOpenResult : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UpdatePushAsOpenResult> = Creator()
    }

    class Creator : Parcelable.Creator<UpdatePushAsOpenResult> {
        /**
         * Reads the one int marker: 0 yields null, and any other value, such as the 1 from
         * writeToParcel, yields a fresh instance, since there is no state to restore.
         */
        override fun createFromParcel(parcel: Parcel) = when (parcel.readInt()) {
            0 -> null
            else -> UpdatePushAsOpenResult()
        }

        override fun newArray(size: Int): Array<UpdatePushAsOpenResult?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes only the marker 1, so createFromParcel returns an instance rather than null.
        parcel.writeInt(1)
    }
}
