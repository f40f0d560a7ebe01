/*
 * Finds the first occurrence of a byte pattern in a byte array using Knuth-Morris-Pratt, so the
 * search never steps back in the input.
 */
package app.errors

/**
 * Returns the index of [pattern] in this [ByteArray], or null if it is not found (Knuth-Morris-Pratt).
 */
fun ByteArray.indexOf(pattern: ByteArray): Int? {
    // Entry q holds the length of the longest proper prefix of pattern[0..q] that is also its
    // suffix; for "abab" the table is [0,0,1,2].
    fun patternPrefixTable(pattern: ByteArray): IntArray {
        val m = pattern.size
        val prefixTable = IntArray(size = m)
        var k = 0
        for (q in 1 until m) {
            // On a mismatch, fall back to the next shorter border instead of restarting at zero.
            while (k > 0 && pattern[k] != pattern[q])
                k = prefixTable[k - 1]
            if (pattern[k] == pattern[q])
                k++
            prefixTable[q] = k
        }
        return prefixTable
    }

    val n = size
    val m = pattern.size
    val prefix = patternPrefixTable(pattern)
    var k = 0
    for (i in 0 until n) {
        // k counts pattern bytes matched so far; mismatches fall back through the prefix table.
        while (k > 0 && pattern[k] != get(i))
            k = prefix[k - 1]
        if (pattern[k] == get(i))
            k++
        if (k == m)
            // k == m means the match ends at i, so it starts m - 1 earlier: "abab" in "xabab" ends
            // at i=4 and returns 1.
            return i - m + 1
    }
    return null
}
