/*
 * Runs a Bluetooth LE session with one rental device, using RxAndroidBle for the link and RxJava
 * for the flow. When a connection comes up, observeConnection asks for a larger MTU to size
 * writes, opens an indication channel on the response characteristic, stores that channel in
 * notificationChannelSubject and then sends a ping on a timer. request() waits for a connection,
 * takes writeLock, writes the command and reads the reply from the stored channel. Replies are
 * split into packets on "\r\n" and sorted by their text. onCreate reads the same channel on its
 * own and passes every REPORT packet to reportState, so report traffic does not depend on any
 * request.
 */
package kr.mellevo.common.network.bluetooth.remote

import android.bluetooth.BluetoothGattDescriptor

import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.exceptions.BleException

import dagger.Lazy

import com.polidea.rxandroidble2.RxBleClient

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import io.reactivex.rxkotlin.Singles

import java.util.UUID
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

import kr.mellevo.common.network.bluetooth.model.BluetoothConnectionException
import kr.mellevo.common.network.bluetooth.model.BluetoothInvalidRequestException
import kr.mellevo.common.network.bluetooth.model.BluetoothIOException
import kr.mellevo.common.network.bluetooth.model.BluetoothNoResponseChannelException
import kr.mellevo.common.network.bluetooth.model.BluetoothReadTimeoutException
import kr.mellevo.common.network.bluetooth.model.BluetoothRequestFailException
import kr.mellevo.common.network.bluetooth.model.BluetoothWriteTimeoutException
import kr.mellevo.common.network.bluetooth.model.ScanFilterOption
import kr.mellevo.lib.common.Optional
import kr.mellevo.lib.common.Tuple4
import kr.mellevo.protocol.server.bluetooth.BluetoothCommand

import app.errors.ErrorHandler
import app.errors.Irrelevant
import app.errors.asOptional
import app.errors.indexOf
import app.timeformat.elapsedMillis
import app.logging.logDebug
import app.network.request.TimingBase
import app.network.request.ResponseTiming
import app.rx.operators.assert
import app.rx.operators.catchError
import app.rx.operators.catchErrorFunctions
import app.rx.operators.catchErrorPredicate
import app.rx.operators.firstOrError
import app.rx.operators.irrelevant
import app.rx.operators.mapIrrelevant
import app.rx.operators.observeOnIo
import app.rx.operators.onCatchResumeNext
import app.rx.operators.subscribeOnIo
import app.rx.operators.timeoutMillis
import app.rx.operators.whenEnd
import app.rx.operators.whenError
import app.lifecycle.autodispose.untilLifecycle
import app.lifecycle.autodispose.untilProcess
import app.relay.StateRelay
import app.lifecycle.component.ConnectionComponent
import app.rx.subscribe.subscribeBy
import app.chat.ui.DebugErrorHandler
import app.rx.timeout.replaceTimeoutException
import app.bluetooth.BluetoothTimeouts
import app.bluetooth.pairing.BaseRemoteSession
import app.bluetooth.pairing.BaseRemoteSession.WriteResult
import app.bluetooth.pairing.BluetoothCommandNotice
import app.bluetooth.remote.RemoteSpec

/**
 * Session for one rental; rentalId is the argument given to preparePingCommand, reportState and
 * issueCommands, and the three UUIDs pick the GATT service and the request and response
 * characteristics.
 */
