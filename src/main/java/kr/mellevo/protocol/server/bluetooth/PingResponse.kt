/*
 * Lets the field-less PingResponse cross a Parcel as a single marker int, which writeToParcel
 * writes as 1 and the nested Creator reads back.
 */
package kr.mellevo.protocol.server.bluetooth

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.serialization.Serializable

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
class PingResponse : Parcelable {
override fun describeContents(): Int = 0

override fun writeToParcel(parcel: Parcel, flags: Int) {
parcel.writeInt(1)
}

companion object {
@JvmField val CREATOR = Creator()
}

class Creator : Parcelable.Creator<PingResponse?> {
override fun createFromParcel(parcel: Parcel): PingResponse? {
val marker = parcel.readInt()
// A zero marker yields null, which is why the Creator is typed to a nullable PingResponse.
return if (marker != 0) {
PingResponse(
)
} else null
}

override fun newArray(size: Int): Array<PingResponse?> = arrayOfNulls(size)
}
}
