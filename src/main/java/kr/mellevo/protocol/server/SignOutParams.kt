/*
 * Describes a sign-out request with no fields that can travel in a Parcel or as JSON. Its Parcel
 * form is a single int presence flag, which Creator reads back to build a fresh instance.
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
class SignOutParams : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // The flag is always 1 here. createFromParcel returns null only when it reads 0, so an
        // instance's own output always rebuilds an instance.
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<SignOutParams> {
        override fun createFromParcel(source: Parcel): SignOutParams? {
            val notNull = source.readInt() != 0
            return if (notNull) {
                SignOutParams()
            } else {
                null
            }
        }

        override fun newArray(size: Int): Array<SignOutParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SignOutParams> = Creator()
    }
}
