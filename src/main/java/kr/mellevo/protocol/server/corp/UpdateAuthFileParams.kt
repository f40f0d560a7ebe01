/*
 * Request payload that holds one non-null fileKey string and can be handled by Moshi,
 * kotlinx.serialization and Android Parcels. writeToParcel writes only the key, and the nested
 * Creator, exposed as CREATOR, reads it back from that same position.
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
public data class UpdateAuthFileParams(
  public val fileKey: String
) : Parcelable {
  override fun describeContents(): Int = 0

  override fun writeToParcel(parcel: Parcel, flags: Int): Unit {
    parcel.writeString(fileKey)
  }

  public class Creator : Parcelable.Creator<UpdateAuthFileParams> {
    /**
     * The !! makes a null string read from the parcel throw NullPointerException instead of
     * producing params with a null key.
     */
    override fun createFromParcel(parcel: Parcel): UpdateAuthFileParams = UpdateAuthFileParams(
      fileKey = parcel.readString()!!
    )

    override fun newArray(size: Int): Array<UpdateAuthFileParams?> = arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<UpdateAuthFileParams> = Creator()
  }
}
