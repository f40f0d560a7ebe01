/*
 * Carries an empty request for the migration availability check; it has no fields but can still
 * travel as JSON and inside a Parcel.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
class CheckMigrationAvailabilityParams : Parcelable {

  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    // A single 1 marks a present object; createFromParcel reads it back and returns null when it
    // reads 0 instead.
    parcel.writeInt(1)
  }

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<CheckMigrationAvailabilityParams> = object : Parcelable.Creator<CheckMigrationAvailabilityParams> {

      override fun createFromParcel(parcel: Parcel): CheckMigrationAvailabilityParams? {
        return if (parcel.readInt() != 0) CheckMigrationAvailabilityParams() else null
      }

      override fun newArray(size: Int): Array<CheckMigrationAvailabilityParams?> {
        return arrayOfNulls(size)
      }
    }
  }
}
