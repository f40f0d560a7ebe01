/*
 * Immutable expenditure line that pairs a category from the nested Type enum with a name, an
 * integer amount and an optional description, parcelable and serializable through Moshi and
 * kotlinx.
 */
package kr.mellevo.protocol.pairing

import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlinx.android.parcel.Parcelize
import kotlinx.serialization.Serializable
import kr.mellevo.protocol.StringValue
import proguard.annotation.KeepClassMembers

@Parcelize
@Serializable
@KeepClassMembers
@JsonClass(generateAdapter = true)
data class ExpenditureItem(val type: Type, val name: String, val amount: Int, val description: StringValue? = null) : Parcelable {

    @KeepClassMembers
    enum class Type {
        @app.annotations.MemberAnnotation
        UNKNOWN_TYPE,

        PAIRING_SERVICE_FEE,

        // 차주 임대료
        OWNER_RENTAL_FEE,

        // Admin 인출
        ADMIN_WITHDRAWAL,

        INVOICE_ITEM_WITHDRAWAL
    }
}
