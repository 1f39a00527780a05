package app.markers

import app.validation.ValidationResult

/** The text is not a contiguous four-octet subnet mask. */
object InvalidNetmask : ValidationResult.Outcome()

/** The text is not a dotted-decimal IPv4 address. */
object InvalidIpAddress : ValidationResult.Outcome()
