/*
 * Contract for a value that a container loads on bind and clears on unbind.
 */
package app.binding

interface Binding {
	fun loadValue(thisRef: Any)
	fun unloadValue()
}
