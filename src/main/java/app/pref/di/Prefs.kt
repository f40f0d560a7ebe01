/*
 * Collects the device, account and developer Pref bundles in one holder. Construction checks their
 * domain names for clashes, so a Prefs instance exists only if no duplicate domain name is found.
 */
package app.pref.di

import app.pref.AccountPref
import app.pref.DeveloperPref
import app.pref.DevicePref
import app.prefs.PrefDomain
import app.prefs.bundle.PrefBundle
import app.errors.getDuplications

class Prefs(
    val device: DevicePref,
    val account: AccountPref,
    val developer: DeveloperPref
) {
    init {
        // 모든 Pref 의 도메인 이름을 모아 중복이 있으면 예외를 던진다.
        val fields = this::class.java.declaredFields
        val fieldValues = fields.map { field ->
            field.isAccessible = true
            field.get(this)
        }
        val allNames = fieldValues.map {
            // For a PrefBundle, only the normal and memory store names are collected. A plain
            // PrefDomain gives its own name, and any other field adds nothing.
            val domains = when (it) {
                is PrefBundle -> {
                    val normalDomainName = it.normal.domainName
                    val memoryDomainName = it.memory.domainName
                    arrayOf(normalDomainName, memoryDomainName)
                }
                is PrefDomain -> arrayOf(it.domainName)
                else -> arrayOf<String>()
            }
            domains
        }.flatMap { it.asIterable() }
        val validateResult = allNames.getDuplications()
        // If two fields yield the same domain name, getDuplications reports it and require throws
        // IllegalArgumentException. The message is "Pref domain name violation. domains=" followed
        // by each reported name, each after a space.
        require(validateResult.isEmpty()) {
            var messages = "Pref domain name violation. domains="
            validateResult.forEach {
                messages += " $it"
            }
            messages
        }
    }
}
