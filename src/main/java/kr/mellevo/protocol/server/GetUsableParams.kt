/*
 * An empty request object with no fields, readable from Android Parcels, Moshi JSON and
 * kotlinx.serialization. writeToParcel and the Creator share one int marker. CREATOR is the static
 * field that Android reads to rebuild instances.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
class GetUsableParams : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    // No properties to write; a single marker int tells createFromParcel that an instance was written.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(1)
    }

    class Creator : Parcelable.Creator<GetUsableParams> {
        override fun createFromParcel(parcel: Parcel): GetUsableParams? {
            // Any nonzero marker gives a fresh instance. A zero at this position reads back as
            // null.
            return if (parcel.readInt() != 0) GetUsableParams() else null
        }

        override fun newArray(size: Int): Array<GetUsableParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetUsableParams> = Creator()
    }
}
