/*
 * Static setters that write a BillingNavigator2 and a BillingViewModel into a
 * BillingSummaryFragment's navigator and presenter fields, without checks.
 */
package app.screens;

import app.intent.BillingNavigator2;
import app.presenter.BillingViewModel;

import dagger.MembersInjector;

public abstract class ChipMembers implements MembersInjector {
    public static void injectNavigator(BillingSummaryFragment instance, BillingNavigator2 navigator) {
        instance.navigator = navigator;
    }

    public static void injectPresenter(BillingSummaryFragment instance, BillingViewModel presenter) {
        instance.presenter = presenter;
    }
}
