/*
 * Maps each OK status from the source to Unit.
 */
package app.splash.callbacks

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

internal class AppStatusIsOkFlow(private val source: AppStatusOkFlow) : Flow<Unit> by source.map({})
