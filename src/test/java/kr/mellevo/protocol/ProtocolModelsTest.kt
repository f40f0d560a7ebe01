package kr.mellevo.protocol

import android.os.Parcel
import kotlinx.parcelize.parcelableCreator
import kr.mellevo.pairing.owner.di.DaggerAppComponent
import kr.mellevo.protocol.server.Member
import kr.mellevo.protocol.server.MemberType
import kr.mellevo.protocol.server.license.DriverLicense
import kr.mellevo.protocol.server.license.DriverLicenseState
import kr.mellevo.protocol.server.license.DriverLicenseType
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import start.Host

@RunWith(RobolectricTestRunner::class)
class ProtocolModelsTest {
    private val member = Member(
        userId = "user-1", name = "Kim", profileImageUrl = StringValue("https://example.com/kim.png"),
        phoneNumber = "010-0000-0000", memberType = MemberType.INDIVIDUAL, id = "member-1", email = "kim@example.com",
        driverLicense = DriverLicense(DriverLicenseState.APPROVED, DriverLicenseType.CLASS_1_REGULAR, "11-22-333333-44", "2020-01-01", "2030-01-01"),
    )

    // The Moshi that app.core.di.AppModule provides, as OwnerApplication's graph holds it.
    @Test
    fun memberGoesThroughTheAppsMoshiAndAnUnknownEnumNameReadsAsItsFallback() {
        val adapter = (Host.application.appComponent as DaggerAppComponent).moshiProvider.get().adapter(Member::class.java)
        val json = adapter.toJson(member)

        assertTrue(adapter.toString(), adapter.toString().contains("GeneratedJsonAdapter(Member)"))
        assertTrue(json, json.contains("\"licenseState\":\"APPROVED\""))
        assertEquals(member, adapter.fromJson(json))
        assertEquals(MemberType.UNKNOWN_MEMBER_TYPE, adapter.fromJson(json.replace("INDIVIDUAL", "NEW_MEMBER_TYPE"))!!.memberType)
    }

    @Test
    fun memberSurvivesAParcel() {
        val parcel = Parcel.obtain()
        member.writeToParcel(parcel, 0)
        parcel.setDataPosition(0)

        assertEquals(member, parcelableCreator<Member>().createFromParcel(parcel))
        parcel.recycle()
    }
}
