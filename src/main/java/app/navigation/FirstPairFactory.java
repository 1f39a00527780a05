/*
 * Dagger factory that builds a ResultDialogPresenter from a DhcpManualInputFragment and a
 * NavigatorListener, both supplied through providers.
 */
package app.navigation;

import com.norrovex.quasar.navigator.NavigatorListener;
import app.screens.DhcpManualInputFragment;
import javax.inject.Provider;
import dagger.internal.Factory;

public final class FirstPairFactory implements Factory<ResultDialogPresenter> {
    private final Provider<DhcpManualInputFragment> firstProvider;
    private final Provider<NavigatorListener> secondProvider;

    public FirstPairFactory(Provider<DhcpManualInputFragment> firstProvider, Provider<NavigatorListener> secondProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
    }

    public static FirstPairFactory create(Provider<DhcpManualInputFragment> firstProvider, Provider<NavigatorListener> secondProvider) {
        return new FirstPairFactory(firstProvider, secondProvider);
    }

    /**
     * Constructs the presenter from ready instances and skips the providers.
     */
    public static ResultDialogPresenter newInstance(DhcpManualInputFragment first, NavigatorListener second) {
        return new ResultDialogPresenter(first, second);
    }

    @Override
    public ResultDialogPresenter get() {
        // The providers are asked on every call, fragment before listener, so reuse depends on
        // their scope.
        return newInstance(firstProvider.get(), secondProvider.get());
    }
}
