/*
 * Holds one car rental screen's state, readable as JSON by Moshi and kotlinx.serialization and
 * passed between Android components as a Parcelable. Parcels are read back only by position, so
 * writeToParcel and createFromParcel must keep the same field order and encoding.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable

import com.squareup.moshi.JsonClass

import java.util.ArrayList

import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable

import kr.mellevo.protocol.server.driving.CarRentalProgress

import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class CarRentalView(
    val carRental: CarRentalCompact? = null,
    val title: String,
    val tasks: List<CarRentalTask>? = null,
    val carTask: CarRentalTask? = null,
    val progress: CarRentalProgress,
    val smartKeyAvailable: Boolean,
    val expiresAt: Long,
    val powerSourceLevelWarning: PowerSourceLevelWarning? = null
) : Parcelable {

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CarRentalView> = object : Parcelable.Creator<CarRentalView> {
      // Reads fields in exactly the order writeToParcel writes them, so one missing flag shifts
      // every later read; a null title or progress string throws on !!.
      override fun createFromParcel(source: Parcel): CarRentalView = CarRentalView(
          source.run { if (readInt() != 0) parcelableCreator<CarRentalCompact>().createFromParcel(source) else null },
          source.readString()!!,
          source.run { if (readInt() != 0) ArrayList<CarRentalTask>().apply { repeat(readInt()) { add(CarRentalTask.CREATOR.createFromParcel(source)) } } else null },
          source.run { if (readInt() != 0) CarRentalTask.CREATOR.createFromParcel(source) else null },
          CarRentalProgress.valueOf(source.readString()!!),
          source.readInt() != 0,
          source.readLong(),
          source.run { if (readInt() != 0) parcelableCreator<PowerSourceLevelWarning>().createFromParcel(source) else null }
      )

      override fun newArray(size: Int): Array<CarRentalView?> = arrayOfNulls(size)
    }
  }

  override fun describeContents(): Int = 0

  override fun writeToParcel(dest: Parcel, flags: Int) {
    // Each nullable object is written as a 1 flag and then its data, or as a lone 0, and the
    // reader checks that flag first.
    carRental?.let {
      dest.writeInt(1)
      it.writeToParcel(dest, 0)
    } ?: dest.writeInt(0)
    dest.writeString(title)
    // Two tasks write 1, 2, task, task; a null list writes only 0, so it reads back as null, not
    // empty.
    tasks?.let {
      dest.writeInt(1)
      dest.writeInt(it.size)
      it.forEach { it.writeToParcel(dest, 0) }
    } ?: dest.writeInt(0)
    carTask?.let {
      dest.writeInt(1)
      it.writeToParcel(dest, 0)
    } ?: dest.writeInt(0)
    // Progress is stored by name, so reading a name that valueOf does not know throws.
    dest.writeString(progress.name)
    dest.writeInt((if (smartKeyAvailable) 1 else 0))
    dest.writeLong(expiresAt)
    powerSourceLevelWarning?.let {
      dest.writeInt(1)
      it.writeToParcel(dest, 0)
    } ?: dest.writeInt(0)
  }
}
