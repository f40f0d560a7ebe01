/*
 * Exception type that carries no message and no cause.
 */
package kr.mellevo.protocol.pairing

class InsufficientDataException : Exception()
