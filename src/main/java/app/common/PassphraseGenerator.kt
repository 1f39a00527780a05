/*
 * Builds a passphrase by taking one random word from each supplied word list, with the total word
 * length kept within maxLength. It then pads with random uppercase letters or digits up to length.
 * generatePassphrase raises both limits to at least 3 and hands off to fitWords, which asks each
 * WordList for a word that fits the characters still left. All randomness comes from
 * RandomSource.dispatchingRandom.
 */
package app.common

import app.util.Lazies
import app.util.RandomSource
import kotlin.math.max

object PassphraseGenerator {
    /**
     * One character drawn uniformly from the 36 digits and uppercase letters.
     */
    private fun randomChar(): String = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ"[RandomSource.dispatchingRandom.nextInt(36)].toString()

    /**
     * The result has one slot per word list, with at least one slot even when words is empty.
     * Picked words come first and empty strings fill the remaining slots.
     */
    private fun fitWords(words: List<WordList>, length: Int, maxLength: Int): List<String> {
        val result = mutableListOf<String>()

        var charsLeftInString = maxLength
        var picked: String
        for (word in words) {
            // Each word fits in the remaining budget, so charsLeftInString never drops below zero.
            // A list with no short enough word yields "" and is skipped here.
            picked = word.pickRandomWord(charsLeftInString)
            charsLeftInString -= picked.length

            if (picked.isNotEmpty()) {
                result += picked
            }
        }

        //Pad array
        while (result.isEmpty() || result.size < words.size) {
            result += ""
        }

        // Only a positive remainder is used, and all of it is appended to the last slot. For
        // example, with length 8 and a single picked word "apple" padded to ["apple", ""], the
        // last slot gets three random characters if Lazies.totalLength reports 5.
        val rem = length - Lazies.totalLength(result)
        if (rem > 0) {
            val padded = StringBuilder(result.last()).also { sb ->
                //Populate remainder
                (0 until rem).forEach { _ ->
                    sb.append(randomChar())
                }
            }

            result[result.lastIndex] = padded.toString()
        }

        return result
    }

    /**
     * The clamping means a request for length 0 still gets at least three characters of padding
     * when no word is picked.
     */
    fun generatePassphrase(wordProviders: List<WordList>, length: Int, maxLength: Int) =
        fitWords(wordProviders, max(length, 3), max(maxLength, 3))

    class WordList(private val words: List<String>) {
        // Only words no longer than maxLength are candidates. An empty list, or one with no
        // candidate, yields "".
        fun pickRandomWord(maxLength: Int): String {
            return words.filter { it.length <= maxLength }.takeIf { it.isNotEmpty() }?.let { filtered ->
                filtered.getOrNull(RandomSource.dispatchingRandom.nextInt(filtered.size)) ?: ""
            } ?: ""
        }
    }
}
