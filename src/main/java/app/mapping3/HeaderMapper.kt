/*
 * Converts timeline headers between the entity and its DTO, copying dateId and date unchanged both
 * ways.
 */
package app.mapping3

import app.timeline.TimelineHeader
import dto.TimelineHeaderDto

class HeaderMapper {
    fun toDto(header: TimelineHeader) = TimelineHeaderDto(header.dateId, header.date)

    fun toEntity(dto: TimelineHeaderDto) = TimelineHeader(dto.dateId, dto.date)
}
