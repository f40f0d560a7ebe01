/*
 * Lists SMS authentication states: completed, not completed, and an annotated unknown entry.
 */
package kr.mellevo.protocol.server.smsAuth

import app.annotations.MemberAnnotation
import proguard.annotation.KeepClassMembers

@KeepClassMembers
enum class SmsAuthState { @MemberAnnotation UNKNOWN_SMS_AUTH_STATE, COMPLETED,
                        NOT_COMPLETED }
