/*
 * Declares a plain Exception subtype, separate from CredentialException, with no fields.
 */
package kr.mellevo.lib.security.credential

class IgnorableCredentialException : Exception()
