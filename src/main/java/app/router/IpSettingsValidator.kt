/*
 * Checks that an IPv4 address string is well formed and returns it parsed. When a subnet is given,
 * it also checks that the address falls inside that subnet under the netmask. Each failed check
 * throws its own InvalidIpAddressException case, and the syntax checks all run before anything is
 * parsed.
 */
package app.router

import app.network.address.IpAddress
import app.network.address.IpAddressParser.parse
import app.network.validation.IpAddressValidator
import app.network.validation.NetmaskValidator
import com.norrovex.quasar.exception.InvalidIpAddressException
import javax.inject.Inject

class IpSettingsValidator @Inject constructor(
  private val ipAddressValidator: IpAddressValidator,
  private val netmaskValidator: NetmaskValidator
) {

  /** Validates IPv4 address and returns the parsed address if valid. **/
  fun validateIpv4Address(
    ipAddress: String,
    subnet: String? = null,
    netmask: String = "255.255.255.0"
  ): IpAddress {
    if (ipAddressValidator.validate(ipAddress).hasError()) {
      throw InvalidIpAddressException.InvalidIp(ipAddress)
    }

    if (subnet != null && ipAddressValidator.validate(subnet).hasError()) {
      throw InvalidIpAddressException.InvalidSubnet(subnet)
    }

    // The netmask is only checked when a subnet is given, because it is used only for the subnet
    // comparison.
    if (subnet != null && netmaskValidator.validate(netmask).hasError()) {
      throw InvalidIpAddressException.InvalidNetmask(netmask)
    }

    val parsedIp = parse(ipAddress)

    subnet?.let {
      val parsedIpNum = parsedIp.toInt()
      val parsedSubnetNum = parse(subnet).toInt()
      val parsedNetmaskNum = parse(netmask).toInt()

      if (parsedIpNum and parsedNetmaskNum != parsedSubnetNum and parsedNetmaskNum) {
        throw InvalidIpAddressException.IpAddressOutOfSubnetRange(ipAddress, subnet)
      }
    }

    return parsedIp
  }

}
