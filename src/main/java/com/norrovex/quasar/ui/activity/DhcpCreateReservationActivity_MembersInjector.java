/*
 * The injection graph calls this static setter for each new DhcpCreateReservationActivity. It
 * writes the lateinit field that onCreate's toolbar listener and first-screen call read.
 */
package com.norrovex.quasar.ui.activity;

import app.navigation.DhcpReservationNavigator;

import dagger.MembersInjector;

/**
 * Sets DhcpCreateReservationActivity's injected navigator. It sits in the activity's package
 * because the field is protected.
 */
public abstract class DhcpCreateReservationActivity_MembersInjector implements MembersInjector<DhcpCreateReservationActivity> {
    public static void injectNavigator(DhcpCreateReservationActivity instance, DhcpReservationNavigator navigator) {
        instance.navigator = navigator;
    }
}
