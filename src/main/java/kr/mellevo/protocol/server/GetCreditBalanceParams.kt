/*
 * Request type with no fields. Its parcel form is the single int 1, which Creator checks before
 * building a new instance.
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
class GetCreditBalanceParams : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetCreditBalanceParams> = Creator()
    }

    class Creator : Parcelable.Creator<GetCreditBalanceParams> {
        /**
         * Returns null when the flag is 0, a value that writeToParcel here never writes.
         */
        override fun createFromParcel(source: Parcel): GetCreditBalanceParams? =
            if (source.readInt() != 0) GetCreditBalanceParams() else null

        override fun newArray(size: Int): Array<GetCreditBalanceParams?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
