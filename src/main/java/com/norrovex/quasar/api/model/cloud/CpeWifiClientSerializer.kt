/*
 * Decodes a Wi-Fi client record from a JSON object. Each key is matched only by its ending, and
 * its primitive value goes into one of ten locals, from which a CpeWifiClient is built. Decoding
 * walks the raw JSON tree, not the descriptor's element names. Only decoding works, because
 * encoding always throws.
 */
package com.norrovex.quasar.api.model.cloud

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.json.booleanOrNull
import kotlinx.serialization.json.intOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import serialization.JsonDecoders.asJsonDecoder

object CpeWifiClientSerializer : KSerializer<CpeWifiClient> {

	override val descriptor: SerialDescriptor = buildClassSerialDescriptor("CpeWifiClient") {
		element("macAddress", String.serializer().nullable.descriptor)
		element("signalStrength", Int.serializer().nullable.descriptor)
		element("rssi", Int.serializer().nullable.descriptor)
		element("snr", Int.serializer().nullable.descriptor)
		element("alias", String.serializer().nullable.descriptor)
		element("ipAddress4", String.serializer().nullable.descriptor)
		element("ipAddress6", String.serializer().nullable.descriptor)
		element("vendorClassId", String.serializer().nullable.descriptor)
		element("hostName", String.serializer().nullable.descriptor)
		element("active", Boolean.serializer().nullable.descriptor)
	}

	/**
	 * This always throws NotImplementedError, and the Nothing return type means no call returns
	 * normally.
	 */
	override fun serialize(encoder: Encoder, value: CpeWifiClient): Nothing {
		throw NotImplementedError("Serialization is not supported for CpeWifiClient. Only deserialization is supported.")
	}

	/**
	 * A local stays null unless a matching key appears. If several keys share a suffix, the last
	 * one in the object's iteration order wins. An object or array value makes jsonPrimitive
	 * throw.
	 */
	override fun deserialize(decoder: Decoder): CpeWifiClient {
		var macAddress: String? = null
		var signalStrength: Int? = null
		var rssi: Int? = null
		var snr: Int? = null
		var alias: String? = null
		var ipAddress4: String? = null
		var ipAddress6: String? = null
		var vendorClassId: String? = null
		var hostName: String? = null
		var active: Boolean? = null

		// Keys are matched by their ending only.
		decoder.asJsonDecoder().decodeJsonElement().jsonObject.forEach { (key, jsonValue) ->
			when {
				// intOrNull yields null instead of failing for JSON null or non-integer text, so
				// "abc" leaves signalStrength null.
				key.endsWith("X_ZYXEL_SignalStrength") -> signalStrength =
					jsonValue.jsonPrimitive.intOrNull

				key.endsWith("X_ZYXEL_RSSI") -> rssi =
					jsonValue.jsonPrimitive.intOrNull

				key.endsWith("X_ZYXEL_SNR") -> snr =
					jsonValue.jsonPrimitive.intOrNull

				key.endsWith("Alias") -> alias =
					jsonValue.jsonPrimitive.content

				key.endsWith("PhysAddress") -> macAddress =
					jsonValue.jsonPrimitive.content

				// A key ending in IPAddress6 ends with 6, so it never matches this branch, and the
				// IPv4 and IPv6 cases do not overlap.
				key.endsWith("IPAddress") -> ipAddress4 =
					jsonValue.jsonPrimitive.content

				key.endsWith("IPAddress6") -> ipAddress6 =
					jsonValue.jsonPrimitive.content

				key.endsWith("VendorClassID") -> vendorClassId =
					jsonValue.jsonPrimitive.content

				key.endsWith("HostName") -> hostName =
					jsonValue.jsonPrimitive.content

				// booleanOrNull yields null for text it cannot read as a boolean.
				key.endsWith("Active") -> active =
					jsonValue.jsonPrimitive.booleanOrNull

				else -> Unit
			}
		}

		// Only macAddress is required. If no key ended in PhysAddress, checkNotNull throws
		// IllegalStateException and decoding fails.
		return CpeWifiClient(
			macAddress = checkNotNull(macAddress) { "Mac Address for CpeWifiClient must not be null." },
			signalStrength = signalStrength,
			rssi = rssi,
			snr = snr,
			alias = alias,
			ipAddress4 = ipAddress4,
			ipAddress6 = ipAddress6,
			vendorClassId = vendorClassId,
			hostName = hostName,
			active = active
		)
	}
}
