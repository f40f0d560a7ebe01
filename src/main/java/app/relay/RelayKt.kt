/*
 * Signals an event with no payload on either relay type, or on a FlowableProcessor, by pushing the
 * Irrelevant value.
 */
package app.relay

import app.errors.Irrelevant
import io.reactivex.processors.FlowableProcessor

fun StateRelay<Irrelevant>.onNextIrrelevant() = onNext(Irrelevant)

fun PublishRelay<Irrelevant>.onNextIrrelevant() = onNext(Irrelevant)

fun FlowableProcessor<Irrelevant>.onNextIrrelevant() = onNext(Irrelevant)
