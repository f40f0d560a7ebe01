// A stand-in device: a car's Bluetooth smart-key box, as an RxBleDevice with its RxBleConnection (no
// radio here; RxAndroidBle's mock client is not served). It keeps the car's state in memory, takes
// the command messages it knows, and answers right after each write is acknowledged, in notifications
// of 20 bytes (it keeps the minimum MTU), on its response characteristic while notifications are
// enabled there. A CSA box answers on its one data characteristic ("DGP: $PONG", "DGP: OK",
// "DGP: ERROR", each ending "\r\n\u0000"); an STS box on its response characteristic ("OK", "ERROR",
// "REPORT_..." lines ending "\r\n"). A message it does not know gets the error answer. Members the
// remote never calls throw UnsupportedOperationException.
package device

import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import com.polidea.rxandroidble2.ConnectionParameters
import com.polidea.rxandroidble2.NotificationSetupMode
import com.polidea.rxandroidble2.RxBleConnection
import com.polidea.rxandroidble2.RxBleConnection.RxBleConnectionState
import com.polidea.rxandroidble2.RxBleCustomOperation
import com.polidea.rxandroidble2.RxBleDevice
import com.polidea.rxandroidble2.RxBleDeviceServices
import com.polidea.rxandroidble2.Timeout
import com.polidea.rxandroidble2.exceptions.BleCharacteristicNotFoundException
import com.polidea.rxandroidble2.exceptions.BleDescriptorNotFoundException
import com.polidea.rxandroidble2.internal.Priority
import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.subjects.BehaviorSubject
import io.reactivex.subjects.PublishSubject
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import kr.mellevo.protocol.server.bluetooth.BluetoothCommand

