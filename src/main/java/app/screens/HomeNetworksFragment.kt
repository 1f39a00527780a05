/*
 * Draws a Compose sheet that lists the Wi-Fi bands from NetworkListState. It shows a spinner while
 * loading and a dialog with a QR code for one chosen band. On first composition it sends
 * HomeNetworksIntent.Idle through sendIntent. State comes from rememberThemeState and may be null.
 * A remembered local variable decides which band, if any, appears as a QR code. Sharing builds a
 * formatted text message and hands it to the sheet navigator.
 */
package app.screens

import android.content.DialogInterface
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.res.R
import app.appointmentstate.RouterLoadState as HomeNetworksEffect
import app.appointmentstate.RouterIdleState as HomeNetworksIntent
import app.appointmentstate.NetworkListState
import app.appointmentstate.NetworkListState.Loading
import app.cell.FullscreenDialog as AppDialog
import app.cell.painterIconButton as ToolbarIconButton
import app.cell.WifiQrCode
import app.content.WifiItem
import app.intent.SheetNavigator
import app.model3.WiFiRadioBandUIModel as WiFiBand
import app.intent2.navigate as sendIntent
import app.presenter.WifiSharePresenter
import app.extensions.isNotNullOrBlank
import starry.theme.StarryTheme as AppTheme
import javax.inject.Inject

class HomeNetworksFragment :
  BaseFragment<HomeNetworksIntent, NetworkListState, HomeNetworksEffect>(),
  DialogInterface.OnDismissListener {
  override val screenName = "HomeNetworks"
  @Inject
  override lateinit var viewModel: WifiSharePresenter

  @Inject
  lateinit var navigator: SheetNavigator

  @Composable
  override fun ScreenContent() {
    val state by rememberThemeState()
    val scaffoldState = rememberScaffoldState()
    val scrollState = rememberScrollState()
    // Holds the band whose QR dialog is open; null means no dialog is open. A band's QR action
    // sets it, and the dialog's dismiss request or close button clears it.
    var radioBandDisplayedAsQrCode by remember { mutableStateOf<WiFiBand?>(null) }
    // Because the key is Unit, the Idle intent is sent once when the content enters composition,
    // not on every recomposition.
    LaunchedEffect(Unit) { sendIntent(HomeNetworksIntent.Idle) }
    Scaffold(
      scaffoldState = scaffoldState,
      topBar = {
        TopAppBar(
          title = { Text(text = stringResource(R.string.home_networks_title)) },
          navigationIcon = {
            ToolbarIconButton(
              painter = painterResource(R.drawable.ic_close),
              onClick = { navigator.closeSheet() },
              contentDescription = "Close"
            )
          },
          backgroundColor = AppTheme.colors.surface
        )
      }
    ) { paddingValues ->
      Box(modifier = Modifier.padding(paddingValues)) {
        val items = state?.model?.bands
        // The list fades in only when at least one band exists. A null state, a null model or an
        // empty band list all keep it hidden.
        AnimatedVisibility(
          visible = !items.isNullOrEmpty(),
          enter = fadeIn(),
          exit = fadeOut()
        ) {
          Column(modifier = Modifier.fillMaxHeight().verticalScroll(scrollState)) {
            // Dividers go only between items because index 0 is skipped. For example, three bands
            // give two dividers.
            state?.model?.bands?.forEachIndexed { index, radioBand ->
              if (index != 0) {
                Divider()
              }
              val showQrCode = { radioBandDisplayedAsQrCode = radioBand }
              // A null password is replaced with an empty string in the message. Share is still
              // offered only when the password is not blank.
              val share = {
                navigator.shareText(
                  formatSsidMessage(radioBand.title, radioBand.ssid, radioBand.password ?: "")
                )
              }
              // QR code and sharing are only offered for bands that have a password
              WifiItem(
                modifier = Modifier.fillMaxWidth().padding(vertical = 24.dp, horizontal = 16.dp),
                title = radioBand.title,
                label = radioBand.description,
                ssid = radioBand.ssid,
                password = radioBand.password,
                onShowQrCode = if (radioBand.password.isNotNullOrBlank()) showQrCode else null,
                onShare = if (radioBand.password.isNotNullOrBlank()) share else null
              )
            }
          }
        }
        // The spinner shows only while state is null or Loading. If a loaded state has an empty
        // band list, neither the list nor the spinner is visible.
        AnimatedVisibility(
          visible = state == null || state is Loading,
          enter = fadeIn(),
          exit = fadeOut()
        ) {
          Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
          }
        }
        // Safe calls are needed below because a delegated var cannot be smart-cast after this null
        // check.
        if (radioBandDisplayedAsQrCode != null) {
          AppDialog(onDismissRequest = { radioBandDisplayedAsQrCode = null }) {
            WifiQrCode(
              modifier = Modifier.fillMaxWidth(),
              ssid = radioBandDisplayedAsQrCode?.ssid,
              password = radioBandDisplayedAsQrCode?.password,
              onClose = { radioBandDisplayedAsQrCode = null }
            )
          }
        }
      }
    }
  }

  /**
   * Fills the wifi_share_message resource with title, ssid and password, in that order.
   * requireContext throws if the fragment is detached when share is tapped.
   */
  private fun formatSsidMessage(title: String, ssid: String, password: String): String =
    requireContext().getString(R.string.wifi_share_message, title, ssid, password)

  /**
   * Dismisses the dialog given to this listener; a null dialog is ignored.
   */
  override fun onDismiss(dialog: DialogInterface?) {
    dialog?.dismiss()
  }

  companion object {
    fun newInstance() = HomeNetworksFragment()
  }
}
