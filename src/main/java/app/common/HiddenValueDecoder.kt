/*
 * Recovers a hidden string by Base64-decoding it, XOR-ing each byte with a repeating key and
 * reading the result as UTF-8. The key is rebuilt from two Base64 values on every decode call.
 */
package app.common

import android.util.Base64
import kotlin.experimental.xor

class HiddenValueDecoder : StringDecoder {

    companion object

    // The key is stored split in two halves that are combined with XOR.
    private fun key(): ByteArray {
        val first = Base64.decode("Mj5I26gyuMfIWG9b5YD3cvK+zSvY/njm90496q1p1GGm8TNnVCkiMt+LCwePjA==", Base64.DEFAULT)
        val second = Base64.decode("EVsaiZsSmb3oDAozxbWCWrHbng/ooFjU1xQVw+JQpjPInm9IFAUCY/XLeEb90w==", Base64.DEFAULT)
        val key = ByteArray(first.size)
        for (i in second.indices) {
            key[i] = first[i] xor second[i]
        }
        return key
    }

    override fun decode(hiddenValue: String): String {
        val hiddenValueBytes = Base64.decode(hiddenValue, Base64.DEFAULT)
        xorInPlace(hiddenValueBytes, key())
        return String(hiddenValueBytes, Charsets.UTF_8)
    }

    private fun xorInPlace(data: ByteArray, key: ByteArray) {
        val keyLength = key.size
        for (i in data.indices) {
            // The key repeats over the data: with a 4-byte key, data byte 5 is combined with key
            // byte 1.
            data[i] = data[i] xor key[i % keyLength]
        }
    }
}
