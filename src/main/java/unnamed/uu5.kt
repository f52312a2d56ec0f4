// lifecycle's InitializerViewModelFactoryBuilder as the dialog screen builds it: a adds an initializer, b builds.
package unnamed

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.InitializerViewModelFactoryBuilder
import kotlin.reflect.KClass

class uu5(@Suppress("UNUSED_PARAMETER") unused: Int) {
    private val builder = InitializerViewModelFactoryBuilder()

    /** addInitializer(clazz, initializer). */
    @Suppress("UNCHECKED_CAST")
    fun a(clazz: KClass<*>, initializer: (CreationExtras) -> Any?) {
        builder.addInitializer(clazz as KClass<ViewModel>) { initializer(this) as ViewModel }
    }

    /** build(). */
    fun b(): ViewModelProvider.Factory = builder.build()
}
