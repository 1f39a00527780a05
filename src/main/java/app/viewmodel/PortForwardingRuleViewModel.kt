package app.viewmodel

import android.os.Parcel
import android.os.Parcelable
import app.portforwarding.PortForwardingProtocol

/**
 * One port forwarding rule as the rule list shows it. [rangeText] is the formatted port text;
 * [portRange] counts the ports past [startPort], so a single-port rule has 0 and ends where it
 * starts. Parcelable so a rule can be handed to the screen that edits it.
 */
data class PortForwardingRuleViewModel(
    val ipAddress: String,
    val rangeText: String,
    val description: String?,
    val protocol: PortForwardingProtocol,
    val startPort: Int,
    val rawLocalPort: Int,
    val portRange: Int,
) : BaseViewModel("$ipAddress:$startPort"), Parcelable {

    /** Last public port of the rule. */
    val endPort: Int get() = startPort + portRange

    /** The rule form's names: the public start port and the local port it forwards to. */
    val externalPort: Int get() = startPort
    val internalPort: Int get() = rawLocalPort

    /**
     * True only when the rule spans more than one port; a portRange of 0 means a single port.
     */
    fun hasMultiplePorts(): Boolean = portRange > 0

    fun getExternalRange(): IntRange = startPort..endPort

    /**
     * The local range is the public range shifted: startPort 8080, rawLocalPort 80 and portRange 2
     * give 8080..8082 and 80..82.
     */
    fun getInternalRange(): IntRange = rawLocalPort..rawLocalPort + portRange

    /**
     * Fields are read in the order writeToParcel writes them.
     */
    companion object CREATOR : Parcelable.Creator<PortForwardingRuleViewModel> {
        override fun createFromParcel(parcel: Parcel) = PortForwardingRuleViewModel(
            ipAddress = parcel.readString()!!,
            rangeText = parcel.readString()!!,
            description = parcel.readString(),
            protocol = PortForwardingProtocol.valueOf(parcel.readString()!!),
            startPort = parcel.readInt(),
            rawLocalPort = parcel.readInt(),
            portRange = parcel.readInt(),
        )

        override fun newArray(size: Int) = arrayOfNulls<PortForwardingRuleViewModel?>(size)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(ipAddress)
        dest.writeString(rangeText)
        dest.writeString(description)
        // The protocol travels by enum name and is read back with valueOf, which throws if the
        // name read matches no constant.
        dest.writeString(protocol.name)
        dest.writeInt(startPort)
        dest.writeInt(rawLocalPort)
        dest.writeInt(portRange)
    }
}

/** Last port of a rule's range. */
fun IntRange.endPort(): Int = last
