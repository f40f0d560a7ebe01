/*
 * A parameter object with no properties that can travel as JSON or through an Android Parcel,
 * where its parcel form is a single int.
 */
package kr.mellevo.protocol.server.club

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
class GetClubLevelsParams : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writes a nonzero marker, which createFromParcel reads back as a new instance.
        parcel.writeInt(1)
    }

    class Creator : Parcelable.Creator<GetClubLevelsParams> {
        override fun newArray(size: Int): Array<GetClubLevelsParams?> = arrayOfNulls(size)
        /**
         * A 0 in the parcel yields null instead of an instance.
         */
        override fun createFromParcel(`in`: Parcel): GetClubLevelsParams? = `in`.readInt().takeIf { it != 0 }?.run { GetClubLevelsParams() }
    }

    companion object {
        /**
         * Exposed as a static field so Android can find the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GetClubLevelsParams> = Creator()
    }
}
