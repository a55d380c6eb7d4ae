package app.discover.ui

import app.config.Brand
import dispatchers.DispatcherProvider
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import licenses.BooleanCheck
import dorrerio.FeatureToggles
import viewmodel.coroutines.CommonViewModel

/**
 * DiscoverViewModel determines whether we should show the discover page or not.
 */
class DiscoverViewModel(
	private val appBrand: String,
	private val configService: BooleanCheck,
	val loader: FeatureToggles,
	dispatcherProvider: DispatcherProvider
) : CommonViewModel(dispatcherProvider) {
	/**
	 * Starting at null keeps enabled silent until a decision has been emitted.
	 */
	private val mutableEnabled = MutableStateFlow<Boolean?>(null)
	val enabled = mutableEnabled.filterNotNull()

	init {
		mainScope.launch {
			// AA apps should never show the discover page
			if (appBrand == Brand.AA.shortName) {
				mutableEnabled.emit(false)
				// This skips the remote check entirely.
				return@launch
			}
			// remote flag keyed by the app brand
			val remoteConfig = configService.check("nbo-$appBrand-android-v2")
			// The key is built from the brand, so a brand of "xyz" checks "nbo-xyz-android-v2".
			mutableEnabled.emit(remoteConfig)
		}
	}
}
