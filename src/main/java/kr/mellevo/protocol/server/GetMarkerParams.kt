/*
 * Holds the request fields for fetching a marker and carries them between Android processes
 * through hand-written Parcelable code, while the annotations also expose it to
 * kotlinx.serialization and a generated Moshi adapter. writeToParcel and Creator.createFromParcel
 * must handle the same fields in the same order: id, zoneId, a presence flag followed by interval,
 * then carClassIds.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kr.mellevo.protocol.Interval
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
/**
 * 마커 획득 요청
 *
 * @property zoneId 존 id
 * @property interval 기간 파라미터
 * @property carClassIds 차급 id 목록
 */
data class GetMarkerParams(
    val id: String? = null,
    val zoneId: String? = null,
    val interval: Interval? = null,
    val carClassIds: List<String>? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(zoneId)
        // The int flag lets the reader tell a null interval from a written one: 1 means an
        // Interval follows, and 0 means nothing more is written for it.
        if (interval != null) {
            dest.writeInt(1)
            interval.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
        dest.writeStringList(carClassIds)
    }

    class Creator : Parcelable.Creator<GetMarkerParams> {
        override fun createFromParcel(parcel: Parcel): GetMarkerParams {
            // Values are read by position in exactly the order writeToParcel wrote them, so
            // reordering either side shifts every later field.
            return GetMarkerParams(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcelableCreator<Interval>().createFromParcel(parcel) else null,
                parcel.createStringArrayList()
            )
        }

        override fun newArray(size: Int): Array<GetMarkerParams?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GetMarkerParams> = Creator()
    }
}
