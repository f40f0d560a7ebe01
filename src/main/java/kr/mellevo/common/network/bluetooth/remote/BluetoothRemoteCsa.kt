/*
 * Runs a Bluetooth LE remote session over one service characteristic: commands are written to it
 * and replies arrive as indications on the same characteristic. Every exchange goes through
 * acquireChannel, including a handshake sent every 15 seconds while connected. acquireChannel
 * hands the work to a flat-mapper together with a fair one-permit semaphore shared by the
 * instance, and with notification-enable and notification-disable descriptor writes. request waits
 * for a live connection and writes the command. It then joins indication chunks into a terminated
 * message and classifies it. Finally it reports the result through reportState and publishes it to
 * lastResponse.
 */
package kr.mellevo.common.network.bluetooth.remote

import dagger.Lazy
import android.bluetooth.BluetoothGattDescriptor
import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.exceptions.BleException
import com.polidea.rxandroidble2.RxBleClient
import com.polidea.rxandroidble2.RxBleDevice
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.Singles
import java.util.UUID
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import kr.mellevo.common.network.bluetooth.model.BluetoothConnectionException
import kr.mellevo.common.network.bluetooth.model.BluetoothIOException
import kr.mellevo.common.network.bluetooth.model.BluetoothInvalidRequestException
import kr.mellevo.common.network.bluetooth.model.BluetoothReadTimeoutException
import kr.mellevo.common.network.bluetooth.model.BluetoothRequestFailException
import kr.mellevo.common.network.bluetooth.model.BluetoothWriteTimeoutException
import kr.mellevo.common.network.bluetooth.model.ScanFilterOption
import kr.mellevo.protocol.server.bluetooth.BluetoothCommand
import app.chat.ui.DebugErrorHandler
import app.rx.timeout.replaceTimeoutException
import app.bluetooth.BluetoothTimeouts
import app.bluetooth.pairing.BaseRemoteSession
import app.bluetooth.pairing.BluetoothCommandEvent
import app.bluetooth.pairing.IsBleExceptionCheck
import app.bluetooth.pairing.IsBleExceptionFilter
import app.bluetooth.pairing.IsBleExceptionPredicate
import app.bluetooth.pairing.LockedTimeoutFlatMapper
import app.bluetooth.pairing.SingleBytesToFlowable
import app.bluetooth.remote.RemoteSpec
import app.errors.ErrorHandler
import app.errors.Singleton
import app.errors.asOptional
import app.timeformat.elapsedMillis
import app.network.request.ResponseTiming
import app.network.request.TimingBase
import app.rx.operators.*
import app.lifecycle.autodispose.untilProcess
import app.lifecycle.component.ConnectionComponent
import app.rx.subscribe.subscribeBy

/**
 * rentalId is the Spec id and is passed to the reportState call in request; handshakeMessage is
 * the payload written on each keep-alive tick.
 */
