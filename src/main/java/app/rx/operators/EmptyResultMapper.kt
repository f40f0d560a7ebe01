package app.rx.operators

import app.errors.Singleton
import i.a.w0.o_2

/**
 * Every input maps to the same Singleton object and its value is discarded.
 */
object EmptyResultMapper : o_2<Any, Singleton> {
    override fun apply(p1: Any): Singleton = Singleton
}
