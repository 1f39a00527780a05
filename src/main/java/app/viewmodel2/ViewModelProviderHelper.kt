package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.viewmodel2.internal.ViewModelKeys
import kotlin.reflect.KClass

class ViewModelProviderHelper(
	private val store: ViewModelStore,
	private val factory: ViewModelProvider.Factory,
	private val extras: CreationExtras,
) {
	/**
	 * 根据键向调用方返回 [ViewModel]，如果不存在则创建一个。
	 *
	 * 如果一个使用相同键的 [ViewModel] 已经存在于 [ViewModelStore] 中，则直接返回该实例。
	 * 如果关联的 [Factory] 实现 [OnRequeryFactory]，则会调用其 [OnRequeryFactory.onRequery] 回调，
	 * 允许在返回已有 [ViewModel] 之前完成额外校验。否则，新的 [ViewModel] 会通过 [Factory.create] 创建。
	 *
	 * @param modelClass 作为 [ViewModel] 的子类。
	 * @param key 用于在 [ViewModelStore] 中标识 [ViewModel] 的键。
	 * @return 指定类型的 [ViewModel]。
	 */
	@Suppress("UNCHECKED_CAST")
	fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String = ViewModelKeys.defaultKey(modelClass)): T {
		val viewModel = store[key]
		// isInstance is false for null, so a missing key or a model of another class under this
		// key leads to creating one that overwrites the entry.
		if (modelClass.isInstance(viewModel)) {
			if (factory is ViewModelProvider.OnRequeryFactory) {
				factory.onRequery(viewModel!!)
			}
			return viewModel as T
		}
		// Copy so adding the key never changes the shared extras.
		val internalExtras = MutableCreationExtras(extras)
		internalExtras[ViewModelKeys.VIEW_MODEL_KEY] = key
		val newViewModel = ViewModelCreator.create(factory, modelClass, internalExtras)
		store.put(key, newViewModel)
		return newViewModel
	}
}
