package app.viewmodel2

/**
 * 给出用于在 [ViewModel] 创建期间相互传递额外参数的关键字类的协定。
 *
 * 每当对应的 [Factory] 创建一个新的 [ViewModel] 时，都会传入该对象，从而为键提供相应的数据。
 *
 * @see MutableCreationExtras
 */
abstract class CreationExtras {
	/**
	 * Holds the entries for every subclass; MutableCreationExtras copies it, while Empty never
	 * writes to it.
	 */
	internal val map = mutableMapOf<Key<*>, Any?>()

	/**
	 * 将 [key] 对应的值返回给调用方。
	 * 如果 [key] 不存在，则返回 null。
	 *
	 * @return [key] 的值，如果不存在则返回 null
	 */
	abstract operator fun get(key: Key<*>): Any?

	/**
	 * 不包含任何值的空实现，对任意键都返回 null。
	 */
	object Empty : CreationExtras() {
		override fun get(key: Key<*>): Any? = null
	}

	/**
	 * 用于存储关键字的 Extras 映射的键。
	 *
	 * @param T 该键管理的值的类型
	 */
	interface Key<T>
}
