/*
 * True when a count is zero or negative, e.g. 0 gives true and 1 gives false.
 */
package kr.mellevo.pairing.owner.feature.chat.room

// 유틸 함수
internal object NonPositiveCountPredicate : (Int) -> Boolean {
    override fun invoke(count: Int) = count <= 0
}
