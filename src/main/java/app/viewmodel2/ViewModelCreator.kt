/*
 * Creates a ViewModel through three factory create overloads in turn: KClass with extras, then
 * Class with extras, then Class only. It moves to the next overload only when the current one
 * throws AbstractMethodError.
 */
package app.viewmodel2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.reflect.KClass

internal object ViewModelCreator {
	fun <T : ViewModel> create(factory: ViewModelProvider.Factory, modelClass: KClass<T>, extras: CreationExtras): T {
		return try {
			factory.create(modelClass, extras)
		} catch (impossible: AbstractMethodError) {
			try {
				factory.create(modelClass.java, extras)
			} catch (impossible: AbstractMethodError) {
				// 工厂未实现带 extras 的 create 时，退回到只接收 Class 的版本
				@Suppress("DiscouragedApi")
				factory.create(modelClass.java)
			}
		}
	}
}
