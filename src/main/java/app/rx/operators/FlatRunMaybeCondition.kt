/*
 * Default condition for flatRunMaybe, returning true on every check.
 */
package app.rx.operators

object FlatRunMaybeCondition : () -> Boolean {

  override fun invoke(): Boolean = true

}
