/*
 * Builds a new AppBarViewModel on each get call from five inputs: a Dispatchers, a FlowSource, two
 * SortedListDiffCallback objects and a SharedState. The constructor and create only store the five
 * providers. The static createInstance does the construction, so callers that already hold the
 * values can skip the providers.
 */
package app.factory2;

import app.coroutines.Dispatchers;
import app.diff.SortedListDiffCallback;
import flow.FlowSource;
import javax.inject.Provider;
import dagger.internal.Factory;
import state.SharedState;

public final class FiveDepFactory implements Factory<AppBarViewModel> {

  private final Provider<Dispatchers> firstProvider;

  private final Provider<FlowSource> secondProvider;

  private final Provider<SortedListDiffCallback> thirdProvider;

  /**
   * This has the same type as thirdProvider, so swapping the two compiles cleanly but hands the
   * view model its callbacks in the other order.
   */
  private final Provider<SortedListDiffCallback> fourthProvider;

  private final Provider<SharedState> fifthProvider;

  public FiveDepFactory(Provider<Dispatchers> firstProvider, Provider<FlowSource> secondProvider,
      Provider<SortedListDiffCallback> thirdProvider,
      Provider<SortedListDiffCallback> fourthProvider, Provider<SharedState> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public AppBarViewModel get() {
    // Arguments are evaluated left to right, so the providers are queried first through fifth,
    // once each per call, and nothing is cached between calls.
    return createInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }

  public static FiveDepFactory create(Provider<Dispatchers> firstProvider,
      Provider<FlowSource> secondProvider, Provider<SortedListDiffCallback> thirdProvider,
      Provider<SortedListDiffCallback> fourthProvider, Provider<SharedState> fifthProvider) {
    return new FiveDepFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  public static AppBarViewModel createInstance(Dispatchers dispatchers, FlowSource flowSource,
                                               SortedListDiffCallback firstCallback,
                                               SortedListDiffCallback secondCallback,
                                               SharedState sharedState) {
    return new AppBarViewModel(dispatchers, flowSource, firstCallback, secondCallback, sharedState);
  }
}
