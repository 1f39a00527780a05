package app.markers

import app.validation.ValidationResult

/** The text is not a contiguous four-octet subnet mask. */
object InvalidNetmask : ValidationResult.Outcome()

/** The text is not a dotted-decimal IPv4 address. */
object InvalidIpAddress : ValidationResult.Outcome()

/** The address is not in the subnet of the router's LAN address. */
object SubnetMismatch : ValidationResult.Outcome()

/** The text is not a MAC address. */
object InvalidMacAddress : ValidationResult.Outcome()

/** The text is not a Wi-Fi pre-shared key (at least eight characters, none of them whitespace). */
object InvalidSharedKey : ValidationResult.Outcome()
