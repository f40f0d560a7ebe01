/*
 * Tests the two kinds of car Bluetooth remote, CSA and STS, against fake cars from CarBleDevice.
 * Both are built from a command list that the server returns for "rental-1", and each uses its own
 * reply framing. connect creates a remote with fakes for the adapter state, ping, state reports
 * and command issuing, then starts it. send builds the request for a command type and blocks for
 * the reply. tearDown destroys every remote that was created.
 */
package kr.mellevo.common.network.bluetooth

import app.bluetooth.remote.CarErrorCode
import app.core.di.AppModule
import app.errors.Singleton
import app.lifecycle.component.ConnectionComponent
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import dagger.Lazy
import device.CarBleDevice
import io.reactivex.Flowable
import io.reactivex.Observable
import io.reactivex.Single
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kr.mellevo.common.network.bluetooth.model.BluetoothReadTimeoutException
import kr.mellevo.common.network.bluetooth.model.BluetoothRequestFailException
import kr.mellevo.common.network.bluetooth.remote.BluetoothRemoteSts
import kr.mellevo.protocol.server.bluetooth.BluetoothCommand
import kr.mellevo.protocol.server.bluetooth.BluetoothCommand.Type
import kr.mellevo.protocol.server.bluetooth.BluetoothDevice
import kr.mellevo.protocol.server.bluetooth.GetBluetoothCommandsResult
import kr.mellevo.protocol.server.bluetooth.createRemoteSpec
import kr.mellevo.protocol.server.bluetooth.createRequestParams
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class BluetoothRemoteTest {

    /**
     * Every command message is its type name plus ":rental-1", so the fake car can recognise the
     * commands it knows.
     */
    private val known = listOf(Type.PING, Type.LOCK_DOOR, Type.UNLOCK_DOOR, Type.GET_STATUS).map { BluetoothCommand(it, "${it.name}:rental-1", 0L) }
    // The server's list also names a horn message that this car's box does not take.
    private val commands = known + BluetoothCommand(Type.HORN_ON, "HORN_ON:expired", 0L)
    private val service = UUID.fromString("0000fff0-0000-1000-8000-00805f9b34fb")
    private val requestChar = UUID.fromString("0000fff1-0000-1000-8000-00805f9b34fb")
    private val responseChar = UUID.fromString("0000fff2-0000-1000-8000-00805f9b34fb")
    /**
     * The CSA device carries only an ID. The STS device also carries its service and its request
     * and response characteristic UUIDs.
     */
    private val csa = GetBluetoothCommandsResult(BluetoothDevice("", "", csa = BluetoothDevice.CsaBluetoothDevice("CAR-1")), commands)
    private val sts = GetBluetoothCommandsResult(BluetoothDevice("", "", sts = BluetoothDevice.StsBluetoothDevice("CAR-2", service.toString(), requestChar.toString(), responseChar.toString())), commands)
    /**
     * reportState may run on Bluetooth threads, so the reports are kept in a thread-safe list.
     */
    private val reports = CopyOnWriteArrayList<String?>()
    private val remotes = mutableListOf<ConnectionComponent>()

    /**
     * The !! fails if the result cannot make a remote spec. The first known command, PING, serves
     * as the ping message, and every report is recorded in reports.
     */
    private fun connect(result: GetBluetoothCommandsResult, device: RxBleDevice) = result.createRemoteSpec("rental-1")!!.createBluetoothRemote(
        device = device,
        localState = Flowable.just(RxBleClient.State.READY),
        logErrorFunctions = Lazy { AppModule(RuntimeEnvironment.getApplication()).provideLogErrorFunctions() },
        preparePingCommand = { Single.just(known[0].message) },
        reportState = { _, message -> Single.fromCallable { reports.add(message); Singleton } },
        issueCommands = { Single.just(Singleton) }
    ).also { remotes += it; it.onCreate() }

    /**
     * blockingGet throws the remote's error, such as a failed request or a read timeout, into the
     * test.
     */
    private fun ConnectionComponent.send(result: GetBluetoothCommandsResult, type: Type) = request(result.createRequestParams(type)!!).blockingGet().message

    @After
    fun tearDown() = remotes.forEach { it.onDestroy() }

    @Test
    fun csaRemoteConnectsPingsAndUnlocksTheCar() {
        val car = CarBleDevice.csa("CAR-1", known)
        val remote = connect(csa, car)

        assertEquals("DGP: \$PONG\r\n\u0000", remote.send(csa, Type.PING))
        assertEquals("DGP: OK\r\n\u0000", remote.send(csa, Type.UNLOCK_DOOR))
        // The fake car's state shows that the unlock really reached it.
        assertFalse(car.locked)
    }

    @Test
    fun repliesAreFramedAndARejectedCommandFailsTheRequest() {
        // STS: the keep-alive ping goes out once the response channel is up; answers come as \r\n
        // lines over 20-byte notifications; a report is also reported.
        val car = CarBleDevice.sts("CAR-2", service, requestChar, responseChar, known)
        val stsRemote = connect(sts, car)
        // Polls every 10 ms until the car has received something. After 3 seconds the timeout
        // fails the test.
        Observable.interval(10, TimeUnit.MILLISECONDS).filter { car.received.isNotEmpty() }.timeout(3, TimeUnit.SECONDS).blockingFirst()
        assertEquals(known[0].message, car.received[0])
        assertEquals("OK\r\n", stsRemote.send(sts, Type.LOCK_DOOR))
        assertEquals("REPORT_DOOR=LOCKED,HAZARD=OFF\r\n", stsRemote.send(sts, Type.GET_STATUS))
        assertTrue(reports.contains("REPORT_DOOR=LOCKED,HAZARD=OFF\r\n"))
        // HORN_ON is not among the car's known commands, so it answers ERROR, and the exception
        // keeps that reply.
        val stsFail = assertThrows(BluetoothRequestFailException::class.java) { stsRemote.send(sts, Type.HORN_ON) }
        assertEquals("ERROR\r\n", stsFail.bluetoothResponse.message)

        // CSA: answers end with \r\n\u0000; a status answer spans notifications.
        val csaRemote = connect(csa, CarBleDevice.csa("CAR-1", known))
        assertEquals("DGP: OK DOOR=LOCKED,HAZARD=OFF\r\n\u0000", csaRemote.send(csa, Type.GET_STATUS))
        val csaFail = assertThrows(BluetoothRequestFailException::class.java) { csaRemote.send(csa, Type.HORN_ON) }
        assertEquals("DGP: ERROR\r\n\u0000", csaFail.bluetoothResponse.message)
        // A rejected CSA command maps to FAIL_CAR_CONTROL.
        assertEquals(CarErrorCode.FAIL_CAR_CONTROL, csaFail.code)
    }

    @Test
    fun twoStsLinesInOneNotificationAreBothRead() {
        // A box may send an answer and a report line in one notification.
        val remote = connect(sts, CarBleDevice.sts("CAR-2", service, requestChar, responseChar, known)) as BluetoothRemoteSts
        val notification = Flowable.just("OK\r\nREPORT_DOOR=LOCKED,HAZARD=OFF\r\n".toByteArray())

        // The single notification is split at each "\r\n", and each line keeps its delimiter,
        // giving two responses.
        val lines = with(remote) { notification.scanResponses(0L, "\r\n".toByteArray()) }.map { it.message }.toList().blockingGet()
        assertEquals(listOf("OK\r\n", "REPORT_DOOR=LOCKED,HAZARD=OFF\r\n"), lines)
    }

    @Test
    fun aCarThatDoesNotAnswerTimesOutTheRead() {
        // With answering off, the fake car stays silent.
        val remote = connect(csa, CarBleDevice.csa("CAR-1", known).apply { answering = false })

        // No reply comes, so the read fails with a timeout carrying READ_TIMEOUT.
        val error = assertThrows(BluetoothReadTimeoutException::class.java) { remote.send(csa, Type.LOCK_DOOR) }
        assertEquals(CarErrorCode.READ_TIMEOUT, error.code)
    }
}
