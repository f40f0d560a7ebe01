/*
 * Describes a car allocation by id, reference id, allocation type and optional interval, for
 * kotlinx serialization, Moshi and Parcel. The Parcel layout is id, refId, type name, then a 0/1
 * flag that comes before the interval. The constructor reads these values in exactly that order.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kr.mellevo.protocol.Interval
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class CarAllocation(
  val id: String,
  val refId: String,
  val type: Type,
  val interval: Interval? = null
) : Parcelable {
  /**
   * readString()!! throws if a string is missing, and Type.valueOf throws IllegalArgumentException
   * for a name not in Type.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString()!!,
    Type.valueOf(parcel.readString()!!),
    parcel.readInt().let { exists -> if (exists == 0) null else parcelableCreator<Interval>().createFromParcel(parcel) }
  )
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(id)
    dest.writeString(refId)
    // The type is stored by name, so renaming a constant breaks reading parcels written under the
    // old name, while reordering the constants does not.
    dest.writeString(type.name)
    if (interval == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      interval.writeToParcel(dest, 0)
    }
  }

  @KeepClassMembers
  enum class Type {
    @app.annotations.MemberAnnotation
    UNKNOWN_TYPE,
    RESERVATION_CHANGE_TYPE,
    OWNER_RESERVATION_TYPE,
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CarAllocation> = object : Parcelable.Creator<CarAllocation> {
      override fun createFromParcel(parcel: Parcel): CarAllocation = CarAllocation(parcel)
      override fun newArray(size: Int): Array<CarAllocation?> = arrayOfNulls(size)
    }
  }
}
