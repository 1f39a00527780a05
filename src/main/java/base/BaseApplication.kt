/*
 * Subclasses supply the component through applicationInjector. onCreate injects this object with
 * it, which fills androidInjector. The framework then calls androidInjector() whenever an
 * activity, fragment or service asks for injection.
 */
package base

import android.app.Application
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject

/**
 * Builds the app's injector, injects the Application with it before the subclass's own onCreate
 * code runs, and hands activities, fragments and services their injectors.
 */
abstract class BaseApplication : Application(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    abstract fun applicationInjector(): AndroidInjector<*>

    override fun onCreate() {
        super.onCreate()
        // The cast lets the wildcard-typed component inject this Application.
        @Suppress("UNCHECKED_CAST")
        (applicationInjector() as AndroidInjector<Any>).inject(this)
    }

    override fun androidInjector(): AndroidInjector<Any> = androidInjector
}
