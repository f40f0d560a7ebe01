/*
 * Default condition for flatRunSingle, returning true on every check.
 */
package app.rx.operators

object FlatRunSingleCondition : () -> Boolean {

  override fun invoke(): Boolean = true

}
