/*
 * Holds one mutable global debug switch that starts off.
 */
package app.core

object DebugFlags {

  var DEBUG = false
}