class CarBleDevice private constructor(
    private val name: String,
    private val serviceUuid: UUID,
    private val requestUuid: UUID,
    private val responseUuid: UUID,
    commands: List<BluetoothCommand>,
    private val answer: (Answer, String) -> String
) : RxBleDevice {

    enum class Answer { PONG, DONE, STATUS, FAILED }

    private val known = commands.associate { it.message to it.type }
    private val state = BehaviorSubject.createDefault(RxBleConnectionState.DISCONNECTED)
    private val responses = PublishSubject.create<ByteArray>().toSerialized()
    @Volatile private var notifying = false

    /** False: the box takes writes but never answers (out of its service, or busy). */
    @Volatile var answering = true
    @Volatile var locked = true
        private set
    @Volatile var hazard = false
        private set
    @Volatile var horns = 0
        private set
    /** Every message written to the box, in order. */
    val received: MutableList<String> = CopyOnWriteArrayList()

    private val status get() = "DOOR=${if (locked) "LOCKED" else "UNLOCKED"},HAZARD=${if (hazard) "ON" else "OFF"}"

    override fun getName() = name
    /**
     * Every box reports this same address, where a real RxBleDevice gives its own peripheral's
     * MAC.
     */
    override fun getMacAddress() = "02:00:00:00:00:01"
    override fun getBluetoothDevice(): android.bluetooth.BluetoothDevice = throw UnsupportedOperationException()
    override fun getConnectionState(): RxBleConnectionState = state.value!!
    override fun observeConnectionStateChanges(): Observable<RxBleConnectionState> = state.skip(1)
    /**
     * The timeout is dropped; the library would fail an operation that runs longer than it.
     */
    override fun establishConnection(autoConnect: Boolean, operationTimeout: Timeout) = establishConnection(autoConnect)

    /**
     * autoConnect is ignored, and subscribing again while connected hands out another connection,
     * where the library emits BleAlreadyConnectedException. Disposing goes straight to
     * DISCONNECTED, skipping the library's DISCONNECTING state.
     */
    override fun establishConnection(autoConnect: Boolean): Observable<RxBleConnection> = Observable.create { emitter ->
        emitter.setCancellable { notifying = false; state.onNext(RxBleConnectionState.DISCONNECTED) }
        state.onNext(RxBleConnectionState.CONNECTING)
        state.onNext(RxBleConnectionState.CONNECTED)
        emitter.onNext(Connection())
    }

    /** What the box does with one written message; the text it answers. */
    private fun receive(message: String): String = when (known[message]) {
        BluetoothCommand.Type.PING -> answer(Answer.PONG, status)
        BluetoothCommand.Type.LOCK_DOOR -> { locked = true; answer(Answer.DONE, status) }
        BluetoothCommand.Type.UNLOCK_DOOR -> { locked = false; answer(Answer.DONE, status) }
        BluetoothCommand.Type.HAZARD_ON -> { hazard = true; answer(Answer.DONE, status) }
        BluetoothCommand.Type.HORN_ON -> { horns++; answer(Answer.DONE, status) }
        BluetoothCommand.Type.GET_STATUS -> answer(Answer.STATUS, status)
        null -> answer(Answer.FAILED, status)
    }

    private fun notify(text: String) {
        val bytes = text.toByteArray(Charsets.UTF_8)
        val size = RxBleConnection.GATT_MTU_MINIMUM - 3
        for (start in bytes.indices step size) {
            if (notifying) responses.onNext(bytes.copyOfRange(start, minOf(start + size, bytes.size)))
        }
    }

    private inner class Connection : RxBleConnection {

        private fun write(uuid: UUID, data: ByteArray): Single<ByteArray> = Single.fromCallable {
            if (uuid != requestUuid) throw BleCharacteristicNotFoundException(uuid)
            data
        }.doAfterSuccess {
            val message = String(it, Charsets.UTF_8)
            received += message
            if (answering) notify(receive(message))
        }

        override fun writeCharacteristic(characteristicUuid: UUID, data: ByteArray) = write(characteristicUuid, data)

        override fun createNewLongWriteBuilder() = object : RxBleConnection.LongWriteOperationBuilder {
            private var uuid: UUID? = null
            private var bytes = ByteArray(0)
            override fun setBytes(bytes: ByteArray) = apply { this.bytes = bytes }
            override fun setCharacteristicUuid(uuid: UUID) = apply { this.uuid = uuid }
            // The batch size is ignored: the whole array is one write and one message to the box,
            // where the library writes it in batches of this size or of the MTU minus 3.
            override fun setMaxBatchSize(maxBatchSize: Int) = this
            override fun build(): Observable<ByteArray> = write(uuid!!, bytes).toObservable()
            override fun setCharacteristic(bluetoothGattCharacteristic: BluetoothGattCharacteristic) = throw UnsupportedOperationException()
            override fun setWriteOperationRetryStrategy(writeOperationRetryStrategy: RxBleConnection.WriteOperationRetryStrategy) = throw UnsupportedOperationException()
            override fun setWriteOperationAckStrategy(writeOperationAckStrategy: RxBleConnection.WriteOperationAckStrategy) = throw UnsupportedOperationException()
        }

        /**
         * The setup mode is ignored and no descriptor is written, as in the library's COMPAT mode,
         * so data flows only after writeDescriptor turns notifications on.
         */
        override fun setupIndication(characteristicUuid: UUID, setupMode: NotificationSetupMode): Observable<Observable<ByteArray>> =
            if (characteristicUuid != responseUuid) Observable.error(BleCharacteristicNotFoundException(characteristicUuid))
            else Observable.just(responses.hide()).concatWith(Observable.never())

        override fun writeDescriptor(serviceUuid: UUID, characteristicUuid: UUID, descriptorUuid: UUID, data: ByteArray): Completable = Completable.fromAction {
            if (serviceUuid != this@CarBleDevice.serviceUuid || characteristicUuid != responseUuid) throw BleCharacteristicNotFoundException(characteristicUuid)
            if (descriptorUuid != CLIENT_CHARACTERISTIC_CONFIG) throw BleDescriptorNotFoundException(descriptorUuid)
            notifying = !data.contentEquals(BluetoothGattDescriptor.DISABLE_NOTIFICATION_VALUE)
        }

        /**
         * The size asked for is ignored and the minimum always comes back; the library negotiates
         * with the peripheral, which may grant more.
         */
        override fun requestMtu(mtu: Int): Single<Int> = Single.just(RxBleConnection.GATT_MTU_MINIMUM)
        override fun getMtu() = RxBleConnection.GATT_MTU_MINIMUM

        override fun discoverServices(): Single<RxBleDeviceServices> = throw UnsupportedOperationException()
        override fun discoverServices(timeout: Long, timeUnit: TimeUnit): Single<RxBleDeviceServices> = throw UnsupportedOperationException()
        override fun setupNotification(characteristicUuid: UUID): Observable<Observable<ByteArray>> = throw UnsupportedOperationException()
        override fun setupNotification(characteristic: BluetoothGattCharacteristic): Observable<Observable<ByteArray>> = throw UnsupportedOperationException()
        override fun setupNotification(characteristicUuid: UUID, setupMode: NotificationSetupMode): Observable<Observable<ByteArray>> = throw UnsupportedOperationException()
        override fun setupNotification(characteristic: BluetoothGattCharacteristic, setupMode: NotificationSetupMode): Observable<Observable<ByteArray>> = throw UnsupportedOperationException()
        override fun setupIndication(characteristicUuid: UUID): Observable<Observable<ByteArray>> = throw UnsupportedOperationException()
        override fun setupIndication(characteristic: BluetoothGattCharacteristic): Observable<Observable<ByteArray>> = throw UnsupportedOperationException()
        override fun setupIndication(characteristic: BluetoothGattCharacteristic, setupMode: NotificationSetupMode): Observable<Observable<ByteArray>> = throw UnsupportedOperationException()
        override fun getCharacteristic(characteristicUuid: UUID): Single<BluetoothGattCharacteristic> = throw UnsupportedOperationException()
        override fun readCharacteristic(characteristicUuid: UUID): Single<ByteArray> = throw UnsupportedOperationException()
        override fun readCharacteristic(characteristic: BluetoothGattCharacteristic): Single<ByteArray> = throw UnsupportedOperationException()
        override fun writeCharacteristic(characteristic: BluetoothGattCharacteristic, data: ByteArray): Single<ByteArray> = throw UnsupportedOperationException()
        override fun readDescriptor(serviceUuid: UUID, characteristicUuid: UUID, descriptorUuid: UUID): Single<ByteArray> = throw UnsupportedOperationException()
        override fun readDescriptor(descriptor: BluetoothGattDescriptor): Single<ByteArray> = throw UnsupportedOperationException()
        override fun writeDescriptor(descriptor: BluetoothGattDescriptor, data: ByteArray): Completable = throw UnsupportedOperationException()
        override fun requestConnectionPriority(connectionPriority: Int, delay: Long, timeUnit: TimeUnit): Completable = throw UnsupportedOperationException()
        override fun observeConnectionParametersUpdates(): Observable<ConnectionParameters> = throw UnsupportedOperationException()
        override fun readRssi(): Single<Int> = throw UnsupportedOperationException()
        override fun <T> queue(operation: RxBleCustomOperation<T>): Observable<T> = throw UnsupportedOperationException()
        override fun <T> queue(operation: RxBleCustomOperation<T>, priority: Priority): Observable<T> = throw UnsupportedOperationException()
    }

    companion object {
        private val CLIENT_CHARACTERISTIC_CONFIG: UUID = UUID.fromString("00002902-0000-1000-8000-00805f9b34fb")
        private val CSA_SERVICE: UUID = UUID.fromString("0000ffb0-0000-1000-8000-00805f9b34fb")
        private val CSA_DATA: UUID = UUID.fromString("0000ffb2-0000-1000-8000-00805f9b34fb")

        /** A CSA box: one data characteristic for writes and indications. */
        fun csa(name: String, commands: List<BluetoothCommand>) = CarBleDevice(name, CSA_SERVICE, CSA_DATA, CSA_DATA, commands) { answer, status ->
            when (answer) {
                Answer.PONG -> "DGP: \$PONG"
                Answer.DONE -> "DGP: OK"
                Answer.STATUS -> "DGP: OK $status"
                Answer.FAILED -> "DGP: ERROR"
            } + "\r\n\u0000"
        }

        /** An STS box: requests on one characteristic, answers on another. */
        fun sts(name: String, serviceUuid: UUID, requestUuid: UUID, responseUuid: UUID, commands: List<BluetoothCommand>) =
            CarBleDevice(name, serviceUuid, requestUuid, responseUuid, commands) { answer, status ->
                when (answer) {
                    Answer.PONG, Answer.DONE -> "OK"
                    Answer.STATUS -> "REPORT_$status"
                    Answer.FAILED -> "ERROR"
                } + "\r\n"
            }
    }
}
