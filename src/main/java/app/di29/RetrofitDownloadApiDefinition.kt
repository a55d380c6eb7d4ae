/*
 * Produces a DocumentRemoteApi proxy from the Retrofit instance bound under the qualifier
 * "retrofit_download".
 */
package app.di29

import app.network.service.DocumentRemoteApi
import kotlin.Function2
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.named
import org.koin.core.scope.Scope
import retrofit2.Retrofit

internal class RetrofitDownloadApiDefinition : Function2<Scope, ParametersHolder, DocumentRemoteApi> {
    override fun invoke(scope: Scope, params: ParametersHolder): DocumentRemoteApi {
        // The qualifier must match the declared Retrofit name exactly, or the lookup throws.
        return scope.get<Retrofit>(named("retrofit_download"))
            .create(DocumentRemoteApi::class.java)
    }

    companion object {
        val instance = RetrofitDownloadApiDefinition()
    }
}
