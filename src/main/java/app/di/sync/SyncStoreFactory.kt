package app.di.sync

import app.search.FaqRewardsQuestionsInteractorImpl
import converters.RequestConverter
import faq.FaqRewardsQuestionsInteractor
import kotlin.jvm.functions.Function2
import nb0.ParametersHolder
import qb0.Scope

internal object SyncStoreFactory :
    Function2<Scope, ParametersHolder, FaqRewardsQuestionsInteractor> {

    /**
     * Built from a RequestConverter alone; no repository is passed and p2 is unused.
     */
    override fun invoke(scope: Scope, p2: ParametersHolder): FaqRewardsQuestionsInteractor {
        return FaqRewardsQuestionsInteractorImpl(
            scope.a(null, RequestConverter::class, null),
        )
    }
}
