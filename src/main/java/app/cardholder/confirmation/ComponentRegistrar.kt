/*
 * Builds a ServiceComponent from the ServiceContext's Context, the resolved SpinningWheel's
 * identifier, a provider of ComponentDependency and a deferred AppParametersSource; the companion
 * holds a string join and a Bundle key check.
 */
package app.cardholder.confirmation

import android.content.Context
import android.os.Bundle
import app.service.ComponentDependency
import app.service.ServiceComponent
import app.task.ComponentFactory
import app.task.ServiceContext

class ComponentRegistrar : ComponentFactory {
    override fun createComponent(container: ServiceContext): Any {
        return ServiceComponent(
            container.get(Context::class.java), container.get(SpinningWheel::class.java).identifier,
            container.getProvider(ComponentDependency::class.java),
            container.getDeferred(AppParametersSource::class.java)
        )
    }

    companion object {
        fun concat(str: String, name: String) = str + name

        fun hasExtra(bundle: Bundle, str: String, clazz: Class<*>, argumentName: String): Boolean {
            // Set first so the bundle can unparcel values of clazz's types during the key lookup.
            bundle.classLoader = clazz.classLoader
            return bundle.containsKey(argumentName)
        }

    }

}
