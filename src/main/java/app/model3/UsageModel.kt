/*
 * Pairs a usage value string with optional units text.
 */
package app.model3

data class UsageModel(val usage: String, val units: String?)
