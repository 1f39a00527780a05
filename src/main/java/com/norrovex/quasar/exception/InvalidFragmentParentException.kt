package com.norrovex.quasar.exception

/**
 * A fragment of class [fragmentClass] was attached to a parent that does not implement
 * [listenerClass], which the fragment reports its results to.
 */
class InvalidFragmentParentException(fragmentClass: Class<*>, listenerClass: Class<*>) :
    IllegalStateException("${fragmentClass.name} requires its parent to implement ${listenerClass.name}")
