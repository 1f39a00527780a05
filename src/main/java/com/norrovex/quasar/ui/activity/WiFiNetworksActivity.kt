/*
 * Hosts the Wi-Fi networks screen: on creation it only asks its navigator to open it. The
 * navigator must be assigned before onCreate runs, and createIntent builds a plain explicit intent
 * with no extras.
 */
package com.norrovex.quasar.ui.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.navigation.Navigator
import app.ui.binding.FrameBinding

class WiFiNetworksActivity : BaseActivity() {

    override lateinit var navigator: Navigator

    override val screenName: String = "WiFiNetworks"

    override val binding: FrameBinding by lazy(LazyThreadSafetyMode.NONE) {
        FrameBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs after super.onCreate, so the navigator has to be assigned by then.
        navigator.openWiFiNetworks()
    }

    companion object {

        fun createIntent(context: Context): Intent =
            Intent(context, WiFiNetworksActivity::class.java)
    }
}
