package app.viewmodel2

/**
 * 每当对应的 [Factory] 创建新 [ViewModel] 时传入的 [CreationExtras] 实现。
 *
 * 如果创建 [ViewModel] 时需要额外参数，可以使用 [MutableCreationExtras] 创建一个空集合，
 * 通过类似 [Map.set] 的 API 设置任意数量的键值对。
 *
 * ```
 * myExtras[key1] = value1
 * myExtras[key2] = value2
 * myExtras[key3] = value3
 * ```
 *
 * @param initialExtras 在创建新 [MutableCreationExtras] 对象时用于填充数据的额外对象。
 * 默认创建为空的 [MutableCreationExtras]。
 */
class MutableCreationExtras @JvmOverloads constructor(
	initialExtras: CreationExtras = Empty,
) : CreationExtras() {
	init {
		// Copies entries once, so later sets here leave initialExtras unchanged.
		map.putAll(initialExtras.map)
	}

	override operator fun get(key: Key<*>): Any? = map[key]

	/**
	 * 在 extras 中设置给定键的值。如果原本存在相同的键，则旧值会被新设置的值替换。
	 *
	 * @param key  要设置值的键。
	 * @param value 为 [key] 指定的新值。
	 */
	operator fun <T> set(
		key: Key<T>,
		value: T,
	) {
		// A stored null reads back the same as an absent key.
		map[key] = value
	}
}
