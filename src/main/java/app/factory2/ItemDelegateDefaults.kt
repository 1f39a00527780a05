/*
 * Two extension functions a delegate's overrides can return directly; neither reads any state of
 * the delegate itself.
 */
package app.factory2

import app.viewmodel.BaseViewModel

/**
 * The default behaviour of [ItemDelegate], for delegates whose overrides spell it out: no stable
 * item id, and binding hands the item to the holder.
 */
fun ItemDelegate.defaultItemId(item: BaseViewModel): Long? = null

fun ItemDelegate.defaultBind(holder: ItemViewHolder, item: BaseViewModel) = holder.bind(item)
