/*
 * Value types for a Bluetooth host: a connection outcome with its elapsed time, and a snapshot of
 * scans and remotes keyed by remote spec.
 */
package kr.mellevo.common.network.bluetooth

import com.polidea.rxandroidble2.RxBleConnection
import app.lifecycle.component.ConnectionComponent
import app.network.request.ResponseTiming
import app.bluetooth.ConnectionState
import app.bluetooth.remote.RemoteSpec
import com.polidea.rxandroidble2.RxBleClient
import io.reactivex.disposables.Disposable

class BluetoothHostSupport {

    data class PoolResult(
        val connectionState: ConnectionState,
        val elapsedMillis: Long,
    )

    /**
     * The last two fields default to null, so a snapshot can omit the connection state and
     * response timing.
     */
    data class DebugInfo(
        val localState: RxBleClient.State,
        val candidateSpecs: Set<RemoteSpec>,
        val runningScans: Map<RemoteSpec, Disposable>,
        val remotes: Map<RemoteSpec, ConnectionComponent>,
        val remoteState: RxBleConnection.RxBleConnectionState? = null,
        val lastResponse: ResponseTiming? = null,
    )
}
