/*
 * Hashes a string's UTF-8 bytes with MD5; the hex form is left-padded with zeros because
 * BigInteger drops leading zero digits.
 */
package app.serialization

import java.math.BigInteger
import java.security.MessageDigest

object Md5Hasher {
	fun getMd5(s: String): ByteArray =
		MessageDigest.getInstance("MD5").digest(s.toByteArray())

	fun getMd5Hex(s: String): String {
		var hash = BigInteger(1, getMd5(s)).toString(16)
		while (hash.length < 32) hash = "0" + hash
		return hash
	}
}
