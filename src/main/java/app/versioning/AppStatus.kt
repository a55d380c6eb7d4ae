package app.versioning

import kotlinx.coroutines.flow.Flow

/**
 * The start-up gate's verdict. Declared from least to most urgent: AppStatusViewModel keeps the
 * status with the highest ordinal, the reverse of GetAppStatusUseCase's priority order.
 */
enum class AppStatus {
    OK,
    UPGRADE_RECOMMENDED,
    DEVICE_TIME_INCORRECT,
    UPGRADE_FORCED,
    UNDER_MAINTENANCE_FORCED,
    NO_INTERNET_CONNECTION,
    DEVICE_ROOTED,
}

class RootedDeviceFlow(useCase: GetAppStatusUseCase) : Flow<AppStatus> by useCase.isDeviceRooted()

class LatestServiceVersionsFlow(useCase: GetAppStatusUseCase) : Flow<AppStatus> by useCase.getLatestServiceVersions()

class CheckDeviceTimeFlow(useCase: GetAppStatusUseCase) : Flow<AppStatus> by useCase.checkDeviceTime()
