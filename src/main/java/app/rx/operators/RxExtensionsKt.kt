/*
 * Observable extensions: one replaces each item with the Irrelevant object, and the others pick
 * schedulers, io for subscription or downstream work and the Android main thread for delivery.
 */
package app.rx.operators

import app.errors.Irrelevant
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Keeps the number and timing of emissions but drops each item's value.
 */
fun <T> Observable<T>.mapIrrelevant(): Observable<Irrelevant> =
    map { Irrelevant }

fun <T> Observable<T>.subscribeOnIo(): Observable<T> =
    subscribeOn(Schedulers.io())

fun <T> Observable<T>.observeOnIo(): Observable<T> =
    observeOn(Schedulers.io())

fun <T> Observable<T>.observeOnMain(): Observable<T> =
    observeOn(AndroidSchedulers.mainThread())
