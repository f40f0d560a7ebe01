/*
 * Holds one ordered product with its type, name and price. It parcels the type as its constant
 * name, followed by the name and the price, and the Creator reads them back in that same order.
 */
package kr.mellevo.protocol.server.subscription

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
data class ProductOrder(
    val type: ProductType,
    val name: String,
    val price: Int
) : Parcelable {

  override fun describeContents() = 0

  override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
    writeString(type.name)
    writeString(name)
    writeInt(price)
  }

  class Creator : Parcelable.Creator<ProductOrder> {
    /**
     * ProductType.valueOf throws on an unknown name, and the !! throws if a string was written as
     * null.
     */
    override fun createFromParcel(dest: Parcel) = ProductOrder(ProductType.valueOf(dest.readString()!!), dest.readString()!!, dest.readInt())

    override fun newArray(size: Int): Array<ProductOrder?> = arrayOfNulls(size)
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ProductOrder> = Creator()
  }
}
