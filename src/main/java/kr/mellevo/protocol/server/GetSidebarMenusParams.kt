/*
 * Request parameters for fetching sidebar menus, with no properties. Its parcel form is a single
 * int marker that Creator checks before building a fresh instance.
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
class GetSidebarMenusParams : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // This marker is the whole payload; createFromParcel returns null for 0 and a new instance
        // for any other value.
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<GetSidebarMenusParams> {
        override fun createFromParcel(parcel: Parcel): GetSidebarMenusParams? {
            if (parcel.readInt() == 0) {
                return null
            }
            return GetSidebarMenusParams()
        }

        override fun newArray(size: Int): Array<GetSidebarMenusParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetSidebarMenusParams> = Creator()
    }
}
