package server

import java.net.HttpURLConnection
import java.net.URL
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class OwnerApiServerTest {
    private val server = OwnerApiServer().start()

    @After
    fun stop() = server.stop()

    private fun post(path: String, body: String, token: String?): Pair<Int, String> {
        val connection = URL("${server.baseUrl}/v1/$path").openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        token?.let { connection.setRequestProperty("Authorization", "Bearer Owner $it") }
        connection.outputStream.use { it.write(body.toByteArray()) }
        val stream = if (connection.responseCode < 400) connection.inputStream else connection.errorStream
        return connection.responseCode to stream.readBytes().toString(Charsets.UTF_8)
    }

    @Test
    fun createdOwnerReservationsShowInAllocations() {
        val owner = server.state.addOwner("Kim", "kim@example.com", "010-0000-0000")
        server.state.addSession("token-1", owner)
        val car = server.state.addCar(owner, "Avante", "12가3456")

        val created = post("Owner/CreateReservations",
            """{"carId":"${car.id}","intervals":[{"startAt":1000,"endAt":2000}]}""", "token-1")
        val allocations = post("Owner/GetCarAllocations", """{"carId":"${car.id}"}""", "token-1")
        val overlapping = post("Owner/CreateReservations",
            """{"carId":"${car.id}","intervals":[{"startAt":1500,"endAt":2500}]}""", "token-1")

        assertEquals(200, created.first)
        assertTrue(allocations.second, allocations.second.contains(
            """"type":"OWNER_RESERVATION_TYPE","interval":{"startAt":1000,"endAt":2000}"""))
        assertEquals(400, overlapping.first)
        assertTrue(overlapping.second.contains(""""code":"RESERVATION_ALREADY_EXIST""""))
    }

    @Test
    fun sessionErrors() {
        val owner = server.state.addOwner("Lee", "lee@example.com", "010-1111-1111")
        server.state.addSession("old", owner, expiresAt = 0)

        val none = post("Owner/GetPreference", "{}", null)
        val expired = post("Owner/GetPreference", "{}", "old")

        assertEquals(401, none.first)
        assertTrue(none.second.contains(""""code":"AUTHORIZATION_REQUIRED""""))
        assertTrue(expired.second.contains(""""code":"TOKEN_EXPIRED""""))
    }
}
