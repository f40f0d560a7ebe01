/*
 * Exception type that only wraps another throwable as its cause.
 */
package kr.mellevo.common

class DialogHandledException(throwable: Throwable) : Exception(throwable)
