/*
 * Helpers that turn a banner-ad result into an ordered list and look up a banner's text by type.
 */
package kr.mellevo.protocol.server

fun GetBannerAdsResult.addOrder(): ListOfBannerAdWithOrder{
    // Order is the ad's zero-based list position, so the third ad gets order 2; a null list stays
    // null rather than becoming empty.
    return ListOfBannerAdWithOrder(
            bannerAds?.mapIndexed { index, bannerAd ->
                BannerAdWithOrder(
                        id = bannerAd.id,
                        imageUrl = bannerAd.imageUrl,
                        link = bannerAd.link,
                        texts = bannerAd.texts,
                        order = index
                )
            }
    )
}

/**
 * Returns the text of the first entry with the given type, or null when none matches or the list
 * is empty.
 */
fun List<BannerText>.getBannerText(type: BannerText.Type): String? =
        firstOrNull { it.type == type }?.text
