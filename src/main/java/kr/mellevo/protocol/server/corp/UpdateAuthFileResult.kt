/*
 * Field-less result type that can cross a Parcel boundary. It writes one int marker on the way
 * out, and its nested Creator, published as CREATOR, rebuilds a new empty instance from that
 * marker.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
public class UpdateAuthFileResult() : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int): Unit {
    // Presence flag read back by Creator
    parcel.writeInt(1)
  }

  public class Creator : Parcelable.Creator<UpdateAuthFileResult> {
    /**
     * A marker of 0 gives null. Any other marker, such as the 1 written by writeToParcel, gives a
     * new UpdateAuthFileResult.
     */
    override fun createFromParcel(parcel: Parcel): UpdateAuthFileResult? = when(parcel.readInt()) {
      0 -> null
      else -> UpdateAuthFileResult()
    }

    override fun newArray(size: Int): Array<UpdateAuthFileResult?> = arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<UpdateAuthFileResult> = Creator()
  }
}
