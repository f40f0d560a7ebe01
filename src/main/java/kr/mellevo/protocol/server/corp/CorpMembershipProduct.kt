/*
 * Holds one membership product and lets it travel as JSON, through kotlinx serialization, or
 * inside an Android Parcel. The parcel form writes the nine properties in declaration order, and
 * CREATOR reads them back in that same order, so a change to one side must be mirrored on the
 * other.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlin.jvm.JvmField
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@KeepClassMembers
@Serializable
data class CorpMembershipProduct(
    val id: String,
    val productName: String,
    val tagName: String,
    val summary: String,
    val description: String,
    val amount: Int,
    val isShow: Boolean,
    val viewOrder: Int,
    val state: State
) : Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(id)
    parcel.writeString(productName)
    parcel.writeString(tagName)
    parcel.writeString(summary)
    parcel.writeString(description)
    parcel.writeInt(amount)
    // isShow travels as the int 1 or 0, and reading treats any nonzero value as true.
    parcel.writeInt(if (isShow) 1 else 0)
    parcel.writeInt(viewOrder)
    // The enum is stored by its constant name, so valueOf in CREATOR throws
    // IllegalArgumentException for a name that State does not declare.
    parcel.writeString(state.name)
  }

  companion object {
    @JvmField
    val CREATOR = object : Parcelable.Creator<CorpMembershipProduct> {
      // Each readString()!! throws if the parcel holds a null string at that position.
      override fun createFromParcel(parcel: Parcel) = CorpMembershipProduct(
          id = parcel.readString()!!,
          productName = parcel.readString()!!,
          tagName = parcel.readString()!!,
          summary = parcel.readString()!!,
          description = parcel.readString()!!,
          amount = parcel.readInt(),
          isShow = parcel.readInt() != 0,
          viewOrder = parcel.readInt(),
          state = State.valueOf(parcel.readString()!!)
      )

      override fun newArray(size: Int) = arrayOfNulls<CorpMembershipProduct?>(size)
    }
  }


  @KeepClassMembers
  enum class State {
    @app.annotations.MemberAnnotation UNKNOWN_STATE,
    ACTIVE,
    INACTIVE,
    READY
  }
}
