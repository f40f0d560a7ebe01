package kr.mellevo.protocol.server

/**
 * State, aliasDetail1 and aliasDetail2 are not passed to Zone; a compact carries no car counts,
 * so both are 0.
 */
fun ZoneCompact.toZone(): Zone {
    return Zone(
        id = id,
        name = name,
        location = location,
        alias = alias,
        availableCarCount = 0,
        totalCarCount = 0
    )
}
