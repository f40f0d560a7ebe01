/*
 * Empty parameter object that can travel as JSON or inside an Android Parcel. Parcelling writes a
 * single marker int of 1, and the Creator reads that marker back to decide whether to build a
 * fresh instance.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
class GetOwnerPreferenceParams : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<GetOwnerPreferenceParams> {
        override fun createFromParcel(parcel: Parcel): GetOwnerPreferenceParams? {
            // A zero marker yields null instead of an instance; writeToParcel never writes zero.
            return if (parcel.readInt() != 0) GetOwnerPreferenceParams() else null
        }

        override fun newArray(size: Int): Array<GetOwnerPreferenceParams?> {
            return Array<GetOwnerPreferenceParams?>(size) { null }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetOwnerPreferenceParams> = Creator()
    }
}
