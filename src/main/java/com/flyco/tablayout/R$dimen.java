/*
 * Holds a fixed table of named int constants and nothing else: the class has no methods, no
 * mutable state and no call order to respect. Callers read the fields by name. Each initializer is
 * a constant expression, so the Java compiler copies the value into every class that reads it, and
 * the table is settled at build time rather than looked up at run time. Changing a value here has
 * no effect on already-compiled readers until they are rebuilt. The fields appear in
 * character-code order of their names with strictly rising values, which keeps every value
 * distinct but leaves gaps between some neighbours.
 */
package com.flyco.tablayout;

/**
 * Being final with only a private constructor, the class can be neither subclassed nor
 * instantiated from outside, so its static fields are its whole surface. Reading one of them does
 * not start initialization of the class, because a static final int with a constant initializer is
 * a constant variable that the compiler resolves where it is used.
 */
public final class R$dimen {
		/**
		 * Lowest value in the table, and every later field is larger, so sorting by value and
		 * sorting by name give the same order. All values lie between 0x7f070294 and 0x7f070528.
		 * Both ends are positive, so no field equals zero or a negative number that a caller might
		 * use to mean "none".
		 */
		public static final int abc_action_bar_content_inset_material = 0x7f070294;
		public static final int abc_action_bar_content_inset_with_nav = 0x7f070295;
		public static final int abc_action_bar_default_height_material = 0x7f070296;
		public static final int abc_action_bar_default_padding_end_material = 0x7f070297;
		public static final int abc_action_bar_default_padding_start_material = 0x7f070298;
		public static final int abc_action_bar_elevation_material = 0x7f070299;
		public static final int abc_action_bar_icon_vertical_padding_material = 0x7f07029a;
		public static final int abc_action_bar_overflow_padding_end_material = 0x7f07029b;
		public static final int abc_action_bar_overflow_padding_start_material = 0x7f07029c;
		public static final int abc_action_bar_stacked_max_height = 0x7f07029d;
		public static final int abc_action_bar_stacked_tab_max_width = 0x7f07029e;
		public static final int abc_action_bar_subtitle_bottom_margin_material = 0x7f07029f;
		public static final int abc_action_bar_subtitle_top_margin_material = 0x7f0702a0;
		public static final int abc_action_button_min_height_material = 0x7f0702a1;
		public static final int abc_action_button_min_width_material = 0x7f0702a2;
		public static final int abc_action_button_min_width_overflow_material = 0x7f0702a3;
		public static final int abc_alert_dialog_button_bar_height = 0x7f0702a4;
		public static final int abc_alert_dialog_button_dimen = 0x7f0702a5;
		public static final int abc_button_inset_horizontal_material = 0x7f0702a6;
		public static final int abc_button_inset_vertical_material = 0x7f0702a7;
		public static final int abc_button_padding_horizontal_material = 0x7f0702a8;
		public static final int abc_button_padding_vertical_material = 0x7f0702a9;
		public static final int abc_cascading_menus_min_smallest_width = 0x7f0702aa;
		/**
		 * Names mix underscores with camel case, and Java names are case sensitive, so a field
		 * must be referenced with exactly this spelling; a lower-case variant would not compile.
		 */
		public static final int abc_config_prefDialogWidth = 0x7f0702ab;
		public static final int abc_control_corner_material = 0x7f0702ac;
		public static final int abc_control_inset_material = 0x7f0702ad;
		public static final int abc_control_padding_material = 0x7f0702ae;
		public static final int abc_dialog_corner_radius_material = 0x7f0702af;
		public static final int abc_dialog_fixed_height_major = 0x7f0702b0;
		public static final int abc_dialog_fixed_height_minor = 0x7f0702b1;
		public static final int abc_dialog_fixed_width_major = 0x7f0702b2;
		public static final int abc_dialog_fixed_width_minor = 0x7f0702b3;
		public static final int abc_dialog_list_padding_bottom_no_buttons = 0x7f0702b4;
		public static final int abc_dialog_list_padding_top_no_title = 0x7f0702b5;
		public static final int abc_dialog_min_width_major = 0x7f0702b6;
		public static final int abc_dialog_min_width_minor = 0x7f0702b7;
		public static final int abc_dialog_padding_material = 0x7f0702b8;
		public static final int abc_dialog_padding_top_material = 0x7f0702b9;
		public static final int abc_dialog_title_divider_material = 0x7f0702ba;
		/**
		 * This dark and light pair differs by exactly one (0x7f0702bb and 0x7f0702bc), but only
		 * because the two names sort next to each other. A caller choosing between them should
		 * name the field it wants rather than add one to the other, since nothing in the class
		 * promises that spacing for other pairs.
		 */
		public static final int abc_disabled_alpha_material_dark = 0x7f0702bb;
		public static final int abc_disabled_alpha_material_light = 0x7f0702bc;
		public static final int abc_dropdownitem_icon_width = 0x7f0702bd;
		public static final int abc_dropdownitem_text_padding_left = 0x7f0702be;
		public static final int abc_dropdownitem_text_padding_right = 0x7f0702bf;
		public static final int abc_edit_text_inset_bottom_material = 0x7f0702c0;
		public static final int abc_edit_text_inset_horizontal_material = 0x7f0702c1;
		public static final int abc_edit_text_inset_top_material = 0x7f0702c2;
		public static final int abc_floating_window_z = 0x7f0702c3;
		public static final int abc_list_item_height_large_material = 0x7f0702c4;
		public static final int abc_list_item_height_material = 0x7f0702c5;
		public static final int abc_list_item_height_small_material = 0x7f0702c6;
		public static final int abc_list_item_padding_horizontal_material = 0x7f0702c7;
		public static final int abc_panel_menu_list_width = 0x7f0702c8;
		public static final int abc_progress_bar_height_material = 0x7f0702c9;
		public static final int abc_search_view_preferred_height = 0x7f0702ca;
		public static final int abc_search_view_preferred_width = 0x7f0702cb;
		public static final int abc_seekbar_track_background_height_material = 0x7f0702cc;
		public static final int abc_seekbar_track_progress_height_material = 0x7f0702cd;
		public static final int abc_select_dialog_padding_start_material = 0x7f0702ce;
		/**
		 * The value jumps from 0x7f0702ce on the line above to 0x7f0702d2, so 0x7f0702cf,
		 * 0x7f0702d0 and 0x7f0702d1 are named by no field here. Arithmetic such as "previous
		 * constant plus one" can therefore produce a value that this table does not name.
		 */
		public static final int abc_switch_padding = 0x7f0702d2;
		public static final int abc_text_size_body_1_material = 0x7f0702d3;
		public static final int abc_text_size_body_2_material = 0x7f0702d4;
		public static final int abc_text_size_button_material = 0x7f0702d5;
		public static final int abc_text_size_caption_material = 0x7f0702d6;
		public static final int abc_text_size_display_1_material = 0x7f0702d7;
		public static final int abc_text_size_display_2_material = 0x7f0702d8;
		public static final int abc_text_size_display_3_material = 0x7f0702d9;
		public static final int abc_text_size_display_4_material = 0x7f0702da;
		public static final int abc_text_size_headline_material = 0x7f0702db;
		public static final int abc_text_size_large_material = 0x7f0702dc;
		public static final int abc_text_size_medium_material = 0x7f0702dd;
		public static final int abc_text_size_menu_header_material = 0x7f0702de;
		public static final int abc_text_size_menu_material = 0x7f0702df;
		public static final int abc_text_size_small_material = 0x7f0702e0;
		public static final int abc_text_size_subhead_material = 0x7f0702e1;
		public static final int abc_text_size_subtitle_material_toolbar = 0x7f0702e2;
		public static final int abc_text_size_title_material = 0x7f0702e3;
		public static final int abc_text_size_title_material_toolbar = 0x7f0702e4;
		public static final int action_bar_size = 0x7f0702e5;
		/**
		 * There is a gap of two here: 0x7f0702e5 above is followed by 0x7f0702e8, leaving
		 * 0x7f0702e6 and 0x7f0702e7 unnamed.
		 */
		public static final int appcompat_dialog_background_inset = 0x7f0702e8;
		/**
		 * Fields sharing a prefix sit together only because of the name order; the class has no
		 * nested grouping. Code wanting every field with one prefix must filter by name, for
		 * example through reflection. Class.getDeclaredFields returns fields in no guaranteed
		 * order, so such code has to sort the result itself if order matters.
		 */
		public static final int cardview_compat_inset_shadow = 0x7f0702ed;
		public static final int cardview_default_elevation = 0x7f0702ee;
		public static final int cardview_default_radius = 0x7f0702ef;
		public static final int compat_button_inset_horizontal_material = 0x7f0702f1;
		public static final int compat_button_inset_vertical_material = 0x7f0702f2;
		public static final int compat_button_padding_horizontal_material = 0x7f0702f3;
		public static final int compat_button_padding_vertical_material = 0x7f0702f4;
		public static final int compat_control_corner_material = 0x7f0702f5;
		public static final int compat_notification_large_icon_max_height = 0x7f0702f6;
		public static final int compat_notification_large_icon_max_width = 0x7f0702f7;
		/**
		 * This field stands alone between the compat_ and design_ runs, with unnamed values on
		 * both sides: 0x7f0702f7 is followed by 0x7f0702f9 here, and 0x7f0702fc comes next.
		 */
		public static final int default_dimension = 0x7f0702f9;
		public static final int design_appbar_elevation = 0x7f0702fc;
		public static final int design_bottom_navigation_active_item_max_width = 0x7f0702fd;
		public static final int design_bottom_navigation_active_item_min_width = 0x7f0702fe;
		public static final int design_bottom_navigation_active_text_size = 0x7f0702ff;
		public static final int design_bottom_navigation_elevation = 0x7f070300;
		public static final int design_bottom_navigation_height = 0x7f070301;
		public static final int design_bottom_navigation_icon_size = 0x7f070302;
		public static final int design_bottom_navigation_item_max_width = 0x7f070303;
		public static final int design_bottom_navigation_item_min_width = 0x7f070304;
		/**
		 * Skips 0x7f070305, so the bottom-navigation run is not contiguous even though every name
		 * in it shares one prefix.
		 */
		public static final int design_bottom_navigation_margin = 0x7f070306;
		public static final int design_bottom_navigation_shadow_height = 0x7f070307;
		public static final int design_bottom_navigation_text_size = 0x7f070308;
		public static final int design_bottom_sheet_elevation = 0x7f070309;
		public static final int design_bottom_sheet_modal_elevation = 0x7f07030a;
		public static final int design_bottom_sheet_peek_height_min = 0x7f07030b;
		public static final int design_fab_border_width = 0x7f07030c;
		public static final int design_fab_elevation = 0x7f07030d;
		public static final int design_fab_image_size = 0x7f07030e;
		public static final int design_fab_size_mini = 0x7f07030f;
		public static final int design_fab_size_normal = 0x7f070310;
		public static final int design_fab_translation_z_hovered_focused = 0x7f070311;
		public static final int design_fab_translation_z_pressed = 0x7f070312;
		public static final int design_navigation_elevation = 0x7f070313;
		public static final int design_navigation_icon_padding = 0x7f070314;
		public static final int design_navigation_icon_size = 0x7f070315;
		public static final int design_navigation_item_horizontal_padding = 0x7f070316;
		public static final int design_navigation_item_icon_padding = 0x7f070317;
		/**
		 * Skips 0x7f070318, another one-value hole inside a single prefix run.
		 */
		public static final int design_navigation_max_width = 0x7f070319;
		public static final int design_navigation_padding_bottom = 0x7f07031a;
		public static final int design_navigation_separator_vertical_padding = 0x7f07031b;
		public static final int design_snackbar_action_inline_max_width = 0x7f07031c;
		public static final int design_snackbar_action_text_color_alpha = 0x7f07031d;
		public static final int design_snackbar_background_corner_radius = 0x7f07031e;
		public static final int design_snackbar_elevation = 0x7f07031f;
		public static final int design_snackbar_extra_spacing_horizontal = 0x7f070320;
		public static final int design_snackbar_max_width = 0x7f070321;
		public static final int design_snackbar_min_width = 0x7f070322;
		public static final int design_snackbar_padding_horizontal = 0x7f070323;
		public static final int design_snackbar_padding_vertical = 0x7f070324;
		public static final int design_snackbar_padding_vertical_2lines = 0x7f070325;
		public static final int design_snackbar_text_size = 0x7f070326;
		public static final int design_tab_max_width = 0x7f070327;
		public static final int design_tab_scrollable_min_width = 0x7f070328;
		public static final int design_tab_text_size = 0x7f070329;
		public static final int design_tab_text_size_2line = 0x7f07032a;
		public static final int design_textinput_caption_translate_y = 0x7f07032b;
		/**
		 * The gap before this field is ten values wide: 0x7f07032b on the line above plus one is
		 * 0x7f07032c, and 0x7f070336 minus one is 0x7f070335, giving ten unnamed values.
		 */
		public static final int disabled_alpha_material_dark = 0x7f070336;
		public static final int disabled_alpha_material_light = 0x7f070337;
		public static final int fastscroll_default_thickness = 0x7f070339;
		public static final int fastscroll_margin = 0x7f07033a;
		public static final int fastscroll_minimum_range = 0x7f07033b;
		public static final int highlight_alpha_material_colored = 0x7f07033d;
		public static final int highlight_alpha_material_dark = 0x7f07033e;
		public static final int highlight_alpha_material_light = 0x7f07033f;
		public static final int hint_alpha_material_dark = 0x7f070340;
		public static final int hint_alpha_material_light = 0x7f070341;
		public static final int hint_pressed_alpha_material_dark = 0x7f070342;
		public static final int hint_pressed_alpha_material_light = 0x7f070343;
		/**
		 * The gap widens to 28 values here (0x7f070344 through 0x7f07035f), so a range check such
		 * as "value between two neighbouring fields" can hold for values that no field names.
		 */
		public static final int item_touch_helper_max_drag_scroll_per_frame = 0x7f070360;
		public static final int item_touch_helper_swipe_escape_max_velocity = 0x7f070361;
		public static final int item_touch_helper_swipe_escape_velocity = 0x7f070362;
		/**
		 * This is the widest jump in the table: from 0x7f070362 to 0x7f070412 is 176 steps, so 175
		 * values between them go unnamed. The next field also skips 0x7f070413, so even this short
		 * run of three is not contiguous.
		 */
		public static final int material_emphasis_disabled = 0x7f070412;
		public static final int material_emphasis_high_type = 0x7f070414;
		public static final int material_emphasis_medium = 0x7f070415;
		/**
		 * Resumes twelve values after 0x7f070415; the two line-height fields that follow are
		 * adjacent to each other.
		 */
		public static final int material_text_view_test_line_height = 0x7f070422;
		public static final int material_text_view_test_line_height_override = 0x7f070423;
		/**
		 * Seventeen unnamed values (0x7f070424 through 0x7f070434) lie between the field above and
		 * this one, where the long mtrl_ run begins.
		 */
		public static final int mtrl_alert_dialog_background_inset_bottom = 0x7f070435;
		public static final int mtrl_alert_dialog_background_inset_end = 0x7f070436;
		public static final int mtrl_alert_dialog_background_inset_start = 0x7f070437;
		public static final int mtrl_alert_dialog_background_inset_top = 0x7f070438;
		public static final int mtrl_alert_dialog_picker_background_inset = 0x7f070439;
		public static final int mtrl_badge_horizontal_edge_offset = 0x7f07043a;
		public static final int mtrl_badge_long_text_horizontal_padding = 0x7f07043b;
		public static final int mtrl_badge_radius = 0x7f07043c;
		public static final int mtrl_badge_text_horizontal_edge_offset = 0x7f07043d;
		public static final int mtrl_badge_text_size = 0x7f07043e;
		/**
		 * Skips two values after 0x7f07043e, so the badge fields do not form one unbroken block.
		 */
		public static final int mtrl_badge_with_text_radius = 0x7f070441;
		/**
		 * This camel-case name sorts before the fab_bottom_margin name below because the order is
		 * by character code: in "fabO" against "fab_", an upper-case O (0x4F) comes before an
		 * underscore (0x5F), and the values rise to match.
		 */
		public static final int mtrl_bottomappbar_fabOffsetEndMode = 0x7f070442;
		public static final int mtrl_bottomappbar_fab_bottom_margin = 0x7f070443;
		public static final int mtrl_bottomappbar_fab_cradle_margin = 0x7f070444;
		public static final int mtrl_bottomappbar_fab_cradle_rounded_corner_radius = 0x7f070445;
		public static final int mtrl_bottomappbar_fab_cradle_vertical_offset = 0x7f070446;
		public static final int mtrl_bottomappbar_height = 0x7f070447;
		public static final int mtrl_btn_corner_radius = 0x7f070448;
		public static final int mtrl_btn_dialog_btn_min_width = 0x7f070449;
		public static final int mtrl_btn_disabled_elevation = 0x7f07044a;
		public static final int mtrl_btn_disabled_z = 0x7f07044b;
		public static final int mtrl_btn_elevation = 0x7f07044c;
		public static final int mtrl_btn_focused_z = 0x7f07044d;
		public static final int mtrl_btn_hovered_z = 0x7f07044e;
		public static final int mtrl_btn_icon_btn_padding_left = 0x7f07044f;
		public static final int mtrl_btn_icon_padding = 0x7f070450;
		public static final int mtrl_btn_inset = 0x7f070451;
		public static final int mtrl_btn_letter_spacing = 0x7f070452;
		/**
		 * Skips 0x7f070453 between the letter-spacing field and this one; the padding fields that
		 * follow are consecutive.
		 */
		public static final int mtrl_btn_padding_bottom = 0x7f070454;
		public static final int mtrl_btn_padding_left = 0x7f070455;
		public static final int mtrl_btn_padding_right = 0x7f070456;
		public static final int mtrl_btn_padding_top = 0x7f070457;
		/**
		 * All values here are distinct, so any of them can serve as a case label in one switch
		 * statement. A repeated value would make such a switch fail to compile rather than pick
		 * one branch silently.
		 */
		public static final int mtrl_btn_pressed_z = 0x7f070458;
		public static final int mtrl_btn_stroke_size = 0x7f07045a;
		public static final int mtrl_btn_text_btn_icon_padding = 0x7f07045b;
		public static final int mtrl_btn_text_btn_padding_left = 0x7f07045c;
		public static final int mtrl_btn_text_btn_padding_right = 0x7f07045d;
		public static final int mtrl_btn_text_size = 0x7f07045e;
		public static final int mtrl_btn_z = 0x7f07045f;
		/**
		 * Skips 0x7f070460, leaving one unnamed value before the calendar run starts.
		 */
		public static final int mtrl_calendar_action_height = 0x7f070461;
		public static final int mtrl_calendar_action_padding = 0x7f070462;
		public static final int mtrl_calendar_bottom_padding = 0x7f070463;
		public static final int mtrl_calendar_content_padding = 0x7f070464;
		public static final int mtrl_calendar_day_corner = 0x7f070465;
		public static final int mtrl_calendar_day_height = 0x7f070466;
		public static final int mtrl_calendar_day_horizontal_padding = 0x7f070467;
		public static final int mtrl_calendar_day_today_stroke = 0x7f070468;
		public static final int mtrl_calendar_day_vertical_padding = 0x7f070469;
		public static final int mtrl_calendar_day_width = 0x7f07046a;
		public static final int mtrl_calendar_days_of_week_height = 0x7f07046b;
		public static final int mtrl_calendar_dialog_background_inset = 0x7f07046c;
		public static final int mtrl_calendar_header_content_padding = 0x7f07046d;
		public static final int mtrl_calendar_header_content_padding_fullscreen = 0x7f07046e;
		public static final int mtrl_calendar_header_divider_thickness = 0x7f07046f;
		public static final int mtrl_calendar_header_height = 0x7f070470;
		public static final int mtrl_calendar_header_height_fullscreen = 0x7f070471;
		public static final int mtrl_calendar_header_selection_line_height = 0x7f070472;
		public static final int mtrl_calendar_header_text_padding = 0x7f070473;
		public static final int mtrl_calendar_header_toggle_margin_bottom = 0x7f070474;
		public static final int mtrl_calendar_header_toggle_margin_top = 0x7f070475;
		public static final int mtrl_calendar_landscape_header_width = 0x7f070476;
		public static final int mtrl_calendar_maximum_default_fullscreen_minor_axis = 0x7f070477;
		public static final int mtrl_calendar_month_horizontal_padding = 0x7f070478;
		public static final int mtrl_calendar_month_vertical_padding = 0x7f070479;
		public static final int mtrl_calendar_navigation_bottom_padding = 0x7f07047a;
		public static final int mtrl_calendar_navigation_height = 0x7f07047b;
		public static final int mtrl_calendar_navigation_top_padding = 0x7f07047c;
		public static final int mtrl_calendar_pre_l_text_clip_padding = 0x7f07047d;
		public static final int mtrl_calendar_selection_baseline_to_top_fullscreen = 0x7f07047e;
		public static final int mtrl_calendar_selection_text_baseline_to_bottom = 0x7f07047f;
		public static final int mtrl_calendar_selection_text_baseline_to_bottom_fullscreen = 0x7f070480;
		public static final int mtrl_calendar_selection_text_baseline_to_top = 0x7f070481;
		public static final int mtrl_calendar_text_input_padding_top = 0x7f070482;
		public static final int mtrl_calendar_title_baseline_to_top = 0x7f070483;
		public static final int mtrl_calendar_title_baseline_to_top_fullscreen = 0x7f070484;
		public static final int mtrl_calendar_year_corner = 0x7f070485;
		public static final int mtrl_calendar_year_height = 0x7f070486;
		public static final int mtrl_calendar_year_horizontal_padding = 0x7f070487;
		public static final int mtrl_calendar_year_vertical_padding = 0x7f070488;
		public static final int mtrl_calendar_year_width = 0x7f070489;
		public static final int mtrl_card_checked_icon_margin = 0x7f07048a;
		public static final int mtrl_card_checked_icon_size = 0x7f07048b;
		public static final int mtrl_card_corner_radius = 0x7f07048c;
		public static final int mtrl_card_dragged_z = 0x7f07048d;
		public static final int mtrl_card_elevation = 0x7f07048e;
		public static final int mtrl_card_spacing = 0x7f07048f;
		public static final int mtrl_chip_pressed_translation_z = 0x7f070490;
		public static final int mtrl_chip_text_size = 0x7f070491;
		public static final int mtrl_exposed_dropdown_menu_popup_elevation = 0x7f070492;
		public static final int mtrl_exposed_dropdown_menu_popup_vertical_offset = 0x7f070493;
		public static final int mtrl_exposed_dropdown_menu_popup_vertical_padding = 0x7f070494;
		public static final int mtrl_extended_fab_bottom_padding = 0x7f070495;
		public static final int mtrl_extended_fab_corner_radius = 0x7f070496;
		public static final int mtrl_extended_fab_disabled_elevation = 0x7f070497;
		public static final int mtrl_extended_fab_disabled_translation_z = 0x7f070498;
		public static final int mtrl_extended_fab_elevation = 0x7f070499;
		public static final int mtrl_extended_fab_end_padding = 0x7f07049a;
		public static final int mtrl_extended_fab_end_padding_icon = 0x7f07049b;
		public static final int mtrl_extended_fab_icon_size = 0x7f07049c;
		public static final int mtrl_extended_fab_icon_text_spacing = 0x7f07049d;
		public static final int mtrl_extended_fab_min_height = 0x7f07049e;
		public static final int mtrl_extended_fab_min_width = 0x7f07049f;
		public static final int mtrl_extended_fab_start_padding = 0x7f0704a0;
		public static final int mtrl_extended_fab_start_padding_icon = 0x7f0704a1;
		public static final int mtrl_extended_fab_top_padding = 0x7f0704a2;
		public static final int mtrl_extended_fab_translation_z_base = 0x7f0704a3;
		public static final int mtrl_extended_fab_translation_z_hovered_focused = 0x7f0704a4;
		public static final int mtrl_extended_fab_translation_z_pressed = 0x7f0704a5;
		public static final int mtrl_fab_elevation = 0x7f0704a6;
		public static final int mtrl_fab_min_touch_target = 0x7f0704a7;
		public static final int mtrl_fab_translation_z_hovered_focused = 0x7f0704a8;
		public static final int mtrl_fab_translation_z_pressed = 0x7f0704a9;
		public static final int mtrl_high_ripple_default_alpha = 0x7f0704aa;
		public static final int mtrl_high_ripple_focused_alpha = 0x7f0704ab;
		public static final int mtrl_high_ripple_hovered_alpha = 0x7f0704ac;
		public static final int mtrl_high_ripple_pressed_alpha = 0x7f0704ad;
		public static final int mtrl_large_touch_target = 0x7f0704ae;
		public static final int mtrl_low_ripple_default_alpha = 0x7f0704af;
		public static final int mtrl_low_ripple_focused_alpha = 0x7f0704b0;
		public static final int mtrl_low_ripple_hovered_alpha = 0x7f0704b1;
		public static final int mtrl_low_ripple_pressed_alpha = 0x7f0704b2;
		public static final int mtrl_min_touch_target_size = 0x7f0704b3;
		/**
		 * Two values, 0x7f0704b4 and 0x7f0704b5, go unnamed before the navigation fields.
		 */
		public static final int mtrl_navigation_elevation = 0x7f0704b6;
		public static final int mtrl_navigation_item_horizontal_padding = 0x7f0704b7;
		public static final int mtrl_navigation_item_icon_padding = 0x7f0704b8;
		public static final int mtrl_navigation_item_icon_size = 0x7f0704b9;
		public static final int mtrl_navigation_item_shape_horizontal_margin = 0x7f0704ba;
		public static final int mtrl_navigation_item_shape_vertical_margin = 0x7f0704bb;
		/**
		 * 23 values are unnamed here: the field above holds 0x7f0704bb and this one 0x7f0704d3, a
		 * difference of 24.
		 */
		public static final int mtrl_shape_corner_size_large_component = 0x7f0704d3;
		public static final int mtrl_shape_corner_size_medium_component = 0x7f0704d4;
		public static final int mtrl_shape_corner_size_small_component = 0x7f0704d5;
		public static final int mtrl_slider_halo_radius = 0x7f0704d6;
		public static final int mtrl_slider_label_padding = 0x7f0704d7;
		public static final int mtrl_slider_label_radius = 0x7f0704d8;
		public static final int mtrl_slider_label_square_side = 0x7f0704d9;
		public static final int mtrl_slider_thumb_elevation = 0x7f0704da;
		public static final int mtrl_slider_thumb_radius = 0x7f0704db;
		public static final int mtrl_slider_track_height = 0x7f0704dc;
		public static final int mtrl_slider_track_side_padding = 0x7f0704dd;
		public static final int mtrl_slider_track_top = 0x7f0704de;
		public static final int mtrl_slider_widget_height = 0x7f0704df;
		public static final int mtrl_snackbar_action_text_color_alpha = 0x7f0704e0;
		public static final int mtrl_snackbar_background_corner_radius = 0x7f0704e1;
		public static final int mtrl_snackbar_background_overlay_color_alpha = 0x7f0704e2;
		public static final int mtrl_snackbar_margin = 0x7f0704e3;
		/**
		 * Skips 0x7f0704e4 and 0x7f0704e5 after the snackbar fields.
		 */
		public static final int mtrl_switch_thumb_elevation = 0x7f0704e6;
		public static final int mtrl_textinput_box_corner_radius_medium = 0x7f0704e7;
		public static final int mtrl_textinput_box_corner_radius_small = 0x7f0704e8;
		public static final int mtrl_textinput_box_label_cutout_padding = 0x7f0704e9;
		public static final int mtrl_textinput_box_stroke_width_default = 0x7f0704ea;
		public static final int mtrl_textinput_box_stroke_width_focused = 0x7f0704eb;
		public static final int mtrl_textinput_counter_margin_start = 0x7f0704ec;
		public static final int mtrl_textinput_end_icon_margin_start = 0x7f0704ed;
		public static final int mtrl_textinput_outline_box_expanded_padding = 0x7f0704ee;
		public static final int mtrl_textinput_start_icon_margin_end = 0x7f0704ef;
		public static final int mtrl_toolbar_default_height = 0x7f0704f0;
		/**
		 * Another camel-case cluster. Its five names still follow character-code order, from
		 * arrowSize through padding, matching their rising values.
		 */
		public static final int mtrl_tooltip_arrowSize = 0x7f0704f1;
		public static final int mtrl_tooltip_cornerSize = 0x7f0704f2;
		public static final int mtrl_tooltip_minHeight = 0x7f0704f3;
		public static final int mtrl_tooltip_minWidth = 0x7f0704f4;
		public static final int mtrl_tooltip_padding = 0x7f0704f5;
		public static final int mtrl_transition_shared_axis_slide_distance = 0x7f0704f6;
		/**
		 * Two unnamed values lie before the notification run, which then runs contiguously from
		 * 0x7f0704f9 to 0x7f070507.
		 */
		public static final int notification_action_icon_size = 0x7f0704f9;
		public static final int notification_action_text_size = 0x7f0704fa;
		public static final int notification_big_circle_margin = 0x7f0704fb;
		public static final int notification_content_margin_start = 0x7f0704fc;
		public static final int notification_large_icon_height = 0x7f0704fd;
		public static final int notification_large_icon_width = 0x7f0704fe;
		public static final int notification_main_column_padding_top = 0x7f0704ff;
		public static final int notification_media_narrow_margin = 0x7f070500;
		public static final int notification_right_icon_size = 0x7f070501;
		public static final int notification_right_side_padding_top = 0x7f070502;
		public static final int notification_small_icon_background_padding = 0x7f070503;
		public static final int notification_small_icon_size_as_large = 0x7f070504;
		public static final int notification_subtext_size = 0x7f070505;
		public static final int notification_top_pad = 0x7f070506;
		public static final int notification_top_pad_large_text = 0x7f070507;
		/**
		 * Eight unnamed values (0x7f070508 through 0x7f07050f) come before these four consecutive
		 * fields.
		 */
		public static final int subtitle_corner_radius = 0x7f070510;
		public static final int subtitle_outline_width = 0x7f070511;
		public static final int subtitle_shadow_offset = 0x7f070512;
		public static final int subtitle_shadow_radius = 0x7f070513;
		/**
		 * Skips 0x7f070514 after the subtitle fields.
		 */
		public static final int test_mtrl_calendar_day_cornerSize = 0x7f070515;
		/**
		 * Eleven unnamed values lie between 0x7f070515 above and this field's 0x7f070521. The
		 * tooltip run then stays contiguous to the end of the table.
		 */
		public static final int tooltip_corner_radius = 0x7f070521;
		public static final int tooltip_horizontal_padding = 0x7f070522;
		public static final int tooltip_margin = 0x7f070523;
		public static final int tooltip_precise_anchor_extra_offset = 0x7f070524;
		public static final int tooltip_precise_anchor_threshold = 0x7f070525;
		public static final int tooltip_vertical_padding = 0x7f070526;
		public static final int tooltip_y_offset_non_touch = 0x7f070527;
		/**
		 * Highest value, closing a span of 661 possible values from 0x7f070294 to 0x7f070528. Only
		 * 347 of them are named, one per field line, so an array indexed by (value minus
		 * 0x7f070294) would need 661 slots, and 314 of them would have no field.
		 */
		public static final int tooltip_y_offset_touch = 0x7f070528;

		/**
		 * Declaring this empty private constructor stops the compiler from adding a public
		 * no-argument one, so code outside the class cannot write new R$dimen().
		 */
		private R$dimen() {}
	}
