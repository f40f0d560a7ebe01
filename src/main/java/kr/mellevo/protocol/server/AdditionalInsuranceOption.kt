/*
 * Data model for an additional insurance option: a required type, plus optional axa and discount
 * details that default to null. It can be carried as JSON or through Android Parcels.
 * writeToParcel and Creator must keep the same layout: the type's enum name, then for each
 * optional field an int flag (1 present, 0 absent) followed by its contents only when the flag is
 * 1.
 */
package kr.mellevo.protocol.server

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@KeepClassMembers
@JsonClass(generateAdapter = true)
@Serializable
public data class AdditionalInsuranceOption(
  public val type: AdditionalInsuranceOptionType,
  public val axa: AxaDriverInsuranceOption? = null,
  public val discount: DiscountInsuranceOption? = null
) : Parcelable {
  public override fun describeContents(): Int {
    return 0
  }

  public override fun writeToParcel(parcel: Parcel, flags: Int) {
    // The enum is stored by name and read back with valueOf, which throws IllegalArgumentException
    // for a name the enum does not contain.
    parcel.writeString(type.name)
    val axa = this.axa
    if (axa != null) {
      parcel.writeInt(1)
      axa.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
    val discount = this.discount
    if (discount != null) {
      parcel.writeInt(1)
      discount.writeToParcel(parcel, 0)
    } else {
      parcel.writeInt(0)
    }
  }

  public class Creator : Parcelable.Creator<AdditionalInsuranceOption> {
    public override fun createFromParcel(source: Parcel): AdditionalInsuranceOption =
        with(source) {
          // Reads must follow writeToParcel's order exactly; a flag of 0 yields null and reads no
          // nested data.
          AdditionalInsuranceOption(
              type = AdditionalInsuranceOptionType.valueOf(readString()!!),
              axa = if (readInt() != 0) parcelableCreator<AxaDriverInsuranceOption>().createFromParcel(this) else null,
              discount = if (readInt() != 0) DiscountInsuranceOption.CREATOR.createFromParcel(this) else null,
          )
        }

    public override fun newArray(size: Int): Array<AdditionalInsuranceOption?> =
        arrayOfNulls(size)
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<AdditionalInsuranceOption> = Creator()
  }
}
