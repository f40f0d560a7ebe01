/*
 * Wraps a single cardId string. It can pass between Android components through Parcel and can also
 * be mapped to and from JSON.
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
public data class DeleteCorpCardParams(
    val cardId: String
) : Parcelable {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<DeleteCorpCardParams> = Creator()
    }

    public class Creator : Parcelable.Creator<DeleteCorpCardParams> {
        override fun createFromParcel(parcel: Parcel): DeleteCorpCardParams {
            return DeleteCorpCardParams(
                cardId = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<DeleteCorpCardParams?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cardId)
    }
}
