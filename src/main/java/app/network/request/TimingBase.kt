/*
 * Empty open class with no members, which other classes may extend.
 */
package app.network.request

open class TimingBase
