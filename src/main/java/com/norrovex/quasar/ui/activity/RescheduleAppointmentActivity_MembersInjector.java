/*
 * This is a static setter that the injection graph calls for each new activity. It sits in the
 * activity's package so it can reach the protected field.
 */
package com.norrovex.quasar.ui.activity;

import app.intent.RescheduleAppointmentNavigator;

import dagger.MembersInjector;

/**
 * Sets the injected navigator of RescheduleAppointmentActivity.
 */
public abstract class RescheduleAppointmentActivity_MembersInjector implements MembersInjector<RescheduleAppointmentActivity> {
    public static void injectNavigator(RescheduleAppointmentActivity instance, RescheduleAppointmentNavigator navigator) {
        instance.navigator = navigator;
    }
}
