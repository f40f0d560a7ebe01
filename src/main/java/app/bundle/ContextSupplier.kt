/*
 * Exposes a Context through a function call, calling the wrapped supplier each time.
 */
package app.bundle

import android.content.Context

class ContextSupplier(private val supplier: () -> Context) : () -> Context {
    override fun invoke(): Context = supplier.invoke()
}
