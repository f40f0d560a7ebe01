/*
 * Builds a string with this throwable's message followed by its printed stack trace.
 */
package app.errors

import java.io.PrintWriter
import java.io.StringWriter
import java.net.UnknownHostException

/**
 * Returns the message and stacktrace of this, also when its cause chain contains an [UnknownHostException].
 */
fun Throwable.getStackTraceStringSafe(): String {
    var currentThrowable: Throwable? = this
    val textLimit = 0x20
    var i = 0
    loop@ while (i <= textLimit) {
        when {
            currentThrowable == null -> break@loop
            currentThrowable is UnknownHostException -> break@loop
            else -> currentThrowable = currentThrowable.cause
        }
        i++
    }
    if (i > textLimit) currentThrowable.exhaust
    val iOException = StringWriter()
    val traceWriter = PrintWriter(iOException)
    try {
        // If printing the trace itself throws, only the class name is written, so a string is
        // still returned.
        printStackTrace(traceWriter)
    } catch (t: Throwable) {
        traceWriter.print(javaClass.name)
    }
    // Flush before reading so everything buffered in the PrintWriter reaches the StringWriter.
    traceWriter.flush()
    return "$message\n$iOException"
}
