package com.zenrovel;

/**
 * Holds one int constant per Android view or resource id name, and nothing else. The class is
 * final and its constructor is private, so it is only ever used through its static fields. Every
 * field is a static final int set to a literal, which makes it a compile-time constant. Java
 * copies such values into the classes that use them when those classes are compiled, so changing a
 * number here does not reach callers that are not recompiled.
 */
public final class R$id {
    /**
     * The numbers are not consecutive and do not follow declaration order. BOTTOM_START is
     * 2131361797 but NO_DEBUG jumps to 2131361808. Never derive one id from another by adding an
     * offset. Every value in this class is distinct; keep it that way, because code that compares
     * or switches on these ids cannot tell two equal values apart.
     */
    public static final int BOTTOM_END = 2131361796;
    public static final int BOTTOM_START = 2131361797;
    public static final int NO_DEBUG = 2131361808;
    public static final int SHOW_ALL = 2131361813;
    public static final int SHOW_PATH = 2131361814;
    public static final int SHOW_PROGRESS = 2131361815;
    public static final int TOP_END = 2131361818;
    public static final int TOP_START = 2131361819;
    public static final int accelerate = 2131361823;
    public static final int accessibility_action_clickable_span = 2131361824;
    /**
     * The numbered names do not map to numbered values. accessibility_custom_action_1 is
     * 2131361826, _10 is 2131361827 and _2 is 2131361837, so the values follow the text order of
     * the names, not the numeric suffix. Looping over "action_0 + i" would pick the wrong constant
     * from i = 2 onward; look each one up by name instead.
     */
    public static final int accessibility_custom_action_0 = 2131361825;
    public static final int accessibility_custom_action_1 = 2131361826;
    public static final int accessibility_custom_action_10 = 2131361827;
    public static final int accessibility_custom_action_11 = 2131361828;
    public static final int accessibility_custom_action_12 = 2131361829;
    public static final int accessibility_custom_action_13 = 2131361830;
    public static final int accessibility_custom_action_14 = 2131361831;
    public static final int accessibility_custom_action_15 = 2131361832;
    public static final int accessibility_custom_action_16 = 2131361833;
    public static final int accessibility_custom_action_17 = 2131361834;
    public static final int accessibility_custom_action_18 = 2131361835;
    public static final int accessibility_custom_action_19 = 2131361836;
    public static final int accessibility_custom_action_2 = 2131361837;
    public static final int accessibility_custom_action_20 = 2131361838;
    public static final int accessibility_custom_action_21 = 2131361839;
    public static final int accessibility_custom_action_22 = 2131361840;
    public static final int accessibility_custom_action_23 = 2131361841;
    public static final int accessibility_custom_action_24 = 2131361842;
    public static final int accessibility_custom_action_25 = 2131361843;
    public static final int accessibility_custom_action_26 = 2131361844;
    public static final int accessibility_custom_action_27 = 2131361845;
    public static final int accessibility_custom_action_28 = 2131361846;
    public static final int accessibility_custom_action_29 = 2131361847;
    public static final int accessibility_custom_action_3 = 2131361848;
    public static final int accessibility_custom_action_30 = 2131361849;
    public static final int accessibility_custom_action_31 = 2131361850;
    public static final int accessibility_custom_action_4 = 2131361851;
    public static final int accessibility_custom_action_5 = 2131361852;
    public static final int accessibility_custom_action_6 = 2131361853;
    public static final int accessibility_custom_action_7 = 2131361854;
    public static final int accessibility_custom_action_8 = 2131361855;
    public static final int accessibility_custom_action_9 = 2131361856;
    public static final int action0 = 2131361858;
    public static final int actionDown = 2131361859;
    public static final int actionDownUp = 2131361860;
    public static final int actionUp = 2131361861;
    public static final int action_bar = 2131361862;
    public static final int action_bar_activity_content = 2131361863;
    public static final int action_bar_container = 2131361864;
    public static final int action_bar_root = 2131361865;
    public static final int action_bar_spinner = 2131361866;
    public static final int action_bar_subtitle = 2131361867;
    public static final int action_bar_title = 2131361868;
    public static final int action_container = 2131361870;
    public static final int action_context_bar = 2131361871;
    public static final int action_divider = 2131361874;
    public static final int action_image = 2131361880;
    public static final int action_menu_divider = 2131361882;
    public static final int action_menu_presenter = 2131361883;
    public static final int action_mode_bar = 2131361884;
    public static final int action_mode_bar_stub = 2131361885;
    public static final int action_mode_close_button = 2131361886;
    public static final int action_text = 2131361887;
    public static final int actions = 2131361888;
    public static final int activity_chooser_view_content = 2131361889;
    public static final int add = 2131361909;
    public static final int addLay = 2131361910;
    public static final int adjust_height = 2131361911;
    public static final int adjust_width = 2131361912;
    public static final int alertTitle = 2131361918;
    public static final int aligned = 2131361919;
    public static final int allStates = 2131361921;
    public static final int animateToEnd = 2131361937;
    public static final int animateToStart = 2131361938;
    public static final int antiClockwise = 2131361940;
    public static final int anticipate = 2131361941;
    /**
     * appCompatImageView and appCompatImageView2 are declared here, while appCompatImageView3 and
     * appCompatImageView4 sit in the later block. Their values are 2131361942 to 2131361945, but
     * that run comes from this file's numbers, not from any rule the class enforces.
     */
    public static final int appCompatImageView = 2131361942;
    public static final int appCompatImageView2 = 2131361943;
    public static final int appCompatTextView = 2131361947;
    public static final int appCompatTextView2 = 2131361948;
    public static final int appCompatTextView3 = 2131361949;
    public static final int arc = 2131361966;
    public static final int asConfigured = 2131361967;
    public static final int async = 2131361969;
    public static final int auto = 2131361972;
    public static final int autoComplete = 2131361973;
    public static final int autoCompleteToEnd = 2131361974;
    public static final int autoCompleteToStart = 2131361975;
    public static final int barrier = 2131361987;
    public static final int baseline = 2131361988;
    public static final int bestChoice = 2131361991;
    public static final int blocking = 2131361995;
    public static final int bounce = 2131362003;
    public static final int btnExit = 2131362020;
    public static final int buttonPanel = 2131362072;
    public static final int callMeasure = 2131362076;
    public static final int cancel_action = 2131362082;
    public static final int cancel_button = 2131362083;
    public static final int carryVelocity = 2131362089;
    public static final int center = 2131362091;
    public static final int chain = 2131362096;
    public static final int chain2 = 2131362097;
    public static final int checkbox = 2131362102;
    public static final int checked = 2131362103;
    public static final int chip = 2131362104;
    public static final int chip1 = 2131362105;
    public static final int chip2 = 2131362106;
    public static final int chip3 = 2131362107;
    public static final int chip_group = 2131362108;
    public static final int chronometer = 2131362110;
    public static final int circle_center = 2131362111;
    public static final int clear_text = 2131362112;
    public static final int clockwise = 2131362116;
    public static final int closest = 2131362122;
    public static final int common = 2131362134;
    public static final int compress = 2131362136;
    public static final int confirm_button = 2131362137;
    public static final int constraint = 2131362140;
    public static final int container = 2131362141;
    public static final int content = 2131362142;
    public static final int contentPanel = 2131362143;
    public static final int contiguous = 2131362144;
    public static final int continuousVelocity = 2131362145;
    public static final int coordinator = 2131362146;
    public static final int cos = 2131362147;
    public static final int counterclockwise = 2131362148;
    public static final int currentState = 2131362157;
    public static final int custom = 2131362158;
    public static final int customPanel = 2131362159;
    public static final int cut = 2131362164;
    public static final int dark = 2131362167;
    public static final int dataBinding = 2131362168;
    public static final int date_picker_actions = 2131362170;
    public static final int decelerate = 2131362171;
    public static final int decelerateAndComplete = 2131362172;
    public static final int decor_content_parent = 2131362173;
    public static final int default_activity_button = 2131362174;
    public static final int deltaRelative = 2131362175;
    public static final int design_bottom_sheet = 2131362177;
    public static final int design_menu_item_action_area = 2131362178;
    public static final int design_menu_item_action_area_stub = 2131362179;
    public static final int design_menu_item_text = 2131362180;
    public static final int design_navigation_view = 2131362181;
    public static final int detailFragment = 2131362183;
    public static final int dialogText = 2131362188;
    public static final int dialogTitle = 2131362189;
    public static final int dialog_button = 2131362190;
    public static final int disjoint = 2131362199;
    public static final int dragAnticlockwise = 2131362201;
    public static final int dragClockwise = 2131362202;
    public static final int dragDown = 2131362203;
    public static final int dragEnd = 2131362204;
    public static final int dragLeft = 2131362205;
    public static final int dragRight = 2131362206;
    public static final int dragStart = 2131362207;
    public static final int dragUp = 2131362208;
    public static final int dropdown_menu = 2131362212;
    public static final int easeIn = 2131362214;
    public static final int easeInOut = 2131362215;
    public static final int easeOut = 2131362216;
    public static final int east = 2131362217;
    public static final int edit_query = 2131362221;
    public static final int elastic = 2131362229;
    public static final int end = 2131362230;
    public static final int endToStart = 2131362231;
    public static final int end_padder = 2131362232;
    public static final int expand_activities_button = 2131362238;
    public static final int expanded_menu = 2131362239;
    public static final int fade = 2131362245;
    public static final int fill = 2131362258;
    public static final int filled = 2131362264;
    public static final int fixed = 2131362270;
    public static final int flip = 2131362272;
    public static final int floating = 2131362273;
    public static final int forever = 2131362274;
    public static final int fragment_container_view_tag = 2131362275;
    public static final int frost = 2131362276;
    public static final int ghost_view = 2131362279;
    public static final int ghost_view_holder = 2131362280;
    public static final int glide_custom_view_target_tag = 2131362285;
    public static final int gone = 2131362286;
    public static final int group_divider = 2131362292;
    public static final int guideline = 2131362295;
    public static final int header_title = 2131362305;
    public static final int home = 2131362308;
    public static final int homeFragment = 2131362310;
    public static final int honorRequest = 2131362311;
    public static final int horizontal_only = 2131362312;
    public static final int icon_group = 2131362335;
    public static final int icon_only = 2131362336;
    public static final int ignore = 2131362338;
    public static final int ignoreRequest = 2131362339;
    public static final int image = 2131362340;
    public static final int image_custom_notif = 2131362354;
    /**
     * image_static_notif_1 to _6 happen to be consecutive, from 2131362372 to 2131362377. Nothing
     * in this class guarantees that, so refer to each by its own field rather than computing _1 +
     * (n - 1).
     */
    public static final int image_static_notif_1 = 2131362372;
    public static final int image_static_notif_2 = 2131362373;
    public static final int image_static_notif_3 = 2131362374;
    public static final int image_static_notif_4 = 2131362375;
    public static final int image_static_notif_5 = 2131362376;
    public static final int image_static_notif_6 = 2131362377;
    public static final int immediateStop = 2131362383;
    public static final int included = 2131362384;
    public static final int info = 2131362385;
    public static final int invisible = 2131362395;
    public static final int inward = 2131362396;
    public static final int italic = 2131362402;
    public static final int item_touch_helper_previous_elevation = 2131362405;
    public static final int jumpToEnd = 2131362407;
    public static final int jumpToStart = 2131362408;
    public static final int labeled = 2131362423;
    public static final int layout = 2131362429;
    /**
     * layout_1 to layout_6 run from 2131362432 to 2131362437. As with the other numbered groups,
     * treat each as its own constant; a new entry placed between them in name order would shift
     * this run.
     */
    public static final int layout_1 = 2131362432;
    public static final int layout_2 = 2131362433;
    public static final int layout_3 = 2131362434;
    public static final int layout_4 = 2131362435;
    public static final int layout_5 = 2131362436;
    public static final int layout_6 = 2131362437;
    public static final int left = 2131362469;
    public static final int leftToRight = 2131362470;
    public static final int light = 2131362472;
    public static final int line1 = 2131362473;
    public static final int line3 = 2131362474;
    public static final int linear = 2131362475;
    public static final int linearLayoutCompat2 = 2131362480;
    public static final int listMode = 2131362485;
    public static final int list_item = 2131362487;
    public static final int main_layout = 2131362499;
    public static final int masked = 2131362500;
    public static final int match_constraint = 2131362501;
    public static final int match_parent = 2131362502;
    public static final int material_clock_display = 2131362503;
    public static final int material_clock_face = 2131362504;
    public static final int material_clock_hand = 2131362505;
    public static final int material_clock_period_am_button = 2131362506;
    public static final int material_clock_period_pm_button = 2131362507;
    public static final int material_clock_period_toggle = 2131362508;
    public static final int material_hour_text_input = 2131362509;
    public static final int material_hour_tv = 2131362510;
    public static final int material_label = 2131362511;
    public static final int material_minute_text_input = 2131362512;
    public static final int material_minute_tv = 2131362513;
    public static final int material_textinput_timepicker = 2131362514;
    public static final int material_timepicker_cancel_button = 2131362515;
    public static final int material_timepicker_container = 2131362516;
    public static final int material_timepicker_edit_text = 2131362517;
    public static final int material_timepicker_mode_button = 2131362518;
    public static final int material_timepicker_ok_button = 2131362519;
    public static final int material_timepicker_view = 2131362520;
    public static final int material_value_index = 2131362521;
    public static final int media_actions = 2131362691;
    public static final int media_icon = 2131362692;
    public static final int media_image = 2131362693;
    public static final int message = 2131362694;
    public static final int middle = 2131362696;
    public static final int mini = 2131362697;
    public static final int month_grid = 2131362699;
    public static final int month_navigation_bar = 2131362700;
    public static final int month_navigation_fragment_toggle = 2131362701;
    public static final int month_navigation_next = 2131362702;
    public static final int month_navigation_previous = 2131362703;
    public static final int month_title = 2131362704;
    public static final int motion_base = 2131362705;
    public static final int mtrl_anchor_parent = 2131362708;
    public static final int mtrl_calendar_day_selector_frame = 2131362709;
    public static final int mtrl_calendar_days_of_week = 2131362710;
    public static final int mtrl_calendar_frame = 2131362711;
    public static final int mtrl_calendar_main_pane = 2131362712;
    public static final int mtrl_calendar_months = 2131362713;
    public static final int mtrl_calendar_selection_frame = 2131362714;
    public static final int mtrl_calendar_text_input_frame = 2131362715;
    public static final int mtrl_calendar_year_selector_frame = 2131362716;
    public static final int mtrl_card_checked_layer_id = 2131362717;
    public static final int mtrl_child_content_container = 2131362718;
    public static final int mtrl_internal_children_alpha_tag = 2131362719;
    public static final int mtrl_motion_snapshot_view = 2131362720;
    public static final int mtrl_picker_fullscreen = 2131362721;
    public static final int mtrl_picker_header = 2131362722;
    public static final int mtrl_picker_header_selection_text = 2131362723;
    public static final int mtrl_picker_header_title_and_selection = 2131362724;
    public static final int mtrl_picker_header_toggle = 2131362725;
    public static final int mtrl_picker_text_input_date = 2131362726;
    public static final int mtrl_picker_text_input_range_end = 2131362727;
    public static final int mtrl_picker_text_input_range_start = 2131362728;
    public static final int mtrl_picker_title_text = 2131362729;
    public static final int mtrl_view_tag_bottom_padding = 2131362730;
    public static final int multiply = 2131362731;
    public static final int nav_controller_view_tag = 2131362739;
    public static final int nav_host_fragment_container = 2131362745;
    public static final int navigation_bar_item_active_indicator_view = 2131362750;
    public static final int navigation_bar_item_icon_container = 2131362751;
    public static final int navigation_bar_item_icon_view = 2131362752;
    public static final int navigation_bar_item_labels_group = 2131362753;
    public static final int navigation_bar_item_large_label_view = 2131362754;
    public static final int navigation_bar_item_small_label_view = 2131362755;
    public static final int navigation_header_container = 2131362756;
    public static final int neverCompleteToEnd = 2131362766;
    public static final int neverCompleteToStart = 2131362767;
    public static final int noState = 2131362771;
    public static final int none = 2131362772;
    public static final int normal = 2131362773;
    public static final int north = 2131362774;
    public static final int notification_background = 2131362775;
    public static final int notification_main_column = 2131362776;
    public static final int notification_main_column_container = 2131362777;
    public static final int off = 2131362781;
    public static final int on = 2131362782;
    public static final int onAttachStateChangeListener = 2131362783;
    public static final int onDateChanged = 2131362784;
    public static final int outline = 2131362787;
    public static final int outward = 2131362788;
    public static final int overshoot = 2131362791;
    public static final int packed = 2131362792;
    public static final int parallax = 2131362794;
    public static final int parent = 2131362795;
    public static final int parentPanel = 2131362796;
    public static final int parentRelative = 2131362797;
    public static final int parent_matrix = 2131362798;
    public static final int password_toggle = 2131362799;
    public static final int path = 2131362800;
    public static final int pathRelative = 2131362801;
    public static final int percent = 2131362803;
    public static final int pin = 2131362806;
    public static final int position = 2131362810;
    public static final int postLayout = 2131362811;
    public static final int progress_circular = 2131362827;
    public static final int progress_horizontal = 2131362828;
    public static final int radio = 2131362830;
    public static final int rectangles = 2131362839;
    public static final int reverseSawtooth = 2131362846;
    public static final int right = 2131362847;
    public static final int rightToLeft = 2131362848;
    public static final int right_icon = 2131362849;
    public static final int right_side = 2131362850;
    public static final int rounded = 2131362860;
    public static final int row_index_key = 2131362861;
    public static final int save_non_transition_alpha = 2131362875;
    public static final int save_overlay_view = 2131362876;
    public static final int sawtooth = 2131362877;
    public static final int scale = 2131362878;
    public static final int screen = 2131362879;
    public static final int scrollIndicatorDown = 2131362881;
    public static final int scrollIndicatorUp = 2131362882;
    public static final int scrollView = 2131362883;
    public static final int scrollable = 2131362886;
    public static final int search_badge = 2131362891;
    public static final int search_bar = 2131362892;
    public static final int search_button = 2131362893;
    public static final int search_close_btn = 2131362894;
    public static final int search_edit_frame = 2131362895;
    public static final int search_go_btn = 2131362896;
    public static final int search_mag_icon = 2131362897;
    public static final int search_plate = 2131362898;
    public static final int search_src_text = 2131362899;
    public static final int search_voice_btn = 2131362900;
    public static final int select_dialog_listview = 2131362918;
    public static final int selected = 2131362919;
    public static final int selection_type = 2131362921;
    public static final int sharedValueSet = 2131362928;
    public static final int sharedValueUnset = 2131362929;
    public static final int shortcut = 2131362930;
    public static final int sin = 2131362936;
    public static final int skipped = 2131362938;
    public static final int slide = 2131362941;
    public static final int sliding_pane_detail_container = 2131362942;
    public static final int sliding_pane_layout = 2131362943;
    public static final int sm_nav_graph = 2131362944;
    public static final int snackbar_action = 2131362946;
    public static final int snackbar_text = 2131362947;
    public static final int south = 2131362951;
    public static final int spacer = 2131362953;
    public static final int special_effects_controller_view_tag = 2131362954;
    public static final int spline = 2131362961;
    public static final int split_action_bar = 2131362962;
    public static final int spread = 2131362964;
    public static final int spread_inside = 2131362965;
    public static final int spring = 2131362966;
    public static final int square = 2131362967;
    public static final int src_atop = 2131362968;
    public static final int src_in = 2131362969;
    public static final int src_over = 2131362970;
    public static final int standard = 2131362971;
    public static final int start = 2131362972;
    public static final int startHorizontal = 2131362974;
    public static final int startToEnd = 2131362975;
    public static final int startVertical = 2131362976;
    public static final int staticLayout = 2131362977;
    public static final int staticPostLayout = 2131362978;
    public static final int status_bar_latest_event_content = 2131362981;
    public static final int stop = 2131362982;
    public static final int stretch = 2131362983;
    public static final int submenuarrow = 2131362984;
    public static final int submit_area = 2131362985;
    public static final int tabMode = 2131362997;
    public static final int tag_accessibility_actions = 2131363000;
    public static final int tag_accessibility_clickable_spans = 2131363001;
    public static final int tag_accessibility_heading = 2131363002;
    public static final int tag_accessibility_pane_title = 2131363003;
    public static final int tag_on_apply_window_listener = 2131363004;
    public static final int tag_on_receive_content_listener = 2131363005;
    public static final int tag_on_receive_content_mime_types = 2131363006;
    public static final int tag_screen_reader_focusable = 2131363007;
    public static final int tag_state_description = 2131363008;
    public static final int tag_transition_group = 2131363009;
    public static final int tag_unhandled_key_event_manager = 2131363010;
    public static final int tag_unhandled_key_listeners = 2131363011;
    public static final int tag_window_insets_animation_callback = 2131363012;
    public static final int test_checkbox_android_button_tint = 2131363013;
    public static final int test_checkbox_app_button_tint = 2131363014;
    public static final int test_radiobutton_android_button_tint = 2131363015;
    public static final int test_radiobutton_app_button_tint = 2131363016;
    public static final int text = 2131363017;
    public static final int text2 = 2131363018;
    public static final int textSpacerNoButtons = 2131363020;
    public static final int textSpacerNoTitle = 2131363021;
    public static final int textWatcher = 2131363029;
    public static final int text_input_end_icon = 2131363041;
    public static final int text_input_error_icon = 2131363042;
    public static final int text_input_start_icon = 2131363043;
    /**
     * text_static_notif_1 to _6 run from 2131363055 to 2131363060. They line up one-for-one with
     * image_static_notif_1 to _6 by suffix only, not by any fixed distance between the two groups'
     * values.
     */
    public static final int text_static_notif_1 = 2131363055;
    public static final int text_static_notif_2 = 2131363056;
    public static final int text_static_notif_3 = 2131363057;
    public static final int text_static_notif_4 = 2131363058;
    public static final int text_static_notif_5 = 2131363059;
    public static final int text_static_notif_6 = 2131363060;
    public static final int textinput_counter = 2131363063;
    public static final int textinput_error = 2131363064;
    public static final int textinput_helper_text = 2131363065;
    public static final int textinput_placeholder = 2131363066;
    public static final int textinput_prefix_text = 2131363067;
    public static final int textinput_suffix_text = 2131363068;
    public static final int time = 2131363069;
    public static final int title = 2131363072;
    public static final int titleDividerNoCustom = 2131363074;
    public static final int title_template = 2131363075;
    public static final int topPanel = 2131363085;
    public static final int touch_outside = 2131363089;
    public static final int transition_current_scene = 2131363092;
    public static final int transition_layout_save = 2131363093;
    public static final int transition_position = 2131363094;
    public static final int transition_scene_layoutid_cache = 2131363095;
    public static final int transition_transform = 2131363096;
    public static final int triangle = 2131363097;
    public static final int unchecked = 2131363113;
    public static final int uniform = 2131363114;
    public static final int unlabeled = 2131363115;
    public static final int up = 2131363116;
    public static final int vertical_only = 2131363119;
    public static final int video = 2131363120;
    public static final int view_offset_helper = 2131363128;
    public static final int view_transition = 2131363130;
    public static final int view_tree_lifecycle_owner = 2131363131;
    public static final int view_tree_saved_state_registry_owner = 2131363133;
    public static final int view_tree_view_model_store_owner = 2131363134;
    public static final int visible = 2131363135;
    public static final int visible_removing_fragment_view_tag = 2131363136;
    public static final int west = 2131363142;
    public static final int wide = 2131363143;
    public static final int withinBounds = 2131363145;
    public static final int wrap = 2131363146;
    public static final int wrap_content = 2131363147;
    public static final int wrap_content_constrained = 2131363148;
    public static final int x_left = 2131363149;
    public static final int x_right = 2131363150;
    public static final int zero_corner_chip = 2131363151;
    /**
     * From here to the end is a second run sorted by name. Its values fall between those of the
     * first block: action_copy, at 2131361872, belongs numerically between action_context_bar and
     * action_divider. Declaration order has no effect on a static final int literal, so new fields
     * can go in either run. What must hold is that each new value is unique across both runs.
     */
    public static final int action_copy = 2131361872;
    public static final int action_delete = 2131361873;
    /**
     * The name joins two other fields here, homeFragment and detailFragment. Its value,
     * 2131361877, is its own and is not computed from theirs (2131362310 and 2131362183).
     */
    public static final int action_homeFragment_to_detailFragment = 2131361877;
    public static final int appCompatImageView3 = 2131361944;
    public static final int appCompatImageView4 = 2131361945;
    public static final int audio = 2131361971;
    public static final int bottom = 2131361997;
    public static final int bottomTab = 2131362001;
    public static final int boxDelete = 2131362007;
    public static final int btnCancel = 2131362016;
    public static final int btnDelete = 2131362018;
    public static final int btnMarkAsRead = 2131362022;
    public static final int btnMedia = 2131362024;
    public static final int btnNew = 2131362025;
    public static final int btnNext = 2131362026;
    public static final int btnNo = 2131362027;
    public static final int btnRemove = 2131362033;
    public static final int btnSend = 2131362036;
    public static final int btnSetAs = 2131362038;
    public static final int btnYes = 2131362042;
    public static final int cardSearch = 2131362085;
    public static final int cardTypeNumber = 2131362086;
    public static final int dText = 2131362165;
    public static final int dTitle = 2131362166;
    public static final int dialogBg = 2131362186;
    public static final int edtNumber = 2131362226;
    public static final int edtTypeMessage = 2131362227;
    public static final int guideline2 = 2131362296;
    public static final int icon = 2131362333;
    public static final int imgIcon = 2131362381;
    public static final int layContent = 2131362425;
    public static final int linearLayout = 2131362476;
    public static final int mProgress = 2131362496;
    public static final int mSearch = 2131362497;
    public static final int pager = 2131362793;
    public static final int photo = 2131362805;
    public static final int rvContacts = 2131362865;
    public static final int rvDetail = 2131362866;
    public static final int rvMedia = 2131362868;
    public static final int rvMessages = 2131362869;
    public static final int sm_nav_host = 2131362945;
    public static final int tab_layout = 2131362998;
    public static final int toolbar = 2131363080;
    public static final int top = 2131363082;
    public static final int txtDate = 2131363104;
    public static final int txtMessage = 2131363107;
    public static final int txtSender = 2131363109;

    /**
     * The private constructor stops other classes from creating instances with new. Since every
     * member is static, no instance is ever needed.
     */
    private R$id() {
    }
}
