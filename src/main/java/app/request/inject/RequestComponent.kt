/*
 * Injects the view model, and builds the fragment-level injector from a RequestModule.
 */
package app.request.inject

import kr.mellevo.pairing.owner.feature.request.RequestViewModel

interface RequestComponent {

    fun inject(target: RequestViewModel)

    fun plus(module: RequestModule): RequestViewInjector
}
