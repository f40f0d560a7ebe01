/*
 * Injects the dependencies of a RequestFragment.
 */
package app.request.inject

interface RequestViewInjector {

    fun inject(target: RequestFragment)
}
