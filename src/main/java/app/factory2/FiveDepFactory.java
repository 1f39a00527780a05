package app.factory2;

import app.coroutines.Dispatchers;
import app.diff.SortedListDiffCallback;
import flow.FlowSource;
import hi.a_2;
import qg.c_2;
import state.SharedState;

/**
 * Builds a new AppBarViewModel on every get(), drawing each of the five dependencies afresh from
 * its provider.
 */
public final class FiveDepFactory implements c_2<AppBarViewModel> {

  private final a_2<Dispatchers> firstProvider;

  private final a_2<FlowSource> secondProvider;

  /**
   * The third and fourth providers share the type SortedListDiffCallback, so the compiler cannot
   * catch them being swapped; keep their order identical in the constructor, create() and
   * createInstance().
   */
  private final a_2<SortedListDiffCallback> thirdProvider;

  private final a_2<SortedListDiffCallback> fourthProvider;

  private final a_2<SharedState> fifthProvider;

  public FiveDepFactory(a_2<Dispatchers> firstProvider, a_2<FlowSource> secondProvider,
      a_2<SortedListDiffCallback> thirdProvider,
      a_2<SortedListDiffCallback> fourthProvider, a_2<SharedState> fifthProvider) {
    this.firstProvider = firstProvider;
    this.secondProvider = secondProvider;
    this.thirdProvider = thirdProvider;
    this.fourthProvider = fourthProvider;
    this.fifthProvider = fifthProvider;
  }

  @Override
  public AppBarViewModel get() {
    // Providers are read in declaration order, first to fifth, which matches the view model's
    // constructor parameters.
    return createInstance(firstProvider.get(), secondProvider.get(), thirdProvider.get(), fourthProvider.get(), fifthProvider.get());
  }

  public static FiveDepFactory create(a_2<Dispatchers> firstProvider,
      a_2<FlowSource> secondProvider, a_2<SortedListDiffCallback> thirdProvider,
      a_2<SortedListDiffCallback> fourthProvider, a_2<SharedState> fifthProvider) {
    return new FiveDepFactory(firstProvider, secondProvider, thirdProvider, fourthProvider, fifthProvider);
  }

  public static AppBarViewModel createInstance(Dispatchers dispatchers, FlowSource flowSource,
                                               SortedListDiffCallback firstCallback,
                                               SortedListDiffCallback secondCallback,
                                               SharedState sharedState) {
    return new AppBarViewModel(dispatchers, flowSource, firstCallback, secondCallback, sharedState);
  }
}
