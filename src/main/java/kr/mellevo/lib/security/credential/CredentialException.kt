/*
 * Declares a plain Exception subtype with no message, cause or fields.
 */
package kr.mellevo.lib.security.credential

class CredentialException : Exception()
