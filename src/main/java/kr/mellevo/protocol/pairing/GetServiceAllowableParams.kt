/*
 * Carries no fields. Its parcel form is a single int 1, and CREATOR returns a new instance when it
 * reads a nonzero int and null otherwise.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
class GetServiceAllowableParams : Parcelable {
    companion object {
        @field:JvmField
        val CREATOR = object : Parcelable.Creator<GetServiceAllowableParams> {
            override fun createFromParcel(parcel: Parcel): GetServiceAllowableParams? =
                if (parcel.readInt() != 0) GetServiceAllowableParams() else null
            override fun newArray(size: Int) = arrayOfNulls<GetServiceAllowableParams>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This 1 is the flag createFromParcel checks.
        dest.writeInt(1)
    }
}
