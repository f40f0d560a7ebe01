/*
 * Default condition for flatRun, so mapper's Completable always runs.
 */
package app.rx.operators

object FlatRunCondition : () -> Boolean {

  override fun invoke(): Boolean = true

}
