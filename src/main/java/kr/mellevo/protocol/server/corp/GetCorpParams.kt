/*
 * A parameter object with no fields. It is parcelled as a single int marker so the reader can tell
 * a present instance from an absent one.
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
class GetCorpParams : Parcelable {
    companion object CREATOR : Parcelable.Creator<GetCorpParams> {
        override fun createFromParcel(parcel: Parcel): GetCorpParams? {
            // A zero marker yields null; any other value builds a fresh instance.
            return takeIf { parcel.readInt() != 0 }?.let {
                GetCorpParams(
                )
            }
        }

        override fun newArray(size: Int): Array<GetCorpParams?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }
}
