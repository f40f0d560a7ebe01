/*
 * Holds one token string returned by the server. Moshi and kotlinx.serialization handle it through
 * annotations, and Parcelable writes the string to a parcel that Creator reads back.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
public data class CreateSnsTokenResult(
        val snsToken: String
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(snsToken)
    }

    public class Creator : Parcelable.Creator<CreateSnsTokenResult> {
        /**
         * The !! throws if the parcel holds null at this position; writeToParcel only ever writes
         * the non-null snsToken there.
         */
        override fun createFromParcel(source: Parcel): CreateSnsTokenResult = CreateSnsTokenResult(
                snsToken = source.readString()!!
        )

        override fun newArray(size: Int): Array<CreateSnsTokenResult?> = arrayOfNulls(size)
    }

    public companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is how Android finds a Parcelable's
         * creator.
         */
        @JvmField
        public val CREATOR: Parcelable.Creator<CreateSnsTokenResult> = Creator()
    }
}
