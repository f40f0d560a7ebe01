package kr.mellevo.common.network.bluetooth

import app.lifecycle.component.ConnectionComponent
import app.network.request.ResponseTiming
import app.bluetooth.ConnectionState
import app.bluetooth.remote.RemoteSpec
import g.j.a.d_2
import i.a.t0.c

class BluetoothHostSupport {

    data class PoolResult(
        val connectionState: ConnectionState,
        val elapsedMillis: Long,
    )

    /**
     * remoteState and lastResponse default to null, so this can be built without them.
     */
    data class DebugInfo(
        val localState: d_2,
        val candidateSpecs: Set<RemoteSpec>,
        val runningScans: Map<RemoteSpec, c>,
        val remotes: Map<RemoteSpec, ConnectionComponent>,
        val remoteState: g.j.a.e_2.b? = null,
        val lastResponse: ResponseTiming? = null,
    )
}
