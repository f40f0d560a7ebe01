/*
 * Has no fields, so its instances carry no data. Parceling it comes down to one int that marks
 * whether a value is present.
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
public class DeleteCorpCardResult : Parcelable {
    public companion object {
        @JvmField
        public val CREATOR: Parcelable.Creator<DeleteCorpCardResult> = Creator()
    }

    public class Creator : Parcelable.Creator<DeleteCorpCardResult> {
        /**
         * Reading 0 gives null, and any other int gives a fresh instance. Because writeToParcel
         * writes 1, a round trip always produces a new object rather than the original one.
         */
        override fun createFromParcel(parcel: Parcel): DeleteCorpCardResult? = if (parcel.readInt() != 0) DeleteCorpCardResult() else null

        override fun newArray(size: Int): Array<DeleteCorpCardResult?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int = 0

    // The class has no fields; a marker int is written so reading can tell it apart from null.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }
}
