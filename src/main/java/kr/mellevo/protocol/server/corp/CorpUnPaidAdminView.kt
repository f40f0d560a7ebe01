/*
 * Carries an unpaid corporate charge for an admin view and converts it to and from JSON, kotlinx
 * serialization and Android Parcels. writeToParcel writes fields in a fixed order, and
 * Creator.createFromParcel must read them back in that same order, so any field change means
 * editing both methods together.
 */
package kr.mellevo.protocol.server.corp

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.parcelableCreator
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.server.CarRentalCompact
import kr.mellevo.protocol.server.PaymentCard
import proguard.annotation.KeepClassMembers

/**
 * Only serviceType and amount are required; the other four parts default to null, so callers and
 * JSON may omit any of them.
 */
@KeepClassMembers
@Serializable
@JsonClass(generateAdapter = true)
data class CorpUnPaidAdminView(
    val serviceType: ServiceType,
    val amount: Int,
    val card: PaymentCard? = null,
    val deferredInvoice: DeferredInvoice? = null,
    val carRental: CarRentalCompact? = null,
    val listCorpGroups: List<CorpGroup>? = null
) : Parcelable {

    @KeepClassMembers
    enum class ServiceType {
        @app.annotations.MemberAnnotation
        CAR_RENTAL,
        DEFERRED,
        MEMBERSHIP,
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The enum is stored by name, not ordinal, so reordering ServiceType entries keeps parcels
        // readable, while renaming one makes valueOf throw when reading.
        parcel.writeString(serviceType.name)
        parcel.writeInt(amount)
        // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
        if (card != null) {
            parcel.writeInt(1)
            card.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (deferredInvoice != null) {
            parcel.writeInt(1)
            deferredInvoice.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (carRental != null) {
            parcel.writeInt(1)
            carRental.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (listCorpGroups != null) {
            parcel.writeInt(1)
            // The list goes out as a count and then that many groups, so two groups write 1, 2,
            // group, group; an empty list writes 1, 0 and reads back as empty rather than null.
            parcel.writeInt(listCorpGroups.size)
            for (group in listCorpGroups) {
                group.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<CorpUnPaidAdminView> {
        override fun createFromParcel(parcel: Parcel): CorpUnPaidAdminView {
            // A null service name fails the non-null assertion, and an unknown name makes valueOf
            // throw IllegalArgumentException.
            return CorpUnPaidAdminView(
                ServiceType.valueOf(parcel.readString()!!),
                parcel.readInt(),
                if (parcel.readInt() != 0) PaymentCard.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) DeferredInvoice.CREATOR.createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) parcelableCreator<CarRentalCompact>().createFromParcel(parcel) else null,
                if (parcel.readInt() != 0) {
                    val size: Int = parcel.readInt()
                    val protocols: ArrayList<CorpGroup> = ArrayList(size)
                    for (i in 0 until size) {
                        protocols.add(CorpGroup.CREATOR.createFromParcel(parcel))
                    }
                    protocols
                } else null
            )
        }

        override fun newArray(size: Int): Array<CorpUnPaidAdminView?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CorpUnPaidAdminView> = Creator()
    }
}
