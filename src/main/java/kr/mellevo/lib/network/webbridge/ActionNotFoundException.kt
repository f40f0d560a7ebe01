/*
 * Declares an IllegalStateException subtype with no message or cause.
 */
package kr.mellevo.lib.network.webbridge

class ActionNotFoundException : IllegalStateException()
