/*
 * Holds two fixed lists of ad placement names; every entry of interstitialPlacements also appears
 * in placements.
 */
package app.ads2

object AdPlacements {
    /**
     * Every placement name, covering interstitial, native, banner, reward and app-open entries,
     * each listed once.
     */
    val placements = listOf(
        "activity_start_interstitial",
        "app_open",

        "check_to_exit_app_native",
        "downloading_native", "choose_image_source_native", "sticker_add_to_wa_reward",
        "create_sticker_pack_dialog_native", "sticker_pack_native", "store_list_native",
        "converting_native", "created_pack_list_native",

        "mine_native",
        "mine_native_2",

        "rewarded_interstitial_sticker_pack",
        "sticker_create_mine_interstitial",
        "store_interstitial",
        "sticker_pack_interstitial",

        "sticker_list_native",
        "search_list_native",
        "download_sticker_interstitial",
        "sticker_detail_native",
        "sticker_detail_pager_interstitial",

        "app_bottom_banner",
        "store_list_banner",
        "created_pack_list_banner",

        "app_open_interstitial",
    )

    /**
     * Only four names. Other interstitial-suffixed names, such as download_sticker_interstitial
     * and app_open_interstitial, are left out.
     */
    val interstitialPlacements = listOf(
        "activity_start_interstitial",
        "sticker_create_mine_interstitial",
        "store_interstitial",
        "sticker_detail_pager_interstitial",
    )
}
