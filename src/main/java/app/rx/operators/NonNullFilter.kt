package app.rx.operators

import io.reactivex.rxjava3.functions.Predicate

// Type test against the reified result type; in this non-inlined form every value passes.
object NonNullFilter : Predicate<Any> {
    /**
     * RxJava streams carry no nulls, so test only sees non-null values.
     */
    override fun test(it: Any): Boolean = it is Any
}
