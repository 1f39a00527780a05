/*
 * Lets dependency injection build SessionController objects: create stores four providers, and get
 * asks each provider for its value and passes the values in order to newInstance, which calls the
 * constructor. newInstance can also be called directly with dependencies already in hand.
 */
package app.ui.di;

import app.cloud.SignInStateUseCase;
import app.coroutines.DispatcherProvider;
import app.flow.AppCoroutineScope;
import app.unit.issues.UnitFlowCoordinator;

import dagger.internal.Factory;

import javax.inject.Provider;

/** Creates {@link SessionController} instances from its four injected dependencies. */
public final class ProviderFactory implements Factory<SessionController> {

    /**
     * Provider fields are final and set once, and their order matches the SessionController
     * constructor parameters, first through fourth.
     */
    private final Provider<UnitFlowCoordinator> firstProvider;
    private final Provider<SignInStateUseCase> secondProvider;
    private final Provider<AppCoroutineScope> thirdProvider;
    private final Provider<DispatcherProvider> fourthProvider;

    public ProviderFactory(Provider<UnitFlowCoordinator> firstProvider,
                           Provider<SignInStateUseCase> secondProvider,
                           Provider<AppCoroutineScope> thirdProvider,
                           Provider<DispatcherProvider> fourthProvider) {
        this.firstProvider = firstProvider;
        this.secondProvider = secondProvider;
        this.thirdProvider = thirdProvider;
        this.fourthProvider = fourthProvider;
    }

    public static ProviderFactory create(Provider<UnitFlowCoordinator> firstProvider,
                                         Provider<SignInStateUseCase> secondProvider,
                                         Provider<AppCoroutineScope> thirdProvider,
                                         Provider<DispatcherProvider> fourthProvider) {
        return new ProviderFactory(firstProvider, secondProvider, thirdProvider, fourthProvider);
    }

    /**
     * All four parameter types are distinct, so the compiler rejects any swap of argument
     * positions.
     */
    public static SessionController newInstance(UnitFlowCoordinator first,
                                                SignInStateUseCase second,
                                                AppCoroutineScope third,
                                                DispatcherProvider fourth) {
        return new SessionController(first, second, third, fourth);
    }

    /**
     * Nothing is cached: each call fetches all four providers anew in field order and builds a new
     * SessionController, so any sharing of instances depends on the providers passed in.
     */
    @Override
    public SessionController get() {
        return newInstance(
                firstProvider.get(),
                secondProvider.get(),
                thirdProvider.get(),
                fourthProvider.get());
    }
}
