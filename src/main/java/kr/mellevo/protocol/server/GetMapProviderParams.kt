/*
 * An empty request type with no properties. Its parcel form is one presence int, and its JSON form
 * is an empty object.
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
class GetMapProviderParams : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetMapProviderParams> = GetMapProviderParams.Creator()
    }

    class Creator : Parcelable.Creator<GetMapProviderParams> {
        /**
         * A 0 flag gives null instead of an instance.
         */
        override fun createFromParcel(`in`: Parcel): GetMapProviderParams? {
            return if (`in`.readInt() == 0) null else GetMapProviderParams()
        }

        override fun newArray(size: Int): Array<GetMapProviderParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Only the presence flag is written, and it is always 1.
        dest.writeInt(1)
    }
}
