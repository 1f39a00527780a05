/*
 * Static Dagger member-injection hooks for a ListDialogFragment. One sets delegateAdapter and the
 * other sets presenter2 from an ItemLabelPresenter; each writes one field directly and does
 * nothing else.
 */
package app.dialog;

import app.factory2.DelegateAdapter;
import app.presenter.ItemLabelPresenter;

import dagger.MembersInjector;

public abstract class PresenterInjector implements MembersInjector {
    public static void injectPresenter(ListDialogFragment listFragment, DelegateAdapter delegateAdapter) {
        listFragment.delegateAdapter = delegateAdapter;
    }

    public static void injectViewState(ListDialogFragment listFragment, ItemLabelPresenter listState) {
        listFragment.presenter2 = listState;
    }
}
