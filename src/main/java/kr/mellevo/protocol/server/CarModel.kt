/*
 * Holds a car model name with an optional list of CarClassCompact entries and implements
 * Parcelable by hand. writeToParcel and Creator.createFromParcel must use the same field order: a
 * string, a presence flag, then the size and the items.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers

/**
 * carModel 정보
 * carModel : 적용된 모델명
 * carClasses : 해당 모델명의 carClass 리스트
 */
data class CarModel(
    val carModel: String,
    val carClasses: List<CarClassCompact>? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(carModel)
        val carClasses = this.carClasses
        if (carClasses != null) {
            // The flag followed by the size lets an empty list survive a round trip. An empty list
            // writes 1 and 0 and reads back as an empty list, while null writes only 0.
            parcel.writeInt(1)
            parcel.writeInt(carClasses.size)
            for (carClassesItem: CarClassCompact in carClasses) {
                carClassesItem.writeToParcel(parcel, 0)
            }

        } else {
            parcel.writeInt(0)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CarModel> {
        override fun createFromParcel(`in`: Parcel): CarModel {
            var carClasses: ArrayList<CarClassCompact>? = null
            val carModel = `in`.readString()
                    if (`in`.readInt() != 0) {
                        var carClassesSize = `in`.readInt()
                        carClasses = ArrayList(carClassesSize)
                        while (carClassesSize != 0) {
                            carClasses.add(parcelableCreator<CarClassCompact>().createFromParcel(`in`))
                            --carClassesSize
                        }
                    }
            // carModel!! throws if the parcel held a null string, because the property is
            // non-nullable.
            return CarModel(
                    carModel = carModel!!,
                    carClasses = carClasses)
        }

        override fun newArray(size: Int): Array<CarModel?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CarModel> = Creator()
    }
}
