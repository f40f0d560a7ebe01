/*
 * Carries a date range, an optional corp and an optional reservation list, and moves them through
 * JSON and Android parcels. writeToParcel writes the fields in a fixed order, with each nullable
 * field behind a 1 or 0 flag. Creator.createFromParcel reads them back in that same order, so the
 * two methods must change together.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import proguard.annotation.KeepClassMembers

@JsonClass(generateAdapter = true)
@Serializable
@KeepClassMembers
public data class GetCorpFmsExcelDataResult(
  public val startDate: String,
  public val endDate: String,
  public val corp: kr.mellevo.protocol.server.corp.DuplicatedCorp? = null,
  public val corpReservations: List<kr.mellevo.protocol.server.corp.CorpReservation>? = null
) : Parcelable {
  override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(startDate)
      parcel.writeString(endDate)
      // A leading 1 or 0 marks whether the nullable value follows
      if (corp != null) {
          parcel.writeInt(1)
          corp.writeToParcel(parcel, 0)
      } else {
          parcel.writeInt(0)
      }
      if (corpReservations != null) {
          parcel.writeInt(1)
          // The list is written as flag, then size, then each reservation, so the reader knows how
          // many items to take.
          parcel.writeInt(corpReservations.size)
          for (reservation in corpReservations) {
              reservation.writeToParcel(parcel, 0)
          }
      } else {
          parcel.writeInt(0)
      }
  }

  override fun describeContents() = 0

  public class Creator : Parcelable.Creator<GetCorpFmsExcelDataResult> {
      /**
       * Reads fields in the order writeToParcel wrote them; a null date string makes the !! throw.
       */
      override fun createFromParcel(_in: Parcel) = GetCorpFmsExcelDataResult(
          _in.readString()!!,
          _in.readString()!!,
          if (_in.readInt() != 0) kr.mellevo.protocol.server.corp.DuplicatedCorp.CREATOR.createFromParcel(_in) else null,
          if (_in.readInt() != 0) List(_in.readInt()) {
              parcelableCreator<kr.mellevo.protocol.server.corp.CorpReservation>().createFromParcel(_in)
          } else null
      )

      override fun newArray(size: Int): Array<GetCorpFmsExcelDataResult?> = arrayOfNulls(size)
  }

  public companion object {
      @JvmField
      public val CREATOR: Parcelable.Creator<GetCorpFmsExcelDataResult> = Creator()
  }
}
