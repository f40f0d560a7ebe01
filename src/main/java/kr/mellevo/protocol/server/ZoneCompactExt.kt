package kr.mellevo.protocol.server

/**
 * State, aliasDetail1 and aliasDetail2 are not passed to Zone.
 */
fun ZoneCompact.toZone(): Zone {
    return Zone(
        id = id,
        name = name,
        location = location,
        alias = alias
    )
}
