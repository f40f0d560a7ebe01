package app.request.inject

import app.errors.Irrelevant
import io.reactivex.functions.BiFunction

// Passes the first value through; the second only acts as a trigger.
class BooleanCombiner : BiFunction<Boolean, Irrelevant, Boolean> {

    /**
     * T2 is never read; the result depends only on t1.
     */
    override fun apply(t1: Boolean, t2: Irrelevant): Boolean {
        return t1
    }
}
