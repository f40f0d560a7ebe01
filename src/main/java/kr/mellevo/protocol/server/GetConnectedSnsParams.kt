/*
 * A parameter object with no fields, whose Parcel form is a single int marker that the Creator
 * reads back to decide between a new instance and null.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
class GetConnectedSnsParams : Parcelable {
	override fun describeContents() = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
		writeInt(1)
	}

	class Creator : Parcelable.Creator<GetConnectedSnsParams> {
		override fun newArray(size: Int) = arrayOfNulls<GetConnectedSnsParams?>(size)
		override fun createFromParcel(parcelIn: Parcel): GetConnectedSnsParams? = parcelIn.run {
			// A marker of 0 gives null instead of an instance, while writeToParcel always writes
			// 1.
			if (parcelIn.readInt() != 0) GetConnectedSnsParams() else null
		}
	}

	companion object {
		@JvmField val CREATOR: Parcelable.Creator<GetConnectedSnsParams> = Creator()
	}
}
