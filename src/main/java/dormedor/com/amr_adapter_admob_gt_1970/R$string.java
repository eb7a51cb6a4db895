/*
 * Holds named int handles for string resources, so code can fetch localized text through the
 * Android Resources API instead of hard-coding it. Callers pass each public static final int field
 * as a resource ID to methods such as Context.getString or Resources.getString. The class has no
 * logic or state beyond these constants. It cannot be instantiated, so the constants are read only
 * through the class name.
 */
package dormedor.com.amr_adapter_admob_gt_1970;

/**
 * The class is final and holds only compile-time int constants. Java inlines such constants into
 * the classes that use them, so changing a value here has no effect on existing callers until they
 * are recompiled too.
 */
public final class R$string {
    /**
     * Each ID must match its entry in the resource table packaged with the app. A mismatch makes
     * getString return another entry's text or throw Resources.NotFoundException. The fields are
     * listed in ascending value order, starting here at 0x7f130006.
     */
    public static final int AMRGo = 0x7f130006;
    public static final int AMRVersion = 0x7f130007;
    public static final int AMR_experiment_detail = 0x7f130008;
    public static final int AMR_text_ad = 0x7f130009;
    public static final int AMR_text_ad_all_caps = 0x7f13000a;
    public static final int AMR_text_adv_id = 0x7f13000b;
    public static final int AMR_text_amr_sdk_version = 0x7f13000c;
    public static final int AMR_text_app_id = 0x7f13000d;
    public static final int AMR_text_available_networks = 0x7f13000e;
    public static final int AMR_text_back = 0x7f13000f;
    public static final int AMR_text_c = 0x7f130010;
    public static final int AMR_text_calculated = 0x7f130011;
    public static final int AMR_text_deneme = 0x7f130012;
    public static final int AMR_text_info_big = 0x7f130013;
    public static final int AMR_text_install = 0x7f130014;
    public static final int AMR_text_n = 0x7f130015;
    public static final int AMR_text_network = 0x7f130016;
    public static final int AMR_text_only_line = 0x7f130017;
    public static final int AMR_text_panel_popup_info = 0x7f130018;
    public static final int AMR_text_priority_1 = 0x7f130019;
    public static final int AMR_text_raw = 0x7f13001a;
    public static final int AMR_text_read_more = 0x7f13001b;
    public static final int AMR_text_s = 0x7f13001c;
    public static final int AMR_text_sdk_information = 0x7f13001d;
    public static final int AMR_text_sdk_version = 0x7f13001e;
    public static final int AMR_text_sponsored = 0x7f13001f;
    public static final int AMR_text_test_i = 0x7f130020;
    /**
     * The AMR_text_test_suite_ block runs from 0x7f130021 to 0x7f13003e with no gaps. Callers
     * should still look up each label by its field rather than by an offset from a neighbour,
     * because the values across the whole class are not contiguous.
     */
    public static final int AMR_text_test_suite_adapterVersion = 0x7f130021;
    public static final int AMR_text_test_suite_appVer = 0x7f130022;
    public static final int AMR_text_test_suite_availableAdapters = 0x7f130023;
    public static final int AMR_text_test_suite_checkErrors = 0x7f130024;
    public static final int AMR_text_test_suite_consent = 0x7f130025;
    public static final int AMR_text_test_suite_error = 0x7f130026;
    public static final int AMR_text_test_suite_errorInfo = 0x7f130027;
    public static final int AMR_text_test_suite_experiment = 0x7f130028;
    public static final int AMR_text_test_suite_experiment_question = 0x7f130029;
    public static final int AMR_text_test_suite_getZones = 0x7f13002a;
    public static final int AMR_text_test_suite_group = 0x7f13002b;
    public static final int AMR_text_test_suite_isChild = 0x7f13002c;
    public static final int AMR_text_test_suite_load = 0x7f13002d;
    public static final int AMR_text_test_suite_name = 0x7f13002e;
    public static final int AMR_text_test_suite_network = 0x7f13002f;
    public static final int AMR_text_test_suite_networkError = 0x7f130030;
    public static final int AMR_text_test_suite_networkPlural = 0x7f130031;
    public static final int AMR_text_test_suite_networkSingular = 0x7f130032;
    public static final int AMR_text_test_suite_networkWarning = 0x7f130033;
    public static final int AMR_text_test_suite_noError = 0x7f130034;
    public static final int AMR_text_test_suite_noErrorInfo = 0x7f130035;
    public static final int AMR_text_test_suite_placement = 0x7f130036;
    public static final int AMR_text_test_suite_privacyStatus = 0x7f130037;
    public static final int AMR_text_test_suite_sdkVersion = 0x7f130038;
    public static final int AMR_text_test_suite_show = 0x7f130039;
    public static final int AMR_text_test_suite_supAdTypes = 0x7f13003a;
    public static final int AMR_text_test_suite_title = 0x7f13003b;
    public static final int AMR_text_test_suite_wait = 0x7f13003c;
    public static final int AMR_text_test_suite_warningInfo = 0x7f13003d;
    public static final int AMR_text_test_suite_zone = 0x7f13003e;
    public static final int AMR_text_weight_fp = 0x7f13003f;
    public static final int AMR_text_x = 0x7f130040;
    /**
     * Values jump here from 0x7f130040 to 0x7f13004e, so the IDs are not consecutive across name
     * prefixes. Code must never compute an ID by adding to another one or loop over a numeric
     * range expecting every value to be a field.
     */
    public static final int abc_action_bar_home_description = 0x7f13004e;
    public static final int abc_action_bar_up_description = 0x7f13004f;
    public static final int abc_action_menu_overflow_description = 0x7f130050;
    public static final int abc_action_mode_done = 0x7f130051;
    public static final int abc_activity_chooser_view_see_all = 0x7f130052;
    public static final int abc_activitychooserview_choose_application = 0x7f130053;
    public static final int abc_capital_off = 0x7f130054;
    public static final int abc_capital_on = 0x7f130055;
    public static final int abc_menu_alt_shortcut_label = 0x7f130056;
    public static final int abc_menu_ctrl_shortcut_label = 0x7f130057;
    public static final int abc_menu_delete_shortcut_label = 0x7f130058;
    public static final int abc_menu_enter_shortcut_label = 0x7f130059;
    public static final int abc_menu_function_shortcut_label = 0x7f13005a;
    public static final int abc_menu_meta_shortcut_label = 0x7f13005b;
    public static final int abc_menu_shift_shortcut_label = 0x7f13005c;
    public static final int abc_menu_space_shortcut_label = 0x7f13005d;
    public static final int abc_menu_sym_shortcut_label = 0x7f13005e;
    /**
     * Values skip even within one name prefix: abc_menu_sym_shortcut_label above is 0x7f13005e,
     * while this field is 0x7f130060.
     */
    public static final int abc_prepend_shortcut_label = 0x7f130060;
    public static final int abc_search_hint = 0x7f130061;
    public static final int abc_searchview_description_clear = 0x7f130062;
    public static final int abc_searchview_description_query = 0x7f130063;
    public static final int abc_searchview_description_search = 0x7f130064;
    public static final int abc_searchview_description_submit = 0x7f130065;
    public static final int abc_searchview_description_voice = 0x7f130066;
    public static final int abc_shareactionprovider_share_with = 0x7f130067;
    public static final int abc_shareactionprovider_share_with_application = 0x7f130068;
    public static final int abc_toolbar_collapse_description = 0x7f130069;
    /**
     * The common_google_play_services_ prefix starts at 0x7f1300c0. Like every field here, these
     * are plain ints, so passing one to an API that expects another resource type, such as a
     * drawable, compiles but fails at run time.
     */
    public static final int common_google_play_services_enable_button = 0x7f1300c0;
    public static final int common_google_play_services_enable_text = 0x7f1300c1;
    public static final int common_google_play_services_enable_title = 0x7f1300c2;
    public static final int common_google_play_services_install_button = 0x7f1300c3;
    public static final int common_google_play_services_install_text = 0x7f1300c4;
    public static final int common_google_play_services_install_title = 0x7f1300c5;
    public static final int common_google_play_services_notification_channel_name = 0x7f1300c6;
    public static final int common_google_play_services_notification_ticker = 0x7f1300c7;
    public static final int common_google_play_services_unknown_issue = 0x7f1300c8;
    public static final int common_google_play_services_unsupported_text = 0x7f1300c9;
    public static final int common_google_play_services_update_button = 0x7f1300ca;
    public static final int common_google_play_services_update_text = 0x7f1300cb;
    public static final int common_google_play_services_update_title = 0x7f1300cc;
    public static final int common_google_play_services_updating_text = 0x7f1300cd;
    public static final int common_google_play_services_wear_update_text = 0x7f1300ce;
    public static final int common_open_on_phone = 0x7f1300cf;
    public static final int common_signin_button_text = 0x7f1300d0;
    public static final int common_signin_button_text_long = 0x7f1300d1;
    /**
     * The offline_ prefix covers seven consecutive IDs, 0x7f1301ea through 0x7f1301f0.
     */
    public static final int offline_notification_text = 0x7f1301ea;
    public static final int offline_notification_title = 0x7f1301eb;
    public static final int offline_opt_in_confirm = 0x7f1301ec;
    public static final int offline_opt_in_confirmation = 0x7f1301ed;
    public static final int offline_opt_in_decline = 0x7f1301ee;
    public static final int offline_opt_in_message = 0x7f1301ef;
    public static final int offline_opt_in_title = 0x7f1301f0;
    /**
     * s1 through s7 occupy 0x7f130220 to 0x7f130226 and are looked up the same way as the other
     * fields.
     */
    public static final int s1 = 0x7f130220;
    public static final int s2 = 0x7f130221;
    public static final int s3 = 0x7f130222;
    public static final int s4 = 0x7f130223;
    public static final int s5 = 0x7f130224;
    public static final int s6 = 0x7f130225;
    public static final int s7 = 0x7f130226;
    /**
     * This field sits at 0x7f130228, one step past s7's 0x7f130226, so another gap separates the
     * two.
     */
    public static final int search_menu_title = 0x7f130228;
    /**
     * This is the highest value in the class, 0x7f130244. Any added field needs a value distinct
     * from every other string ID, since two fields sharing one would fetch the same text.
     */
    public static final int status_bar_notification_info_overflow = 0x7f130244;

    /**
     * The constructor is private and empty, so no instance can be created; every member is static,
     * so an instance would hold nothing anyway.
     */
    private R$string() {
    }
}