internal class BluetoothRemoteSts(
    private val rentalId: String,
    device: RxBleDevice,
    logErrorFunctions: Lazy<DebugErrorHandler>,
    localState: Flowable<RxBleClient.State>,
    private val serviceUuid: UUID,
    private val requestCharUuid: UUID,
    private val responseCharUuid: UUID,
    private val preparePingCommand: (String) -> Single<String>,
    private val reportState: (String, String) -> Single<Irrelevant>,
    private val issueCommands: (String) -> Single<Irrelevant>
) : BaseRemoteSession(device, logErrorFunctions, localState) {

    /**
     * One parsed reply packet: the full packet text, including its "\r\n", its class, when the
     * request write finished and when the packet was parsed.
     */
    data class Response(
        override val requestSentElapsedMillis: Long,
        val responseState: ResponseState,
        override val message: String,
        override val receivedElapsedMillis: Long
    ) : ResponseTiming

    /**
     * Settings for one remote; createBluetoothRemote maps id to rentalId and
     * requestUuid/responseUuid to the request and response characteristics.
     */
    data class Spec(
        override val id: String,
        override val scanFilterOption: ScanFilterOption?,
        override val scanTimeout: Long = BluetoothTimeouts.SCAN_TIMEOUT,
        override val waitScanTimeout: Long = BluetoothTimeouts.WAIT_SCAN_TIMEOUT,
        val serviceUuid: UUID,
        val requestUuid: UUID,
        val responseUuid: UUID
    ) : RemoteSpec() {

        override fun createBluetoothRemote(
            device: RxBleDevice,
            localState: Flowable<RxBleClient.State>,
            logErrorFunctions: Lazy<DebugErrorHandler>,
            preparePingCommand: (String) -> Single<String>,
            reportState: (String, String?) -> Single<Irrelevant>,
            issueCommands: (String) -> Single<Irrelevant>
        ): ConnectionComponent =
            BluetoothRemoteSts(
                id, device, logErrorFunctions, localState, serviceUuid, requestUuid,
                responseUuid, preparePingCommand, reportState, issueCommands
            )
    }

    /**
     * Largest single write, read by writeBytes. It starts at 20 and is replaced after MTU
     * negotiation by mtu - 5, kept within 20..512: an MTU of 185 gives 180, and an MTU of 23 gives
     * 18, which is raised to 20.
     */
    private val maxBatchSize = AtomicInteger(20)
    /**
     * Current indication channel, or none before the first channel is set up; onCreate and
     * request() both read replies from it.
     */
    private val notificationChannelSubject = StateRelay.create<Optional<Flowable<ByteArray>>>(Optional.none())
    /**
     * Fair semaphore with one permit, shared by the ping write and request(), so only one of them
     * writes at a time when the permit is obtained.
     */
    private val writeLock = Semaphore(1, true)

    /**
     * Packet class chosen by toResponse from how the packet text begins.
     */
    enum class ResponseState {
        NONE,
        VALIDITY_SUCCEED,
        VALIDITY_FAIL,
        REPORT
    }

    /**
     * Each stage uses switchMap, so a new upstream emission cancels the stage before it; the ping
     * timer runs only after the MTU is set and a channel has been published.
     */
    override fun observeConnection(connection: RxBleConnection): Flowable<Irrelevant> {
        return super.observeConnection(connection)
            .switchMapSingle {
                // Asks for an MTU of 512; if the request fails, the connection's current MTU is
                // used, so batch sizing still goes ahead.
                connection.requestMtu(512)
                    .onErrorResumeNext { _: Throwable -> Single.just(connection.mtu) }
                    .flatMap { mtu -> Singles.irrelevant { maxBatchSize.set((mtu - 5).coerceIn(20, 512)) } }
            }
            .switchMap {
                // Publishes each new indication channel to the relay before passing it on, so
                // request() and onCreate always read the latest channel.
                getNotificationChannel(connection, serviceUuid, responseCharUuid)
                    .flatMapSingle { channel ->
                        Flowables.irrelevant { notificationChannelSubject.onNext(channel.asOptional()) }
                            .toList()
                            .map { channel }
                    }
                    .mapIrrelevant()
            }
            .switchMap {
                // An initial delay of 0 sends the first ping at once, then one every 40 s.
                Flowable.interval(0L, ALIVE_CONNECTION_INTERVAL, TimeUnit.MILLISECONDS)
                    .flatMapSingle {
                        // The write lock is shared with request(); it is released once the ping write ends
                        val lock = Any()
                        // Records whether tryAcquire succeeded, so doFinally returns a permit only
                        // when one was taken; the local lock object makes the write and the later
                        // read of this flag visible across threads.
                        var acquired = false
                        // The ping bytes come from the injected preparePingCommand for this
                        // rental.
                        preparePingCommand(rentalId)
                            .flatMap { item ->
                                Single.fromCallable {
                                    synchronized(lock) {
                                        // Waits at most 7 s for a request to release the permit.
                                        acquired = writeLock.tryAcquire(WRITE_LOCK_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                                        item
                                    }
                                }
                                    .flatMap {
                                        // A ping write that takes longer than 7 s fails here;
                                        // retryWhen then decides whether to retry, and any error
                                        // left over becomes Irrelevant, so the timer keeps
                                        // running.
                                        connection.write(it).timeout(WRITE_LOCK_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                                    }
                                    .doFinally {
                                        // doFinally runs on success, on error and on disposal, so
                                        // the permit is returned even when the ping is cancelled
                                        // by a reconnect.
                                        synchronized(lock) {
                                            if (acquired) {
                                                acquired = false
                                                writeLock.release()
                                            }
                                        }
                                    }
                            }
                            .mapIrrelevant()
                            .retryWhen(Flowables.whenError())
                            .onErrorReturnItem(Irrelevant)
                    }
            }
    }

    /**
     * Sends data to the request characteristic and returns the time the write finished. A
     * BleException is wrapped in BluetoothIOException, and the whole write is limited to
     * WRITE_TIMEOUT.
     */
    override fun RxBleConnection.writeBytes(data: ByteArray): Single<WriteResult> {
        ("bluetooth write " + String(data, Charsets.UTF_8)).logDebug("BluetoothLog")

        // With maxBatchSize 180, a 150-byte command goes as one characteristic write, while a
        // 300-byte command takes the long-write branch and is sent in batches of 180 and 120.
        val writeData = if (data.size <= maxBatchSize.get()) {
            writeCharacteristic(requestCharUuid, data)
        } else {
            // The long-write builder splits the data into chunks of maxBatchSize; firstOrError
            // takes its single result.
            createNewLongWriteBuilder()
                .setCharacteristicUuid(requestCharUuid)
                .setBytes(data)
                .setMaxBatchSize(maxBatchSize.get())
                .build()
                .firstOrError()
        }

        // The timestamp is taken when the write completes; read timing in request() is measured
        // from this moment.
        return writeData
            .flatMap { Single.just(WriteResult(Long.elapsedMillis(), it)) }
            .catchError({ it is BleException }, ErrorHandler.fromCatcher { BluetoothIOException(cause = it) }.catcher)
            .timeoutMillis(BluetoothTimeouts.WRITE_TIMEOUT) { BluetoothWriteTimeoutException() }
    }

    // Joins incoming chunks into packets that end with endOfPacket
    fun Flowable<ByteArray>.scanResponses(requestSentElapsedMillis: Long, endOfPacket: ByteArray): Flowable<Response> {
        // Fold state is (packets found, complete packets in the buffer, bytes left after them,
        // whether the last chunk closed a packet). Say chunks "OK\r" then "\nREP" arrive: the
        // buffer "OK\r\nREP" has the delimiter at 2, so end = 4, the packet is "OK\r\n" and "REP"
        // is kept as the start of the next packet.
        return scan(Tuple4(0, byteArrayOf(), byteArrayOf(), false)) { (count, packet, remaining, completed), current ->
            val buffer = if (completed) remaining + current else packet + current
            "bluetooth read($count:${buffer.size})".logDebug("BluetoothLog")
            // Finds every complete packet in the buffer; bytes after the last delimiter are not
            // included.
            val packets = buffer.splitPackets(endOfPacket)
            if (packets.isNotEmpty()) {
                // end is the total length of the complete packets, so it is where the leftover
                // bytes begin.
                val end = packets.fold(0) { acc, item -> acc + item.size }
                Tuple4(
                    count + packets.size,
                    buffer.sliceArray(0 until end),
                    if (end >= buffer.size) byteArrayOf() else buffer.sliceArray(end until buffer.size),
                    true
                )
            } else {
                // No delimiter yet: the whole buffer is kept as the unfinished packet, and because
                // completed is false the next chunk is added to it.
                Tuple4(count, buffer, byteArrayOf(), false)
            }
        }
            .filter { (_, _, _, completed) -> completed }
            .flatMapIterable { (_, packet, _, _) ->
                packet.splitPackets(endOfPacket).map { it.toResponse(requestSentElapsedMillis) }
            }
    }

    /**
     * Cuts the array after each occurrence of endOfPacket and keeps the delimiter in each piece.
     * For "A\r\nB\r\nC" it returns "A\r\n" and "B\r\n"; the trailing "C" is left out. An array
     * with no delimiter gives an empty list.
     */
    private fun ByteArray.splitPackets(endOfPacket: ByteArray): List<ByteArray> {
        val packets = mutableListOf<ByteArray>()
        var rest = this
        while (true) {
            val index = rest.indexOf(endOfPacket) ?: break
            val end = index + endOfPacket.size
            packets.add(rest.sliceArray(0 until end))
            rest = rest.sliceArray(end until rest.size)
        }
        return packets
    }

    /**
     * Keeps only REPORT packets; OK, ERROR and unrecognised packets are dropped.
     */
    private fun Flowable<ByteArray>.stateResponses(requestSentElapsedMillis: Long): Flowable<Response> {
        return this
            .scanResponses(requestSentElapsedMillis, "\r\n".toByteArray(Charsets.UTF_8))
            .filter { it.responseState == ResponseState.REPORT }
    }

    /**
     * Keeps only OK and ERROR packets: OK is passed on, and ERROR ends the stream with
     * BluetoothRequestFailException carrying that packet.
     */
    private fun Flowable<ByteArray>.validityResponses(requestSentElapsedMillis: Long): Flowable<Response> {
        return this
            .scanResponses(requestSentElapsedMillis, "\r\n".toByteArray(Charsets.UTF_8))
            .filter {
                it.responseState == ResponseState.VALIDITY_SUCCEED || it.responseState == ResponseState.VALIDITY_FAIL
            }
            .flatMap {
                when (it.responseState) {
                    ResponseState.VALIDITY_FAIL -> Flowable.error(BluetoothRequestFailException(bluetoothResponse = it))
                    else -> Flowable.just(it)
                }
            }
    }

    /**
     * Emits one channel of indication bytes for each indication setup; each setup is passed on
     * only after ENABLE_NOTIFICATION_VALUE has been written to the characteristic's client
     * configuration descriptor.
     */
    fun getNotificationChannel(
        connection: RxBleConnection,
        serviceUuid: UUID,
        characteristicUuid: UUID
    ): Flowable<Flowable<ByteArray>> {
        // The COMPAT setup mode does not write the descriptor itself; the descriptor write is done
        // below. LATEST backpressure drops older chunks that subscribers cannot keep up with.
        val indications = connection.setupIndication(characteristicUuid, NotificationSetupMode.COMPAT)
            .toFlowable(BackpressureStrategy.LATEST)
            .map { it.toFlowable(BackpressureStrategy.LATEST) }
            .catchErrorPredicate(predicate = ErrorHandler.fromPredicate { it is BleException }.predicate)
        val enableNotification = connection.writeDescriptor(
            serviceUuid,
            characteristicUuid,
            BaseRemoteSession.CLIENT_CHARACTERISTIC_CONFIG_UUID,
            BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
        )
            .catchErrorPredicate(predicate = ErrorHandler.fromPredicate { it is BleException }.predicate)
        // The descriptor write runs again for every new channel, so each new setup is enabled
        // before it is used.
        return indications
            .flatMapSingle { item -> enableNotification.andThen(Single.just(item)) }
            .subscribeOnIo()
    }

    /**
     * Reads REPORT packets that arrive without a request. requestSentElapsedMillis is 0 because no
     * write is tied to them.
     */
    override fun onCreate() {
        super.onCreate()

        notificationChannelSubject
            .flowable()
            .filter { option -> option.isDefined }
            .map { it.getOrThrow() }
            .switchMap<ResponseTiming> { it.stateResponses(0L) }
            .onErrorResumeNext { throwable: Throwable ->
                if (throwable is BluetoothRequestFailException) {
                    // The failed response is passed on as a normal item, so reportState still
                    // receives its message.
                    Flowable.just(throwable.bluetoothResponse)
                } else {
                    Flowable.error(throwable)
                }
            }
            .flatMapSingle { item -> reportState(rentalId, item.message).map { item } }
            .catchErrorFunctions(errorFunctions = logErrorFunctions.get())
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .onBackpressureLatest()
            .untilLifecycle(this)
            .subscribeBy(onError = logErrorFunctions.get().onError)
    }

    override fun request(requestParams: TimingBase): Single<ResponseTiming> {
        // Waits for a live connection and rejects anything other than BluetoothCommandNotice. Both
        // must be ready within REQUEST_TIMEOUT_MILLIS, or the request fails with
        // BluetoothConnectionException.
        return Singles
            .zip(
                connection.flowable()
                    .filter { option -> option.isDefined }
                    .map { it.getOrThrow() }
                    .firstOrError { BluetoothConnectionException() },
                Single.just(requestParams)
                    .assert({ it is BluetoothCommandNotice }) { BluetoothInvalidRequestException() }
                    .cast(BluetoothCommandNotice::class.java)
            )
            .timeoutMillis(REQUEST_TIMEOUT_MILLIS) { BluetoothConnectionException() }
            .flatMap { (connection, params) ->
                // The write lock is shared with the ping; it is released once the request ends
                val lock = Any()
                // Same acquire-and-release guard as the ping, so a ping and a request do not write
                // at the same time when the permit is obtained.
                var acquired = false
                Singles.irrelevant()
                    .flatMap { item ->
                        Single.fromCallable {
                            synchronized(lock) {
                                acquired = writeLock.tryAcquire(WRITE_LOCK_TIMEOUT_MILLIS, TimeUnit.MILLISECONDS)
                                item
                            }
                        }
                            .flatMap {
                                // doOnEvent runs on both success and failure of the write and
                                // starts issueCommands as a separate task bound to the process, so
                                // the reply is not held up by it.
                                connection.write(params.commandMessage)
                                    .doOnEvent { _, _ ->
                                        issueCommands(rentalId)
                                            .subscribeOnIo()
                                            .untilProcess()
                                            .subscribeBy(onError = logErrorFunctions.get().onError)
                                    }
                                    .flatMap { writeResult ->
                                        notificationChannelSubject.first()
                                            .map { option -> option.map { writeResult to it } }
                                    }
                                    .filter { option -> option.isDefined }
                                    .map { it.getOrThrow() }
                                    .flatMapPublisher<ResponseTiming> { (writeResult, channel) ->
                                        val writtenElapsedMillis = writeResult.writtenElapsedMillis
                                        // GET_STATUS is answered by the first REPORT packet; any
                                        // other command waits for OK, and ERROR fails with
                                        // BluetoothRequestFailException. The read is limited to
                                        // READ_TIMEOUT from this point.
                                        if (params.commandType == BluetoothCommand.Type.GET_STATUS) {
                                            channel.stateResponses(writtenElapsedMillis)
                                        } else {
                                            channel.validityResponses(writtenElapsedMillis)
                                        }
                                    }
                                    .firstOrError { BluetoothNoResponseChannelException() }
                                    .timeoutMillis(BluetoothTimeouts.READ_TIMEOUT) { BluetoothReadTimeoutException() }
                            }
                            .doFinally {
                                // Returns the permit on success, on timeout, on error or on
                                // disposal, but only if tryAcquire got it.
                                synchronized(lock) {
                                    if (acquired) {
                                        acquired = false
                                        writeLock.release()
                                    }
                                }
                            }
                    }
            }
            .flatMap { item ->
                Single.fromCallable { lastResponse.onNext(item.asOptional()) }
                    .map { item }
            }
            .replaceTimeoutException(1708)
            .observeOnIo()
    }

    /**
     * Decodes the packet as UTF-8 and sorts it by prefix: "OK\r\n…" becomes VALIDITY_SUCCEED,
     * "ERROR\r\n…" becomes VALIDITY_FAIL, "REPORT_…" becomes REPORT and anything else becomes
     * NONE. The received time is taken when the packet is parsed, not when its first chunk
     * arrived.
     */
    private fun ByteArray.toResponse(requestSentElapsedMillis: Long): Response {
        val message = String(this, Charsets.UTF_8)
        val responseState = when {
            message.startsWith("OK\r\n") -> ResponseState.VALIDITY_SUCCEED
            message.startsWith("ERROR\r\n") -> ResponseState.VALIDITY_FAIL
            message.startsWith("REPORT_") -> ResponseState.REPORT
            else -> ResponseState.NONE
        }
        return Response(
            requestSentElapsedMillis = requestSentElapsedMillis,
            responseState = responseState,
            message = message,
            receivedElapsedMillis = Long.elapsedMillis()
        )
    }

    companion object {
        /**
         * Time between pings on an open connection.
         */
        val ALIVE_CONNECTION_INTERVAL = TimeUnit.SECONDS.toMillis(40L)
        /**
         * Longest wait for writeLock, and also the ping write timeout.
         */
        private val WRITE_LOCK_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(7L)
        /**
         * Longest wait for a connection before request() fails with BluetoothConnectionException.
         */
        private val REQUEST_TIMEOUT_MILLIS = TimeUnit.SECONDS.toMillis(7L)
    }
}
