/*
 * Holds a rental discount's type plus up to three optional option objects and carries it through
 * Android parcels. writeToParcel writes the type, then each optional value behind a presence flag,
 * and Creator reads them back in that same order.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class RentalDiscountOption(
    val type: DiscountType,
    val coupon: CouponDiscountOption? = null,
    val sktMembership: SktMembershipDiscountOption? = null,
    val credit: CreditDiscountOption? = null,
) : Parcelable {

  override fun describeContents(): Int {
    return 0
  }

  override fun writeToParcel(
      dest: Parcel,
      flags: Int,
  ) {
    // The type is stored by its enum name; createFromParcel passes it to DiscountType.valueOf,
    // which throws if no constant has that name.
    dest.writeString(this.type.name)
    // Each optional field is preceded by a presence flag (1 = present, 0 = absent).
    val coupon = this.coupon
    if (coupon != null) {
      dest.writeInt(1)
      coupon.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
    val sktMembership = this.sktMembership
    if (sktMembership != null) {
      dest.writeInt(1)
      sktMembership.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
    val credit = this.credit
    if (credit != null) {
      dest.writeInt(1)
      credit.writeToParcel(dest, 0)
    } else {
      dest.writeInt(0)
    }
  }

  class Creator : Parcelable.Creator<RentalDiscountOption> {
    /**
     * Each takeIf reads the presence flag before the nested creator runs, so the read order must
     * mirror writeToParcel exactly or later fields misalign.
     */
    override fun createFromParcel(source: Parcel): RentalDiscountOption {
      return RentalDiscountOption(
          type = source.readString()!!.let(DiscountType::valueOf),
          coupon = source.takeIf { it.readInt() != 0 }?.let(CouponDiscountOption.CREATOR::createFromParcel),
          sktMembership = source.takeIf { it.readInt() != 0 }?.let(SktMembershipDiscountOption.CREATOR::createFromParcel),
          credit = source.takeIf { it.readInt() != 0 }?.let(CreditDiscountOption.CREATOR::createFromParcel),
      )
    }

    override fun newArray(size: Int): Array<RentalDiscountOption?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<RentalDiscountOption> = Creator()
  }
}
