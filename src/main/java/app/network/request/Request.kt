package app.network.request

/**
 * The request that a connection component is asked to carry out.
 */
typealias Request = TimingBase
