/*
 * Wraps one SingleChoiceAdapter in a one-element list for a DelegateAdapter, keeping the default
 * stable-id behaviour.
 */
package app.providers

import app.factory2.DelegateAdapter
import app.factory2.SingleChoiceAdapter

abstract class SingleChoiceAdapterFactory {
    companion object {
        fun createSingleChoiceList(singleChoiceAdapter: SingleChoiceAdapter) = DelegateAdapter(listOf(singleChoiceAdapter))
    }
}
