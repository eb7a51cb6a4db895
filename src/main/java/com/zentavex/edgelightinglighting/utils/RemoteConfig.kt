/*
 * Gathers remote config values: a fixed map of default entries and two values read from
 * AdMostRemoteConfig. The defaults cover per-feature ad switches, the interstitial frequency, ad
 * zone ids, the app_updated flag and notification settings. The two read properties turn raw Long
 * values into an Int hour and a native ad choice.
 */
package com.zentavex.edgelightinglighting.utils

import admost.sdk.base.AdMostRemoteConfig
import com.github.lanvotor.model.AdType

object RemoteConfig {

    /**
     * A getter, so every access builds and returns a new map. Values mix Boolean, Int and String,
     * which is why the value type is Any.
     */
    val defaultValues: Map<String, Any>
        get() = mapOf(
            "inters_fakecall_enabled" to true,
            "top_banner_fakecall_enabled" to true,
            "bottom_banner_fakecall_enabled" to true,
            "native_fakecall_enabled" to true,

            "banner_enabled" to true,
            "tutor_native_enabled" to true,
            "main_inters_enabled" to true,
            "home_native_enabled" to true,
            "app_open_start_enabled" to true,
            "rew_inters" to false,

            "inters_edge_lighting_enabled" to true,
            "top_banner_edge_lighting_enabled" to true,
            "bottom_banner_edge_lighting_enabled" to true,

            // === COLOR CALL ===
            "inters_color_call_enabled" to true,
            "top_banner_color_call_enabled" to true,
            "bottom_banner_color_call_enabled" to true,

            // === HIDDEN MESSAGE ===
            "top_banner_hidden_mes_enabled" to true,
            "bottom_banner_hidden_mes_enabled" to true,
            "inters_hidden_mes_enabled" to true,

            // === CALL BLOCKER ===
            "inters_call_blocker_enabled" to true,
            "top_banner_call_blocker_enabled" to true,
            "bottom_banner_call_blocker_enabled" to true,

            // === RINGTONE ===
            "inters_ringtone_enabled" to true,
            "top_banner_ringtone_enabled" to true,
            "bottom_banner_ringtone_enabled" to true,

            // === SMS MANAGER ===
            "inters_sms_manager_enabled" to true,
            "top_banner_sms_manager_enabled" to true,
            "bottom_banner_sms_manager_enabled" to true,

            // === BYELAB TUTOR ===
            "byelab_tutor_enable" to true,

            // === CHARGE ANIMATION ===
            "inters_charge_anim_enabled" to true,
            "top_banner_charge_anim_enabled" to true,
            "bottom_banner_charge_anim_enabled" to true,

            // Inters reklam gösterim frekansı
            "inters_frequency_main" to 3,

            // Admost ana uygulama kimliği
            "admost_app_id" to "YOUR_ADMOST_APP_ID",

            // Reklam kimlikleri
            "banner_id" to "YOUR_BANNER_ZONE_ID",
            "native_id" to "YOUR_NATIVE_ZONE_ID",
            "inters_id" to "YOUR_INTERS_ZONE_ID",
            "app_open_start_id" to "YOUR_APP_OPEN_ZONE_ID",
            "admost_rewarded_ad_zone_id" to "YOUR_REWARDED_AD_ZONE_ID",
            "admost_rewarded_inters_zone_id" to "YOUR_REWARDED_INTERS_ZONE_ID",
            "native_banner_id" to "YOUR_NATIVE_BANNER_ZONE_ID",

            // Uygulama güncelleme durumu
            "app_updated" to false,

            // Bildirim ayarları
            "notif_days" to 1,
            "notif_enabled" to true,
            "notif_title" to "New Borderlight added \ud83d\ude0e",
            "notif_desc" to "\ud83d\udd25Make Difference with new lighting effects"
        )

    /**
     * Reads remote_notif_hour as a Long, falling back to 0 when it is absent, and narrows it to
     * Int with toInt.
     */
    val remoteNotifHour: Int
        get() = AdMostRemoteConfig.getInstance().getLong("remote_notif_hour", 0L).toInt()

    /**
     * Picks the native ad key and type from native_size, which defaults to 180. A value below 180
     * selects the banner pair; for example, 150 gives ("native_banner_id", NATIVE_BANNER), while
     * 180 or a missing key gives ("native_id", NATIVE_LARGE).
     */
    val nativeAdPlacement: Pair<String, AdType>
        get() = if (
            AdMostRemoteConfig.getInstance().getLong(
                "native_size",
                180L
            ).toInt() < 180
        )
            Pair("native_banner_id", AdType.NATIVE_BANNER)
        else
            Pair("native_id", AdType.NATIVE_LARGE)

}
