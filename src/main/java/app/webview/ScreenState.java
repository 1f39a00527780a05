/*
 * Contract for a web view screen. It exposes the web bridge, the navigator and the screen's
 * argument Bundle, takes a result handler under a name and a header map under a name, and can
 * reload the page or clear its state.
 */
package app.webview;

import android.os.Bundle;

import java.util.Map;

import app.bridge.WebBridge;
import app.functions.SuspendFunction1;
import app.navigation.Navigator;

public interface ScreenState {


    WebBridge getBridge();

    void setResultHandler(String name, SuspendFunction1 handler);

    Navigator getNavigator();

    void setHeaders(String name, Map<String, String> headers);

    Bundle getArguments();

    void reload();

    void clearState();

    public abstract class ScreenStateUtil {
        public static void dispatchCancel(ScreenState screenState) {
            screenState.getBridge();
        }
    }
}
