/*
 * Default condition for flatRunFlowable, returning true on every check.
 */
package app.rx.operators

object FlatRunFlowableCondition : () -> Boolean {

  override fun invoke(): Boolean = true

}
