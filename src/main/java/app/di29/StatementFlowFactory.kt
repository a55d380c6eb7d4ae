/*
 * Koin definition that constructs the implementation imported under the PopularTagsApiImpl alias,
 * resolving both of its constructor arguments from the scope by type.
 */
package app.di29

import app.api.impl.PopularTagsAPIImpl as PopularTagsApiImpl
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope
import kotlin.Function2

internal object StatementFlowFactory : Function2<Scope, ParametersHolder, PopularTagsApiImpl> {
    override fun invoke(scope: Scope, parameters: ParametersHolder): PopularTagsApiImpl =
        PopularTagsApiImpl(
            scope.get(),
            scope.get(),
        )
}
