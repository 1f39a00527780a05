/*
 * Shows a Wi-Fi network as a scannable QR code, together with its name, an optional password and a
 * close button. The composable builds the QR bitmap once for each name and password pair through
 * qrCode. qrCode writes the WIFI: text, encodes it with ZXing and paints the resulting module grid
 * into a bitmap.
 */
package app.cell

import android.graphics.Bitmap
import android.graphics.Color
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.res.R
import app.content.WifiField
import app.res.StringRes
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter

/**
 * Dialog content for joining a Wi-Fi network: the QR code a phone's camera joins it with, its name
 * and password, and a close button.
 */
@Composable
fun WifiQrCode(
    modifier: Modifier = Modifier,
    ssid: String?,
    password: String?,
    onClose: () -> Unit,
) {
    Column(modifier = modifier.padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // The bitmap is remembered on ssid and password, so the encoding runs again only when one
        // of them changes. A null ssid is encoded as empty.
        Image(bitmap = remember(ssid, password) { qrCode(ssid.orEmpty(), password) }, contentDescription = ssid)
        WifiField(StringRes.ssidLabel, ssid.orEmpty(), top = 16)
        // The password row appears for any non-null password, even an empty one, which the QR text
        // treats as an open network.
        password?.let { WifiField(StringRes.passwordLabel, it, top = 8) }
        TextButton(modifier = Modifier.padding(top = 16.dp), onClick = onClose) {
            Text(text = stringResource(R.string.wifi_qr_close))
        }
    }
}

/** The Wi-Fi network as a QR code, in the WIFI: form phone cameras read (special characters escaped). */
private fun qrCode(ssid: String, password: String?): ImageBitmap {
    // Puts a backslash before each backslash, semicolon, comma, colon or double quote. For
    // example, My;Net becomes My\;Net.
    fun escape(value: String) = value.replace(Regex("""([\\;,:"])"""), "\\\\$1")
    // A null or empty password gives an open-network code with no P field. With a password, ssid
    // Home and password pw give WIFI:T:WPA;S:Home;P:pw;;.
    val text = if (password.isNullOrEmpty()) "WIFI:T:nopass;S:${escape(ssid)};;" else "WIFI:T:WPA;S:${escape(ssid)};P:${escape(password)};;"
    val matrix = QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 512, 512)
    // Pixels are laid out row by row: index i reads column i % width and row i / width. With a
    // width of 512, index 513 is (1, 1). Set modules become black pixels.
    val pixels = IntArray(matrix.width * matrix.height) { if (matrix[it % matrix.width, it / matrix.width]) Color.BLACK else Color.WHITE }
    return Bitmap.createBitmap(pixels, matrix.width, matrix.height, Bitmap.Config.ARGB_8888).asImageBitmap()
}
