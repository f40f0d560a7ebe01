/*
 * Exception that carries a web bridge error DTO; the secondary constructor builds the DTO from a
 * code, an optional message and optional extras.
 */
package kr.mellevo.common.network.webbridge

import app.errors.emptyString

import kr.mellevo.protocol.mobile.WebBridgeErrorCode
import kr.mellevo.protocol.mobile.WebBridgeErrorDTO

data class WebBridgeException(val dto: WebBridgeErrorDTO) : Exception() {
    constructor(
        code: WebBridgeErrorCode,
        message: String = emptyString(),
        extra: Map<String, String>? = null,
    ) : this(
        WebBridgeErrorDTO(code, message, extra),
    )
}
