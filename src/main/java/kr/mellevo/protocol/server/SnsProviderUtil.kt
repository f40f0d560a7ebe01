/*
 * Maps lowercase provider names to SnsProvider by exact match; APPLE and any other string, such as
 * "Kakao", yield UNKNOWN_SNS_PROVIDER.
 */
package kr.mellevo.protocol.server

object SnsProviderUtil {
    private const val KAKAO = "kakao"
    private const val NAVER = "naver"
    private const val FACEBOOK = "facebook"

    fun fromNameString(oAuthProvider: String): SnsProvider {
        return when (oAuthProvider) {
            KAKAO -> SnsProvider.KAKAO
            NAVER -> SnsProvider.NAVER
            FACEBOOK -> SnsProvider.FACEBOOK
            else -> SnsProvider.UNKNOWN_SNS_PROVIDER
        }
    }
}
