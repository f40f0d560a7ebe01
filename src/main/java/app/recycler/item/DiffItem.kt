package app.recycler.item

/**
 * Both defaults fall back to equals, so items without overrides match by equality.
 */
interface DiffItem {

    /**
     * Used by `ItemDiffCallback` to tell whether two items stand for the same entry.
     */
    fun identityEquals(other: DiffItem): Boolean = this == other

    /**
     * Used by `ItemDiffCallback` to tell whether two items have the same content.
     */
    fun contentEquals(other: DiffItem): Boolean = this == other
}
