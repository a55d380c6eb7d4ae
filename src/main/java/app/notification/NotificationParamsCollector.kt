/*
 * Turns each list of agreement params it receives into a flat list of content blocks for the
 * notification preferences screen, then passes that list to a downstream collector. On every
 * emission it reads two feature flags from the view model's tracker to pick the categories. The
 * categories are always in this order: "notification" if its flag is on, then "marketing" always,
 * then "finMarketing" if its flag is on. Each category that has matching params gets a header and
 * then its params in that category's sort order. The documents provider's context supplies the
 * description strings.
 */
package app.notification

import agreement.AgreementParam
import app.notification2.ContentBlock
import app.notification2.NotificationCategory
import dorrerio.FeatureFlag
import helpers.ModuleFactory
import jaja.asda.co.uk.R
import kotlinx.coroutines.flow.FlowCollector

class NotificationParamsCollector(
    private val collector: FlowCollector<List<ContentBlock>>,
    private val viewModel: NotificationPreferencesViewModel
) : FlowCollector<ValueHolder<List<AgreementParam>>> {
    override suspend fun emit(value: ValueHolder<List<AgreementParam>>) {
        val params = value.value
        val documentsProvider = viewModel.documentsProvider
        val alertsManager = documentsProvider.context
        // The flags are read again for each incoming value, so the set of categories matches the
        // flag values at the time each list arrives.
        val finMarketingPreferencesEnabled = ModuleFactory.isTrue(viewModel.notificationsTracker.isEnabled(FeatureFlag.FIN_MARKETING_PREFERENCES))
        val tesNotificationsEnabled = ModuleFactory.isTrue(viewModel.notificationsTracker.isEnabled(FeatureFlag.TES_NOTIFICATIONS))
        
        val content = mutableListOf<ContentBlock>()
        val categories = mutableListOf<NotificationCategory>()
        
        if (tesNotificationsEnabled) {
            categories.add(NotificationCategory(
                category = "notification",
                sortOrder = listOf("cardActivity")
            ))
        }
        
        categories.add(NotificationCategory(
            category = "marketing",
            sortOrder = listOf("emails", "appNotifications", "post", "telephone", "sms")
        ))
        
        if (finMarketingPreferencesEnabled) {
            categories.add(NotificationCategory(
                category = "finMarketing",
                sortOrder = listOf("emails", "appNotifications", "post", "telephone", "sms")
            ))
        }
        
        categories.forEach { categoryInfo ->
            val categoryParams = params.filter { it.displayCategory == categoryInfo.category }
            // A category with no matching params gets no header. For example, if only "marketing"
            // params arrive while the "finMarketing" flag is on, the output has just one header.
            if (categoryParams.isNotEmpty()) {
                content.add(ContentBlock.Header(categoryInfo.category))
                // Output follows the sort order list, not the input order. A param whose name is
                // not listed is dropped. If two params share a name, find keeps only the first.
                categoryInfo.sortOrder.forEach { paramName ->
                    val param = categoryParams.find { it.paramName == paramName }
                    if (param != null) {
                        // A marketing "emails" param yields a Description followed by its Param.
                        // An "sms" param yields only its Param.
                        if (param.paramName == "emails" && param.displayCategory == "marketing") {
                            content.add(ContentBlock.Description(alertsManager.getString(R.string.notification_preferences_email)))
                            content.add(ContentBlock.Param(param))
                        } else if (param.paramName == "emails" && param.displayCategory == "finMarketing") {
                            content.add(ContentBlock.Description(alertsManager.getString(R.string.notification_preferences_financial_email)))
                            content.add(ContentBlock.Param(param))
                        } else {
                            content.add(ContentBlock.Param(param))
                        }
                    }
                }
            }
        }
        
        // Sends exactly one list per upstream value. The list is empty when no param matches any
        // enabled category.
        collector.emit(content)
    }
}
