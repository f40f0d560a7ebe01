/*
 * Same check as ReleaseOrMainGate: always true when DebugFlags.DEBUG is off, otherwise true only
 * on the main thread.
 */
package app.binding

import app.core.DebugFlags
import app.thread.ThreadUtils

internal object ReleaseOrMainThrottleGate : (Any) -> Boolean {
	override fun invoke(x: Any): Boolean {
		return if (!DebugFlags.DEBUG) true else ThreadUtils.isMain
	}
}
