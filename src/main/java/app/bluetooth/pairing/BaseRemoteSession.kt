/*
 * Keeps one BLE connection to a device open for the component's lifetime and runs subclass work on
 * it. onCreate starts three flows. The first mirrors the device's link state into connectState.
 * The second reconnects whenever the adapter reports READY and publishes the result to the
 * connection relay. The third runs observeConnection on each connection it publishes. Subclasses
 * supply writeBytes and request, and may override observeConnection.
 */
package app.bluetooth.pairing

import dagger.Lazy
import app.bluetooth.BluetoothRetryConfig
import app.chat.ui.DebugErrorHandler
import app.errors.ErrorHandler
import app.errors.Singleton
import app.errors.getStackTraceStringSafe
import app.errors.plus
import app.lifecycle.autodispose.untilLifecycle
import app.lifecycle.component.ConnectionComponent
import app.logging.logError
import app.network.request.ResponseTiming
import app.network.request.TimingBase
import app.relay.StateRelay
import app.rx.operators.catchErrorFunctions
import app.rx.operators.irrelevant
import app.rx.operators.onCatchResumeNext
import app.rx.operators.onCatchReturn
import app.rx.operators.subscribeOnIo
import app.rx.operators.whenEnd
import app.rx.subscribe.subscribeBy
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.exceptions.BleDisconnectedException
import com.polidea.rxandroidble2.exceptions.BleGattCallbackTimeoutException
import com.polidea.rxandroidble2.exceptions.BleGattException
import com.polidea.rxandroidble2.RxBleClient
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.rxkotlin.Flowables
import java.util.UUID
import java.util.concurrent.TimeUnit
import kr.mellevo.lib.common.Optional

/**
 * 여기서는 시스템 상태에 따라 결정되는 Connection 한개에 대해서만 정의함
 */
abstract class BaseRemoteSession constructor(
    private val device: RxBleDevice,
    protected val logErrorFunctions: Lazy<DebugErrorHandler>,
    private val localState: Flowable<RxBleClient.State>
) : ConnectionComponent() {

    companion object {
        /**
         * Standard BLE Client Characteristic Configuration descriptor (0x2902), written to turn on
         * notifications or indications.
         */
        val CLIENT_CHARACTERISTIC_CONFIG_UUID: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        /**
         * Seven seconds, 7000 ms.
         */
        val CHANNEL_WAIT_TIMEOUT: Long = TimeUnit.SECONDS.toMillis(7L)
    }

    /**
     * Holds the current connection or none; it is cleared on each adapter state change, on error
     * and on completion.
     */
    protected val connection = StateRelay.create<Optional<RxBleConnection>>(Optional.none())

    /**
     * The third flow in onCreate waits for this flow to end through toList, and drops it when a
     * new connection value arrives.
     */
    open fun observeConnection(
        connection: RxBleConnection
    ): Flowable<Singleton> {

        return Flowables.irrelevant()
    }

    class ConnectResult(
        val connection: RxBleConnection?,
        val errorTrace: String?
    )

    /**
     * Milliseconds counted for the write, paired with the bytes that were sent.
     */
    class WriteResult(
        val writtenElapsedMillis: Long,
        val writtenValue: ByteArray
    )

    /**
     * Encodes the text as UTF-8 and passes the bytes to writeBytes.
     */
    fun RxBleConnection.write(
        message: String
    ): Single<WriteResult> {

        return writeBytes(message.toByteArray(Charsets.UTF_8))
    }

    abstract fun RxBleConnection.writeBytes(
        data: ByteArray
    ): Single<WriteResult>

    override fun onCreate() {
        super.onCreate()

        // startWith DISCONNECTED and distinctUntilChanged make connectState start disconnected and
        // skip repeats; an error sets DISCONNECTED before it is logged.
        device.observeConnectionStateChanges()
            .toFlowable(BackpressureStrategy.LATEST)
            .startWith(RxBleConnection.RxBleConnectionState.DISCONNECTED)
            .distinctUntilChanged()
            .subscribeOnIo()
            .onBackpressureLatest()
            .untilLifecycle(this)
            .subscribeBy(
                onError = (ErrorHandler.fromOnError { connectState.onNext(RxBleConnection.RxBleConnectionState.DISCONNECTED) } + logErrorFunctions.get()).onError,
                onNext = { info -> connectState.onNext(info) }
            )

        // Each adapter state first clears connection, and only READY opens a link with autoConnect
        // false; a later READY replaces that link through switchMap. The three listed BLE errors
        // become a ConnectResult with no connection and a stack trace, and repeatWhen resubscribes
        // after CONNECTION_RETRY_INTERVAL, 3000 ms.
        localState.flatMapSingle { state -> Single.fromCallable { connection.onNext(Optional.none()) }.map { state } }
            .filter { it == RxBleClient.State.READY }
            .switchMap { device.establishConnection(false).toFlowable(BackpressureStrategy.LATEST).subscribeOnIo().map { ConnectResult(it, null) } }
            .catchErrorFunctions(errorFunctions = ErrorHandler.fromPredicate { it is BleDisconnectedException || it is BleGattCallbackTimeoutException || it is BleGattException })
            .onCatchReturn { ConnectResult(null, it.getStackTraceStringSafe()) }
            .repeatWhen(Flowables.whenEnd(BluetoothRetryConfig.CONNECTION_RETRY_INTERVAL, TimeUnit.MILLISECONDS))
            .onBackpressureLatest()
            .subscribeOnIo()
            .untilLifecycle(this)
            .subscribeBy(
                onError = (ErrorHandler.fromOnError { connection.onNext(Optional.none()); finish() } + logErrorFunctions.get()).onError,
                onComplete = { connection.onNext(Optional.none()); finish() },
                onNext = { connectResult ->
                    connectResult.errorTrace?.let { it.logError(this@BaseRemoteSession) }
                    connection.onNext(Optional(connectResult.connection))
                }
            )

        // An empty value maps to an empty flow, so its Single emits at once; a present value runs
        // observeConnection until it ends or the relay changes. Caught errors are logged, and the
        // chain resubscribes when it ends.
        connection.flowable().switchMapSingle { optional -> (if (optional.isEmpty) Flowable.empty<Singleton>() else observeConnection(optional.getOrThrow())).toList().map { optional } }
            .catchErrorFunctions(errorFunctions = logErrorFunctions.get())
            .onCatchResumeNext()
            .repeatWhen(Flowables.whenEnd())
            .subscribeOnIo()
            .onBackpressureLatest()
            .untilLifecycle(this)
            .subscribeBy(onError = logErrorFunctions.get().onError)
    }

    /**
     * Redeclared abstract, so each concrete session must answer timing requests itself.
     */
    abstract override fun request(
        request: TimingBase
    ): Single<ResponseTiming>
}
