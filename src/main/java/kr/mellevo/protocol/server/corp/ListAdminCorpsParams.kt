/*
 * A parameter type with no fields, parceled as a single int flag. writeToParcel always writes 1.
 * CREATOR reads that flag back and returns null when it is 0, otherwise a new instance.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
public class ListAdminCorpsParams() : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeInt(1)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<ListAdminCorpsParams> = object :
        Parcelable.Creator<ListAdminCorpsParams> {
      override fun createFromParcel(parcel: Parcel): ListAdminCorpsParams? = with(parcel) {
        // The int consumed here is the flag written by writeToParcel, so both sides must keep to
        // this one-int layout.
        if (readInt() == 0) {
          null
        } else {
           ListAdminCorpsParams()
        }
      }

      override fun newArray(size: Int): Array<ListAdminCorpsParams?> = arrayOfNulls(size)
    }
  }
}
