/*
 * Writes the service's current alarm back through the repository with isPaused reset to false.
 */
package alarm

import com.sellefen.deLate.app.infrastructure.AlarmService

import app.data.DaoRepository

suspend fun saveAlarmState(
    repository: DaoRepository,
    service: AlarmService
) = repository.insert(
    service.alarm.copy(
        isPaused = false
    )
)
