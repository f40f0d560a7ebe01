/*
 * Wraps the optional Corp from a migration so it can travel as JSON or in a Parcel; corp defaults
 * to null when it is not supplied.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@Serializable
@JsonClass(generateAdapter = true)
@KeepClassMembers
data class SimpleMigrateCorpResult(
    val corp: Corp? = null
) : Parcelable {

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    if (corp != null) {
      // A flag of 1 comes before the Corp's own fields, and a flag of 0 alone stands for null, so
      // the reader knows whether Corp data follows.
      parcel.writeInt(1)
      corp.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }

  override fun describeContents(): Int {
    return 0
  }

  class Creator : Parcelable.Creator<SimpleMigrateCorpResult> {
    override fun createFromParcel(parcel: Parcel): SimpleMigrateCorpResult {
      return SimpleMigrateCorpResult(
          if (parcel.readInt() != 0) {
            Corp.CREATOR.createFromParcel(parcel)
          } else {
            null
          })
    }

    override fun newArray(size: Int): Array<SimpleMigrateCorpResult?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<SimpleMigrateCorpResult> = Creator()
  }
}
