package app.rx.operators

/**
 * Carries an upstream error past an operator that would otherwise read it as its own.
 */
class ThrowableWrapper(val throwable: Throwable) : Throwable(throwable)
