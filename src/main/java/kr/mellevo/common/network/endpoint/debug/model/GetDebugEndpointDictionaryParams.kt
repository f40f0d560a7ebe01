package kr.mellevo.common.network.endpoint.debug.model

/**
 * The request body of the debug endpoint dictionary; it carries no fields.
 */
class GetDebugEndpointDictionaryParams