internal class BluetoothRemoteCsa(
    private val rentalId: String,
    device: RxBleDevice,
    private val handshakeMessage: String,
    logErrorFunctions: Lazy<DebugErrorHandler>,
    localState: Flowable<RxBleClient.State>,
    private val reportState: (String, String?) -> Single<Singleton>
) : BaseRemoteSession(device, logErrorFunctions, localState) {
    // Only one channel may be in use at a time.
    private val channelSemaphore = Semaphore(1, true)

    /**
     * Describes a remote of this kind; createBluetoothRemote builds the session, passing id as
     * rentalId and handShakeMessage as the keep-alive payload, with scan timeouts defaulting to
     * BluetoothTimeouts values.
     */
    data class Spec(
        override val id: String,
        override val scanFilterOption: ScanFilterOption?,

        val handShakeMessage: String,
        override val scanTimeout: Long = BluetoothTimeouts.SCAN_TIMEOUT,
        override val waitScanTimeout: Long = BluetoothTimeouts.WAIT_SCAN_TIMEOUT
    ) : RemoteSpec() {
        override fun createBluetoothRemote(
            device: RxBleDevice,
            localState: Flowable<RxBleClient.State>,
            logErrorFunctions: Lazy<DebugErrorHandler>,
            preparePingCommand: (String) -> Single<String>,
            reportState: (String, String?) -> Single<Singleton>,
            issueCommands: (String) -> Single<Singleton>
        ): ConnectionComponent = BluetoothRemoteCsa(
            id,
            device,
            handShakeMessage,
            logErrorFunctions,
            localState,
            reportState
        )
    }

    /**
     * Each connection state from the base session is emitted first through startWith. Then a
     * ticker with no initial delay, repeating every ALIVE_CONNECTION_INTERVAL (15000 ms), writes
     * the handshake. ignoreElements discards the handshake results, so downstream only ever sees
     * the state while the writes keep running.
     */
    override fun observeConnection(connection: RxBleConnection): Flowable<Singleton> {
        // Periodically sends the handshake message to keep the connection alive.
        return super.observeConnection(connection)
            .flatMap { connectState ->
                Flowable.interval(0L, ALIVE_CONNECTION_INTERVAL, TimeUnit.MILLISECONDS)
                    .flatMapSingle {
                        // Each handshake takes the channel through the same channelSemaphore as
                        // requests rather than writing directly.
                        acquireChannel(
                            connection,
                            SPP_SERVICE_UUID,
                            SPP_DATA_CHAR_UUID
                        ) {
                            // Write errors are retried as Flowables.whenError decides, and any
                            // error that still escapes becomes Singleton, so one failed tick
                            // cannot end the ticker and with it the connection stream.
                            connection.write(handshakeMessage)
                        }.mapIrrelevant()
                            .retryWhen(Flowables.whenError())
                            .onErrorReturnItem(Singleton)
                    }
                    .ignoreElements()
                    .toFlowable<Singleton>()
                    .startWith(connectState)
            }
    }

    override fun RxBleConnection.writeBytes(data: ByteArray): Single<WriteResult> {
        // The timestamp is taken once the write Single succeeds, so it marks the end of the write.
        // Example: a 21-byte payload takes the long-write path, while a 20-byte one uses a single
        // characteristic write.
        val writeResult = (
            // Payloads longer than 20 bytes go through a long write.
            if (data.size > 20) {
                createNewLongWriteBuilder().setCharacteristicUuid(SPP_DATA_CHAR_UUID).setBytes(data).build().firstOrError()
            } else {
                writeCharacteristic(SPP_DATA_CHAR_UUID, data)
            }
        )
            .flatMap {
                Single.just(WriteResult(Long.elapsedMillis(), it))
            }
        // BLE errors become BluetoothIOException, and the write is bounded by
        // BluetoothTimeouts.WRITE_TIMEOUT, failing with BluetoothWriteTimeoutException.
        return writeResult
            .catchError({ it is BleException }, ErrorHandler.fromCatcher { BluetoothIOException(cause = it) }.catcher)
            .timeoutMillis(BluetoothTimeouts.WRITE_TIMEOUT) { BluetoothWriteTimeoutException() }
    }

    /**
     * Runs channelResponseWorkflow with the characteristic's indication stream as its input. The
     * resulting Single is subscribed on the IO scheduler, and timeouts are rewritten by
     * replaceTimeoutException.
     */
    private fun <T : Any> acquireChannel(
        connectState: RxBleConnection,
        service: UUID,
        channelPoint: UUID,
        channelResponseWorkflow: (Flowable<ByteArray>) -> Single<T>
    ): Single<T> {
        // Indications use COMPAT setup mode and LATEST backpressure, so when the consumer lags
        // only the newest chunk is kept.
        val readChannel = connectState.setupIndication(channelPoint, NotificationSetupMode.COMPAT)
            .toFlowable(BackpressureStrategy.LATEST)
            .map(SingleBytesToFlowable)

        val readChannelWithExceptionFilter = readChannel
            .catchErrorPredicate(predicate = ErrorHandler.fromPredicate(IsBleExceptionFilter).predicate)

        // Both descriptor writes target the client characteristic configuration descriptor of the
        // same characteristic. They are only built here and run when the flat-mapper subscribes to
        // them.
        val bleEnable = connectState
            .writeDescriptor(
                service,
                channelPoint,
                CLIENT_CHARACTERISTIC_CONFIG_UUID,
                BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
            )
            .catchErrorPredicate(predicate = ErrorHandler.fromPredicate(IsBleExceptionCheck).predicate)

        val bleDisable = connectState
            .writeDescriptor(
                service,
                channelPoint,
                CLIENT_CHARACTERISTIC_CONFIG_UUID,
                BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE
            )
            .catchErrorPredicate(predicate = ErrorHandler.fromPredicate(IsBleExceptionPredicate).predicate)

        val initRx = Singles.irrelevant()
        // A new lock object and acquired flag are made per call, while the semaphore is the
        // instance-wide one. Separate calls therefore share only channelSemaphore, and the mapper
        // is given CHANNEL_WAIT_TIMEOUT in milliseconds.
        val withBluetoothCharacteristicLockIfReady = LockedTimeoutFlatMapper<Singleton, T>(
            lock = Any(),
            acquired = Ref.BooleanRef().apply { element = false },
            semaphore = channelSemaphore,
            timeout = CHANNEL_WAIT_TIMEOUT,
            timeUnit = TimeUnit.MILLISECONDS,
            items = readChannelWithExceptionFilter,
            beforeAction = bleEnable,
            action = channelResponseWorkflow,
            afterAction = bleDisable
        )
        // Starting from Singles.irrelevant() and flat-mapping defers all the work above until the
        // returned Single is subscribed.
        return initRx.flatMap(withBluetoothCharacteristicLockIfReady)
            .replaceTimeoutException(1707)
            .subscribeOnIo()
    }

    private fun ByteArray.toResponseEntity(elapsedMillis: Long): Response {
        val responseMessage = String(this)
        val responseState = when {
            responseMessage.contains("DGP: \$PING") -> ResponseState.NONE
            responseMessage.contains("DGP: \$PONG") -> ResponseState.COMMAND_SUCCEED
            responseMessage.contains("DGP: OK") -> ResponseState.COMMAND_SUCCEED
            else -> ResponseState.COMMAND_FAILED
        }

        return Response(
            requestSentElapsedMillis = elapsedMillis,
            message = responseMessage,
            responseState = responseState,
            receivedElapsedMillis = Long.elapsedMillis()
        )
    }

    fun Flowable<ByteArray>.getResponse(elapsedMillis: Long): Flowable<out ResponseTiming> {
        // Chunks are joined until a message ends with "\r\n\u0000".
        return this
            .scan(Pair(ByteArray(0), false)) { accumulator, item ->
                val isDone = accumulator.second
                val result = if (isDone) item else accumulator.first + item
                Pair(result, result.takeLast(3) == "\r\n\u0000".toByteArray().toList())
            }.filter { it.second }
            .map { it.first.toResponseEntity(elapsedMillis) }
            .filter { it.responseState != ResponseState.NONE }
            .flatMapSingle {
                // PING replies were dropped above, so reading continues past them. A failed reply
                // becomes BluetoothRequestFailException carrying the response, and the whole read
                // is bounded by BluetoothTimeouts.READ_TIMEOUT.
                if (it.responseState == ResponseState.COMMAND_SUCCEED) {
                    Single.just(it)
                } else {
                    Single.error(BluetoothRequestFailException(it))
                }
            }
            .timeoutMillis(BluetoothTimeouts.READ_TIMEOUT) { BluetoothReadTimeoutException() }
    }

    /**
     * Pairs the first defined connection with the request, which must be a BluetoothCommandEvent
     * or fails with BluetoothInvalidRequestException. If the pair is not ready within
     * REQUEST_TIMEOUT_MILLIS (7000 ms), the call fails with BluetoothConnectionException.
     */
    override fun request(requestParams: TimingBase): Single<ResponseTiming> {
        val request = Singles
            .zip(
                connection.flowable()
                    .filter { option -> option.isDefined && option.getOrThrow().let { true } }
                    .map { it.getOrThrow() }
                    .firstOrError { BluetoothConnectionException() },
                Single.just(requestParams)
                    .assert({ it is BluetoothCommandEvent }, { BluetoothInvalidRequestException() })
                    .cast(BluetoothCommandEvent::class.java)
            )
            .timeoutMillis(REQUEST_TIMEOUT_MILLIS) { BluetoothConnectionException() }
            .flatMap {
                // The command is written first, and only then is the indication stream read,
                // stamped with the write's timestamp as requestSentElapsedMillis. The first
                // successful reply completes the exchange, and a stream that ends with none fails
                // with BluetoothConnectionException.
                acquireChannel(it.first, SPP_SERVICE_UUID, SPP_DATA_CHAR_UUID) { channelResponse ->
                    it.first.write(it.second.commandMessage)
                        .flatMapPublisher { writeResult -> channelResponse.getResponse(writeResult.writtenElapsedMillis) }
                        .firstOrError { BluetoothConnectionException() }
                }
            }
            .doOnSuccess {
                // Reporting runs on its own subscription on IO, tied to the process lifetime, with
                // errors sent to the debug handler, so its outcome does not affect the returned
                // Single. Only GET_STATUS commands send the reply message; others send null.
                reportState(
                    rentalId,
                    if (requestParams is BluetoothCommandEvent && requestParams.commandType == BluetoothCommand.Type.GET_STATUS) {
                        it.message
                    } else {
                        null
                    }
                ).subscribeOnIo().untilProcess().subscribeBy(logErrorFunctions.get().onError)
            }
            .flatMap {
                // The reply is pushed to lastResponse as an optional and then returned unchanged,
                // observed on the IO scheduler.
                Single.fromCallable { lastResponse.onNext(it.asOptional()) }
                    .map { _ -> it }
            }

        return request.observeOnIo()
    }

    /**
     * Holds the write and receive timestamps plus the classified state; responseState is used for
     * filtering and is not part of ResponseTiming.
     */
    private data class Response(
        override val requestSentElapsedMillis: Long,
        val responseState: ResponseState,
        override val message: String,
        override val receivedElapsedMillis: Long
    ) : ResponseTiming

    /**
     * NONE marks PING replies, which getResponse skips while waiting for the real answer.
     */
    private enum class ResponseState {
        NONE, COMMAND_SUCCEED, COMMAND_FAILED
    }

    companion object {
        val ALIVE_CONNECTION_INTERVAL = TimeUnit.SECONDS.toMillis(15L) // 15 seconds
        private val REQUEST_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(7L) // 7 seconds

        /**
         * Commands, handshakes and their indications all use this service and its one data
         * characteristic.
         */
        private val SPP_SERVICE_UUID = UUID.fromString("0000ffb0-0000-1000-8000-00805f9b34fb")
        private val SPP_DATA_CHAR_UUID = UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb")
    }
}
