package kr.mellevo.protocol.server.smsAuth

import app.annotations.a
import proguard.annotation.KeepClassMembers

/**
 * Serialized by constant name. Renaming a constant changes the value sent over the wire.
 */
@KeepClassMembers
enum class SmsAuthState { @a UNKNOWN_SMS_AUTH_STATE, COMPLETED,
                        NOT_COMPLETED }
