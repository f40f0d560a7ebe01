/*
 * Gives 749 names each a fixed int value, held as public static final fields of one final class
 * with no methods and no state that changes. Other code reads these fields by name, so nothing
 * here runs at call time and no call order matters. In declaration order every value is larger
 * than the one before, so no two names share a value. The values still skip 28 numbers across
 * eight gaps, so adding one to a value does not always give the next entry. Each field has a
 * literal initializer, so the compiler copies its number into every class that uses it, and
 * changing a number here takes effect in a caller only once that caller is recompiled.
 */
package app.chat.ui;

/**
 * Being final, the class cannot be subclassed. It declares no constructor, so Java supplies a
 * public no-argument one, but every member is static and an instance would hold nothing. Read the
 * values as DrawableResources.name. They are plain ints, not an enum, so the compiler does not
 * stop a caller from passing any other int where one of these is expected, or from mixing entries
 * of different prefixes. Because each is a constant expression, each may also appear as a case
 * label in a switch.
 */
public final class DrawableResources {
    /**
     * The abc_ block runs to its last entry with the value 2131230812. 2131230812 − 2131230734 =
     * 78, and there are 79 names, so the block uses every number in that range with none skipped.
     * 2131230734 is the lowest value in the class. Giving a new entry the next free-looking number
     * in this range would duplicate an existing value, because all of them are taken.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230734;
    public static final int abc_action_bar_item_background_material = 2131230735;
    public static final int abc_btn_borderless_material = 2131230736;
    public static final int abc_btn_check_material = 2131230737;
    public static final int abc_btn_check_material_anim = 2131230738;
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230739;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230740;
    public static final int abc_btn_colored_material = 2131230741;
    public static final int abc_btn_default_mtrl_shape = 2131230742;
    public static final int abc_btn_radio_material = 2131230743;
    public static final int abc_btn_radio_material_anim = 2131230744;
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230745;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230746;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230747;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230748;
    public static final int abc_cab_background_internal_bg = 2131230749;
    public static final int abc_cab_background_top_material = 2131230750;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230751;
    public static final int abc_control_background_material = 2131230752;
    public static final int abc_dialog_material_background = 2131230753;
    public static final int abc_edit_text_material = 2131230754;
    public static final int abc_ic_ab_back_material = 2131230755;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230756;
    public static final int abc_ic_clear_material = 2131230757;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230758;
    public static final int abc_ic_go_search_api_material = 2131230759;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230760;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230761;
    public static final int abc_ic_menu_overflow_material = 2131230762;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230763;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230764;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230765;
    public static final int abc_ic_search_api_material = 2131230766;
    public static final int abc_ic_voice_search_api_material = 2131230767;
    public static final int abc_item_background_holo_dark = 2131230768;
    public static final int abc_item_background_holo_light = 2131230769;
    public static final int abc_list_divider_material = 2131230770;
    public static final int abc_list_divider_mtrl_alpha = 2131230771;
    public static final int abc_list_focused_holo = 2131230772;
    public static final int abc_list_longpressed_holo = 2131230773;
    public static final int abc_list_pressed_holo_dark = 2131230774;
    public static final int abc_list_pressed_holo_light = 2131230775;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230776;
    public static final int abc_list_selector_background_transition_holo_light = 2131230777;
    public static final int abc_list_selector_disabled_holo_dark = 2131230778;
    public static final int abc_list_selector_disabled_holo_light = 2131230779;
    public static final int abc_list_selector_holo_dark = 2131230780;
    public static final int abc_list_selector_holo_light = 2131230781;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230782;
    public static final int abc_popup_background_mtrl_mult = 2131230783;
    public static final int abc_ratingbar_indicator_material = 2131230784;
    public static final int abc_ratingbar_material = 2131230785;
    public static final int abc_ratingbar_small_material = 2131230786;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230787;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230788;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230789;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230790;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230791;
    public static final int abc_seekbar_thumb_material = 2131230792;
    public static final int abc_seekbar_tick_mark_material = 2131230793;
    public static final int abc_seekbar_track_material = 2131230794;
    public static final int abc_spinner_mtrl_am_alpha = 2131230795;
    public static final int abc_spinner_textfield_background_material = 2131230796;
    public static final int abc_star_black_48dp = 2131230797;
    public static final int abc_star_half_black_48dp = 2131230798;
    public static final int abc_switch_thumb_material = 2131230799;
    public static final int abc_switch_track_mtrl_alpha = 2131230800;
    public static final int abc_tab_indicator_material = 2131230801;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230802;
    public static final int abc_text_cursor_material = 2131230803;
    public static final int abc_text_select_handle_left_mtrl = 2131230804;
    public static final int abc_text_select_handle_middle_mtrl = 2131230805;
    public static final int abc_text_select_handle_right_mtrl = 2131230806;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230807;
    public static final int abc_textfield_default_mtrl_alpha = 2131230808;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_material = 2131230811;
    public static final int abc_vector_test = 2131230812;
    /**
     * The amu_ entries take 2131230813 to 2131230816, which carries on by one from the last abc_
     * value, 2131230812. The four names therefore sit between the abc_ and android_ blocks in both
     * name and number.
     */
    public static final int amu_bubble_mask = 2131230813;
    public static final int amu_bubble_mask_ted = 2131230814;
    public static final int amu_bubble_shadow = 2131230815;
    public static final int amu_bubble_shadow_ted = 2131230816;
    /**
     * Five android_ entries hold 2131230817 to 2131230821, and the two avd_ entries below take
     * 2131230822 and 2131230823. The numbering is still one step per declaration at this point.
     */
    public static final int android_animated_indeterminate_horizontal = 2131230817;
    public static final int android_custom_gr_axa = 2131230818;
    public static final int android_custom_splash_drawable = 2131230819;
    public static final int android_custom_splash_drawable_pairing = 2131230820;
    public static final int android_vector_progress_indeterminate_horizontal = 2131230821;
    public static final int avd_hide_password = 2131230822;
    public static final int avd_show_password = 2131230823;
    /**
     * The background_ block has 11 entries from 2131230824 to 2131230834, and 2131230834 −
     * 2131230824 = 10 confirms there is no gap inside it. The bg_ prefix that follows is a
     * separate set of names with its own numbers.
     */
    public static final int background_base_round_4 = 2131230824;
    public static final int background_bottom_sheet_sub_brand = 2131230825;
    public static final int background_corner_round_6 = 2131230826;
    public static final int background_corner_round_8 = 2131230827;
    public static final int background_default_round_2pt = 2131230828;
    public static final int background_loading_center_circle = 2131230829;
    public static final int background_map_pin_message = 2131230830;
    public static final int background_promotion_floating_banner = 2131230831;
    public static final int background_return_advice_charge = 2131230832;
    public static final int background_round_basic_4_base = 2131230833;
    public static final int background_top_round_white = 2131230834;
    /**
     * The bg_ entries take 2131230835 to 2131230842, eight names for eight consecutive values. The
     * single bottom_sheet_shadow_r8 entry after them takes 2131230843.
     */
    public static final int bg_circle_coral_05 = 2131230835;
    public static final int bg_circle_fill = 2131230836;
    public static final int bg_circle_fill_a80 = 2131230837;
    public static final int bg_circle_grey_06 = 2131230838;
    public static final int bg_circle_unfill = 2131230839;
    public static final int bg_coral_round_10pt = 2131230840;
    public static final int bg_coral_round_11pt = 2131230841;
    public static final int bg_progress_appearance_report = 2131230842;
    public static final int bottom_sheet_shadow_r8 = 2131230843;
    /**
     * The btn_ block's eight entries hold 2131230844 to 2131230851. Names that differ only by a
     * suffix, such as _mtrl against _mtrl_animation, are still separate constants with separate
     * values. Nothing in this class ties one of them to another.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230844;
    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230845;
    public static final int btn_checkbox_unchecked_mtrl = 2131230846;
    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230847;
    public static final int btn_radio_off_mtrl = 2131230848;
    public static final int btn_radio_off_to_on_mtrl_animation = 2131230849;
    public static final int btn_radio_on_mtrl = 2131230850;
    public static final int btn_radio_on_to_off_mtrl_animation = 2131230851;
    /**
     * The button_ prefix is a different prefix from btn_ above, and its eight entries follow on at
     * 2131230852 to 2131230859. Lookups by name must spell the prefix exactly, because the two
     * sets do not interleave.
     */
    public static final int button_bg_blue = 2131230852;
    public static final int button_bg_coral = 2131230853;
    public static final int button_bg_coral_disable_darken = 2131230854;
    public static final int button_bg_grey = 2131230855;
    public static final int button_bg_grey_border = 2131230856;
    public static final int button_bg_grey_border_normal = 2131230857;
    public static final int button_bg_white_border = 2131230858;
    public static final int button_large_normal = 2131230859;
    /**
     * The four circle_ entries run from 2131230860 to 2131230863. 2131230863 is the last value
     * before the largest jump in the class.
     */
    public static final int circle_coral_8pt = 2131230860;
    public static final int circle_grey_8pt = 2131230861;
    public static final int circle_rect_4pt = 2131230862;
    public static final int circle_white_10pt = 2131230863;
    /**
     * The numbering jumps here: 2131230876 − 2131230863 = 13, so no constant in this class holds
     * any of the twelve numbers from 2131230864 to 2131230875. The common_ block then has 19
     * entries, running without a break from 2131230876 to 2131230894.
     */
    public static final int common_full_open_on_phone = 2131230876;
    public static final int common_google_signin_btn_icon_dark = 2131230877;
    public static final int common_google_signin_btn_icon_dark_focused = 2131230878;
    public static final int common_google_signin_btn_icon_dark_normal = 2131230879;
    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230880;
    public static final int common_google_signin_btn_icon_disabled = 2131230881;
    public static final int common_google_signin_btn_icon_light = 2131230882;
    public static final int common_google_signin_btn_icon_light_focused = 2131230883;
    public static final int common_google_signin_btn_icon_light_normal = 2131230884;
    public static final int common_google_signin_btn_icon_light_normal_background = 2131230885;
    public static final int common_google_signin_btn_text_dark = 2131230886;
    public static final int common_google_signin_btn_text_dark_focused = 2131230887;
    public static final int common_google_signin_btn_text_dark_normal = 2131230888;
    public static final int common_google_signin_btn_text_dark_normal_background = 2131230889;
    public static final int common_google_signin_btn_text_disabled = 2131230890;
    public static final int common_google_signin_btn_text_light = 2131230891;
    public static final int common_google_signin_btn_text_light_focused = 2131230892;
    public static final int common_google_signin_btn_text_light_normal = 2131230893;
    public static final int common_google_signin_btn_text_light_normal_background = 2131230894;
    /**
     * The three coupon_frame_ entries hold 2131230895 to 2131230897. selector_coupon_frame further
     * down is a separate constant whose value is 2131231447, so a similar name does not mean a
     * nearby or related number.
     */
    public static final int coupon_frame_none = 2131230895;
    public static final int coupon_frame_pressed = 2131230896;
    public static final int coupon_frame_selected = 2131230897;
    /**
     * These two single entries take 2131230898 and 2131230899, which bridges the coupon_frame_
     * entries and the design_ block without a gap.
     */
    public static final int dash_line_grey_05 = 2131230898;
    public static final int default_round_background = 2131230899;
    /**
     * The six design_ entries hold 2131230900 to 2131230905. The next declaration does not
     * continue at 2131230906.
     */
    public static final int design_bottom_navigation_item_background = 2131230900;
    public static final int design_fab_background = 2131230901;
    public static final int design_ic_visibility = 2131230902;
    public static final int design_ic_visibility_off = 2131230903;
    public static final int design_password_eye = 2131230904;
    public static final int design_snackbar_background = 2131230905;
    /**
     * This is a one-number gap: the value jumps from 2131230905 to 2131230907, and no field in
     * this class holds 2131230906. Code that walks a range of values must treat such numbers as
     * belonging to no name.
     */
    public static final int dim_above_bottom_sheet_sub_brand = 2131230907;
    /**
     * The dot_ and dotted_line_ entries take 2131230908 to 2131230911, one step each. Suffixes
     * such as grey030 and grey_05 are part of the names as written and must be matched exactly.
     */
    public static final int dot_notification_blue_050 = 2131230908;
    public static final int dotted_line_drivingmode = 2131230909;
    public static final int dotted_line_grey030 = 2131230910;
    public static final int dotted_line_grey_05 = 2131230911;
    /**
     * From here to googleg_standard_color_18 there are eight entries with mixed prefixes, holding
     * 2131230912 to 2131230919. Each is its own constant, and none of them forms a group with a
     * shared base value.
     */
    public static final int feedback_floating_card_shadow_0y_r6 = 2131230912;
    public static final int fill_blue6_circle = 2131230913;
    public static final int filled_check_only_on_coral_05 = 2131230914;
    public static final int filled_check_only_on_grey_05 = 2131230915;
    public static final int focus_inner = 2131230916;
    public static final int focus_outer = 2131230917;
    public static final int googleg_disabled_color_18 = 2131230918;
    public static final int googleg_standard_color_18 = 2131230919;
    /**
     * The gr_ block is the second-largest contiguous run. It has 67 entries from 2131230920 to
     * 2131230986, and 2131230986 − 2131230920 = 66, so no number inside the range is skipped.
     */
    public static final int gr_bi_signupguide_bg = 2131230920;
    public static final int gr_bi_socarlogo_24_h_pairingguest = 2131230921;
    public static final int gr_bi_splash_pairinglogo_pairingowner = 2131230922;
    public static final int gr_bi_splash_socarlogo = 2131230923;
    public static final int gr_bi_widget_socarlogo_20 = 2131230924;
    public static final int gr_bi_widget_socarlogo_white_20 = 2131230925;
    public static final int gr_etc_businessreserve = 2131230926;
    /**
     * The numbered suffixes happen to match the values one for one. For detail_n the value is
     * 2131230926 + n, so detail_3 = 2131230929, and for tap_n it is 2131230932 + n, so tap_6 =
     * 2131230938. This holds only because of how these literals are written. Code should name each
     * field rather than compute one value from another.
     */
    public static final int gr_etc_carcheckoutside_car_detail_1 = 2131230927;
    public static final int gr_etc_carcheckoutside_car_detail_2 = 2131230928;
    public static final int gr_etc_carcheckoutside_car_detail_3 = 2131230929;
    public static final int gr_etc_carcheckoutside_car_detail_4 = 2131230930;
    public static final int gr_etc_carcheckoutside_car_detail_5 = 2131230931;
    public static final int gr_etc_carcheckoutside_car_detail_6 = 2131230932;
    public static final int gr_etc_carcheckoutside_car_tap_1 = 2131230933;
    public static final int gr_etc_carcheckoutside_car_tap_2 = 2131230934;
    public static final int gr_etc_carcheckoutside_car_tap_3 = 2131230935;
    public static final int gr_etc_carcheckoutside_car_tap_4 = 2131230936;
    public static final int gr_etc_carcheckoutside_car_tap_5 = 2131230937;
    public static final int gr_etc_carcheckoutside_car_tap_6 = 2131230938;
    public static final int gr_etc_driverlicense = 2131230939;
    public static final int gr_etc_personalbusinessreserve = 2131230940;
    public static final int gr_etc_sms_mo = 2131230941;
    public static final int gr_icon_axa_18 = 2131230942;
    public static final int gr_icon_gift_48 = 2131230943;
    /**
     * The three number_N entries hold 2131230944, 2131230945 and 2131230946, which again match
     * their suffixes in order. This is a fact of the literals only, and no arithmetic relation is
     * enforced by the class.
     */
    public static final int gr_icon_number_1_otherside_48_pairing = 2131230944;
    public static final int gr_icon_number_2_otherside_48_pairing = 2131230945;
    public static final int gr_icon_number_3_otherside_48_pairing = 2131230946;
    public static final int gr_icon_passport = 2131230947;
    public static final int gr_icon_passport_discount = 2131230948;
    public static final int gr_icon_service_none_48 = 2131230949;
    public static final int gr_icon_sns_apple_24 = 2131230950;
    public static final int gr_icon_sns_facebook_24 = 2131230951;
    public static final int gr_icon_sns_facebook_40 = 2131230952;
    public static final int gr_icon_sns_kakao_24 = 2131230953;
    public static final int gr_icon_sns_kakao_40 = 2131230954;
    public static final int gr_icon_sns_naver_24 = 2131230955;
    public static final int gr_icon_sns_naver_40 = 2131230956;
    public static final int gr_icon_socarcard_none = 2131230957;
    public static final int gr_icon_socarpass_white_none = 2131230958;
    public static final int gr_icon_tada_zone = 2131230959;
    public static final int gr_icon_tada_zone_select = 2131230960;
    public static final int gr_label_business_24_h = 2131230961;
    public static final int gr_label_delivery_blue050_18_h = 2131230962;
    public static final int gr_label_delivery_grey030_18_h = 2131230963;
    /**
     * The gr_none_ entries run from 2131230964 to 2131230972, nine names in a row. After them come
     * the systemnoti, camera, scan and signupguide names, still inside the same unbroken gr_ run.
     */
    public static final int gr_none_car_detail_1 = 2131230964;
    public static final int gr_none_car_detail_1_otherside = 2131230965;
    public static final int gr_none_car_detail_1_reverse = 2131230966;
    public static final int gr_none_car_list = 2131230967;
    public static final int gr_none_car_list_otherside = 2131230968;
    public static final int gr_none_map = 2131230969;
    public static final int gr_none_profile_56 = 2131230970;
    public static final int gr_none_profile_80 = 2131230971;
    public static final int gr_none_profile_full = 2131230972;
    public static final int gr_systemnoti_drawer = 2131230973;
    public static final int gr_systemnoti_statusbar = 2131230974;
    public static final int gr_ui_camera_shootingbutton_disabled = 2131230975;
    public static final int gr_ui_camera_shootingbutton_enabled_blue_050 = 2131230976;
    public static final int gr_ui_camera_shootingbutton_enabled_coral_050 = 2131230977;
    public static final int gr_ui_scan_framebottomleft = 2131230978;
    public static final int gr_ui_scan_framebottomright = 2131230979;
    public static final int gr_ui_scan_framefitbottom = 2131230980;
    public static final int gr_ui_scan_framefittop = 2131230981;
    public static final int gr_ui_scan_frametopleft = 2131230982;
    public static final int gr_ui_scan_frametopright = 2131230983;
    public static final int gr_ui_signupguide_step_1 = 2131230984;
    public static final int gr_ui_signupguide_step_2 = 2131230985;
    public static final int gr_ui_time_bubble_tail = 2131230986;
    /**
     * gradient_pairing_header, 2131230987, stands alone between the gr_ block ending at 2131230986
     * and the ic_ block beginning at 2131230988. Its prefix differs from gr_ even though it
     * directly follows that block.
     */
    public static final int gradient_pairing_header = 2131230987;
    /**
     * The ic_ prefix covers lines with 186 entries from 2131230988 to 2131231173. The first
     * sub-run, names starting ic_12_, has 11 entries from 2131230988 to 2131230998.
     */
    public static final int ic_12_24_chevron_right2 = 2131230988;
    public static final int ic_12_24_divider_vertical = 2131230989;
    public static final int ic_12_24_field_dash = 2131230990;
    public static final int ic_12_24_field_slash = 2131230991;
    public static final int ic_12_24_hidden_circle_fill = 2131230992;
    public static final int ic_12_24_hidden_star = 2131230993;
    public static final int ic_12_24_hidden_star_2 = 2131230994;
    public static final int ic_12_24_hidden_wave = 2131230995;
    public static final int ic_12_24_new = 2131230996;
    public static final int ic_12_24_plus = 2131230997;
    public static final int ic_12_warn_fill = 2131230998;
    /**
     * The ic_18_ entries have 36 names from 2131230999 to 2131231034. The decimal form rolls from
     * 2131230999 to 2131231000 on the next line, which is an ordinary increase of one and does not
     * break the order.
     */
    public static final int ic_18_answer = 2131230999;
    public static final int ic_18_car_front_fill = 2131231000;
    public static final int ic_18_check_on = 2131231001;
    public static final int ic_18_checkonly_on = 2131231002;
    public static final int ic_18_chevron_more = 2131231003;
    public static final int ic_18_chevron_right = 2131231004;
    public static final int ic_18_close = 2131231005;
    public static final int ic_18_delete = 2131231006;
    public static final int ic_18_delete_field = 2131231007;
    public static final int ic_18_delivery = 2131231008;
    public static final int ic_18_description_dash = 2131231009;
    public static final int ic_18_description_dash_2 = 2131231010;
    public static final int ic_18_description_line = 2131231011;
    public static final int ic_18_electricity = 2131231012;
    public static final int ic_18_electricity_drivingmode = 2131231013;
    public static final int ic_18_fast_off = 2131231014;
    public static final int ic_18_fast_on = 2131231015;
    public static final int ic_18_help = 2131231016;
    public static final int ic_18_info_line = 2131231017;
    public static final int ic_18_key_return = 2131231018;
    /**
     * The letter_b to letter_e entries hold 2131231019 to 2131231022, followed by num_01 to num_03
     * at 2131231023 to 2131231025. Equivalent names under the ic_24_ prefix have different values,
     * so the size part of a name cannot be swapped by adding an offset.
     */
    public static final int ic_18_letter_b = 2131231019;
    public static final int ic_18_letter_c = 2131231020;
    public static final int ic_18_letter_d = 2131231021;
    public static final int ic_18_letter_e = 2131231022;
    public static final int ic_18_num_01 = 2131231023;
    public static final int ic_18_num_02 = 2131231024;
    public static final int ic_18_num_03 = 2131231025;
    public static final int ic_18_oil_drivingmode = 2131231026;
    public static final int ic_18_parking = 2131231027;
    public static final int ic_18_poi_fill = 2131231028;
    public static final int ic_18_question = 2131231029;
    public static final int ic_18_reset = 2131231030;
    public static final int ic_18_search = 2131231031;
    public static final int ic_18_socarzone = 2131231032;
    public static final int ic_18_time = 2131231033;
    public static final int ic_18_warn_fill = 2131231034;
    /**
     * The ic_24_ block is the largest run in the class. Its 102 entries go from 2131231035 to
     * 2131231136, and 2131231136 − 2131231035 = 101 shows that the run is unbroken.
     */
    public static final int ic_24_account_off = 2131231035;
    public static final int ic_24_adddrivers = 2131231036;
    public static final int ic_24_airport = 2131231037;
    public static final int ic_24_airport_white = 2131231038;
    public static final int ic_24_answer = 2131231039;
    public static final int ic_24_back = 2131231040;
    public static final int ic_24_back_on_floating = 2131231041;
    public static final int ic_24_button_on_floating = 2131231042;
    public static final int ic_24_camera = 2131231043;
    public static final int ic_24_camera_front = 2131231044;
    public static final int ic_24_camera_non = 2131231045;
    public static final int ic_24_car_filter = 2131231046;
    public static final int ic_24_car_filter_line = 2131231047;
    public static final int ic_24_car_front = 2131231048;
    public static final int ic_24_car_front_fill = 2131231049;
    public static final int ic_24_car_search_line = 2131231050;
    public static final int ic_24_charge_electricity = 2131231051;
    public static final int ic_24_chat = 2131231052;
    public static final int ic_24_chat_line = 2131231053;
    public static final int ic_24_check_on = 2131231054;
    public static final int ic_24_checkonly = 2131231055;
    public static final int ic_24_checksheet = 2131231056;
    public static final int ic_24_chevron_left = 2131231057;
    public static final int ic_24_chevron_right = 2131231058;
    public static final int ic_24_close = 2131231059;
    public static final int ic_24_creditcard = 2131231060;
    public static final int ic_24_delete = 2131231061;
    public static final int ic_24_delete_field = 2131231062;
    public static final int ic_24_delivery = 2131231063;
    public static final int ic_24_discount = 2131231064;
    public static final int ic_24_download = 2131231065;
    public static final int ic_24_driverlicense = 2131231066;
    public static final int ic_24_electricity_fill = 2131231067;
    public static final int ic_24_expand_less = 2131231068;
    public static final int ic_24_expand_more = 2131231069;
    public static final int ic_24_filter = 2131231070;
    public static final int ic_24_flash_off = 2131231071;
    public static final int ic_24_flash_on = 2131231072;
    public static final int ic_24_flash_on_white = 2131231073;
    public static final int ic_24_forward = 2131231074;
    public static final int ic_24_help = 2131231075;
    public static final int ic_24_help_fill = 2131231076;
    public static final int ic_24_history = 2131231077;
    public static final int ic_24_history_line = 2131231078;
    public static final int ic_24_home = 2131231079;
    public static final int ic_24_home_line = 2131231080;
    public static final int ic_24_income = 2131231081;
    public static final int ic_24_info_fill = 2131231082;
    public static final int ic_24_inquire = 2131231083;
    public static final int ic_24_inquire_line = 2131231084;
    /**
     * The key_ names alternate between a plain entry and its _fill entry, so each _fill value is
     * the plain value plus one, for example 2131231085 and 2131231086. That pairing is a result of
     * declaration order and nothing more, so code should reference both names.
     */
    public static final int ic_24_key_close = 2131231085;
    public static final int ic_24_key_close_fill = 2131231086;
    public static final int ic_24_key_horn = 2131231087;
    public static final int ic_24_key_horn_fill = 2131231088;
    public static final int ic_24_key_light = 2131231089;
    public static final int ic_24_key_light_fill = 2131231090;
    public static final int ic_24_key_open = 2131231091;
    public static final int ic_24_key_open_fill = 2131231092;
    public static final int ic_24_key_return = 2131231093;
    public static final int ic_24_letter_b = 2131231094;
    public static final int ic_24_letter_c = 2131231095;
    public static final int ic_24_letter_d = 2131231096;
    public static final int ic_24_letter_e = 2131231097;
    public static final int ic_24_menu = 2131231098;
    public static final int ic_24_minus = 2131231099;
    public static final int ic_24_more_horiz = 2131231100;
    public static final int ic_24_morepic = 2131231101;
    public static final int ic_24_morepic_line = 2131231102;
    public static final int ic_24_my_location_on_floating = 2131231103;
    public static final int ic_24_mylocation = 2131231104;
    public static final int ic_24_noti = 2131231105;
    public static final int ic_24_numkey = 2131231106;
    public static final int ic_24_oil = 2131231107;
    public static final int ic_24_oil_fill = 2131231108;
    public static final int ic_24_phone = 2131231109;
    public static final int ic_24_phone_fill = 2131231110;
    public static final int ic_24_pick_fill = 2131231111;
    public static final int ic_24_pick_line = 2131231112;
    public static final int ic_24_plus = 2131231113;
    public static final int ic_24_poi_current = 2131231114;
    public static final int ic_24_poi_fill = 2131231115;
    public static final int ic_24_question = 2131231116;
    public static final int ic_24_radio_off = 2131231117;
    public static final int ic_24_radio_on = 2131231118;
    public static final int ic_24_request = 2131231119;
    public static final int ic_24_search = 2131231120;
    public static final int ic_24_search_selected = 2131231121;
    public static final int ic_24_setting = 2131231122;
    public static final int ic_24_setting_line = 2131231123;
    public static final int ic_24_socarzone_shortcut = 2131231124;
    public static final int ic_24_time = 2131231125;
    public static final int ic_24_time_fill = 2131231126;
    public static final int ic_24_top = 2131231127;
    public static final int ic_24_up_arrow = 2131231128;
    public static final int ic_24_visibility_off = 2131231129;
    public static final int ic_24_visibility_on = 2131231130;
    public static final int ic_24_warn_fill = 2131231131;
    public static final int ic_24_warn_outline = 2131231132;
    public static final int ic_24_way = 2131231133;
    public static final int ic_24_zone_default = 2131231134;
    public static final int ic_24_zoomin = 2131231135;
    public static final int ic_24_zoomout = 2131231136;
    /**
     * The ic_48_ block holds 25 entries from 2131231137 to 2131231161, running straight on from
     * the last ic_24_ value.
     */
    public static final int ic_48_account = 2131231137;
    public static final int ic_48_airport = 2131231138;
    public static final int ic_48_answer = 2131231139;
    public static final int ic_48_bluetooth = 2131231140;
    public static final int ic_48_bluetooth_off = 2131231141;
    public static final int ic_48_camera_front = 2131231142;
    public static final int ic_48_car_filter = 2131231143;
    public static final int ic_48_checkonly = 2131231144;
    public static final int ic_48_deliverycar = 2131231145;
    public static final int ic_48_driverlicense = 2131231146;
    public static final int ic_48_gps = 2131231147;
    public static final int ic_48_help = 2131231148;
    public static final int ic_48_info = 2131231149;
    public static final int ic_48_key_close = 2131231150;
    public static final int ic_48_key_horn = 2131231151;
    public static final int ic_48_key_light = 2131231152;
    public static final int ic_48_key_open = 2131231153;
    public static final int ic_48_key_return = 2131231154;
    public static final int ic_48_location = 2131231155;
    public static final int ic_48_over_26 = 2131231156;
    public static final int ic_48_question = 2131231157;
    public static final int ic_48_warn_electricity = 2131231158;
    public static final int ic_48_warn_fill = 2131231159;
    public static final int ic_48_warn_oil = 2131231160;
    public static final int ic_48_warn_pad_layer = 2131231161;
    /**
     * The last twelve ic_ entries, which do not share a size prefix, take 2131231162 to
     * 2131231173. That closes the ic_ range of 186 names over 186 consecutive numbers.
     */
    public static final int ic_clock_black_24dp = 2131231162;
    public static final int ic_example_business = 2131231163;
    public static final int ic_example_pairing = 2131231164;
    public static final int ic_example_plan = 2131231165;
    public static final int ic_example_preparing = 2131231166;
    public static final int ic_img_android_tooltip_arrow = 2131231167;
    public static final int ic_keyboard_black_24dp = 2131231168;
    public static final int ic_mtrl_checked_circle = 2131231169;
    public static final int ic_mtrl_chip_checked_black = 2131231170;
    public static final int ic_mtrl_chip_checked_circle = 2131231171;
    public static final int ic_mtrl_chip_close_circle = 2131231172;
    public static final int ic_pindefault_white = 2131231173;
    /**
     * Three numbers are skipped here: the value goes from 2131231173 to 2131231177, so 2131231174
     * to 2131231176 belong to no field. The img_ block then has 24 entries from 2131231177 to
     * 2131231200.
     */
    public static final int img_businessprofile_start = 2131231177;
    public static final int img_carcheck_guide_1_inoutside_pairingguest = 2131231178;
    public static final int img_carcheck_guide_2_panel_pairingguest = 2131231179;
    public static final int img_cardamagecheck_break = 2131231180;
    public static final int img_cardamagecheck_crush = 2131231181;
    public static final int img_cardamagecheck_scratch = 2131231182;
    public static final int img_cardamagecheck_spacing = 2131231183;
    public static final int img_carwash_automatic_example_1 = 2131231184;
    public static final int img_carwash_automatic_example_2 = 2131231185;
    public static final int img_carwash_hand_example_1 = 2131231186;
    public static final int img_carwash_hand_example_2 = 2131231187;
    public static final int img_helpbanner2 = 2131231188;
    /**
     * The onboarding names come in three series. bg_ and img_ each run 1 to 3, while text_ runs 1
     * to 5, and together they hold 2131231189 to 2131231199. The series have different lengths, so
     * an index valid for text_ may have no matching bg_ or img_ name.
     */
    public static final int img_onboarding_bg_1 = 2131231189;
    public static final int img_onboarding_bg_2 = 2131231190;
    public static final int img_onboarding_bg_3 = 2131231191;
    public static final int img_onboarding_img_1 = 2131231192;
    public static final int img_onboarding_img_2 = 2131231193;
    public static final int img_onboarding_img_3 = 2131231194;
    public static final int img_onboarding_text_1 = 2131231195;
    public static final int img_onboarding_text_2 = 2131231196;
    public static final int img_onboarding_text_3 = 2131231197;
    public static final int img_onboarding_text_4 = 2131231198;
    public static final int img_onboarding_text_5 = 2131231199;
    public static final int img_passport_banner1 = 2131231200;
    /**
     * The legacy_ prefix covers 123 entries between 2131231201 and 2131231330. That span holds 130
     * numbers, so 7 of them belong to no field, split over three gaps below of 1, 2 and 4 numbers.
     */
    public static final int legacy_ic_12_chevron_right2_grey_040 = 2131231201;
    public static final int legacy_ic_12_chevron_right2_grey_050 = 2131231202;
    public static final int legacy_ic_12_divider_vertical_grey_040 = 2131231203;
    public static final int legacy_ic_12_divider_vertical_grey_050 = 2131231204;
    public static final int legacy_ic_12_field_dash_grey_030 = 2131231205;
    public static final int legacy_ic_12_field_slash_grey_030 = 2131231206;
    public static final int legacy_ic_12_hidden_circle_fill_coral_050 = 2131231207;
    public static final int legacy_ic_12_hidden_star_2_red_05 = 2131231208;
    public static final int legacy_ic_12_hidden_star_grey_030 = 2131231209;
    public static final int legacy_ic_12_hidden_wave_grey_030 = 2131231210;
    public static final int legacy_ic_12_new_blue_050 = 2131231211;
    public static final int legacy_ic_12_warn_fill_drivingmode_yellow_060 = 2131231212;
    public static final int legacy_ic_12_warn_fill_white = 2131231213;
    public static final int legacy_ic_18_chevron_right_blue_050 = 2131231214;
    public static final int legacy_ic_18_chevron_right_grey_060 = 2131231215;
    public static final int legacy_ic_18_delete_field_grey_060 = 2131231216;
    public static final int legacy_ic_18_delete_white = 2131231217;
    public static final int legacy_ic_18_delivery_blue_050 = 2131231218;
    public static final int legacy_ic_18_delivery_grey_040 = 2131231219;
    public static final int legacy_ic_18_delivery_return_navy_050 = 2131231220;
    public static final int legacy_ic_18_description_dash_2_grey_050 = 2131231221;
    public static final int legacy_ic_18_description_dash_grey_060 = 2131231222;
    public static final int legacy_ic_18_description_line_grey_040 = 2131231223;
    public static final int legacy_ic_18_electricity_drivingmode_grey_040 = 2131231224;
    public static final int legacy_ic_18_electricity_red_050 = 2131231225;
    public static final int legacy_ic_18_num_01_grey_060 = 2131231226;
    public static final int legacy_ic_18_num_02_grey_060 = 2131231227;
    public static final int legacy_ic_18_num_03_grey_060 = 2131231228;
    public static final int legacy_ic_18_oil_drivingmode_grey_040 = 2131231229;
    public static final int legacy_ic_18_poi_fill_grey_040 = 2131231230;
    public static final int legacy_ic_18_poi_fill_red_050 = 2131231231;
    public static final int legacy_ic_18_reset_grey_060 = 2131231232;
    public static final int legacy_ic_18_search_grey_040 = 2131231233;
    public static final int legacy_ic_18_time_blue_050 = 2131231234;
    public static final int legacy_ic_18_warn_fill_red_050 = 2131231235;
    /**
     * The legacy_ic_24_ names begin at 2131231236. Many differ only in a trailing colour-like
     * suffix such as grey_040 or white. Each suffix is a separate constant with its own number.
     */
    public static final int legacy_ic_24_account_off_grey_040 = 2131231236;
    public static final int legacy_ic_24_account_on_blue_050 = 2131231237;
    public static final int legacy_ic_24_adddrivers_drivingmode_grey_040 = 2131231238;
    public static final int legacy_ic_24_adddrivers_grey_050 = 2131231239;
    public static final int legacy_ic_24_airport_white = 2131231240;
    public static final int legacy_ic_24_back_grey_060 = 2131231241;
    public static final int legacy_ic_24_back_white = 2131231242;
    public static final int legacy_ic_24_camera_front_white = 2131231243;
    public static final int legacy_ic_24_camera_grey_040 = 2131231244;
    public static final int legacy_ic_24_camera_grey_050 = 2131231245;
    public static final int legacy_ic_24_camera_grey_060 = 2131231246;
    public static final int legacy_ic_24_camera_non_grey_050 = 2131231247;
    public static final int legacy_ic_24_camera_white = 2131231248;
    public static final int legacy_ic_24_car_front_fill_drivingmode_grey_040 = 2131231249;
    public static final int legacy_ic_24_car_front_fill_grey_050 = 2131231250;
    public static final int legacy_ic_24_car_front_fill_grey_060 = 2131231251;
    public static final int legacy_ic_24_car_front_grey_050 = 2131231252;
    public static final int legacy_ic_24_charge_electricity_drivingmode_grey_040 = 2131231253;
    public static final int legacy_ic_24_charge_electricity_grey_050 = 2131231254;
    public static final int legacy_ic_24_chat_grey_040 = 2131231255;
    public static final int legacy_ic_24_chat_grey_050 = 2131231256;
    public static final int legacy_ic_24_chat_grey_060 = 2131231257;
    public static final int legacy_ic_24_chat_line_grey_050 = 2131231258;
    public static final int legacy_ic_24_check_off_blue_050 = 2131231259;
    public static final int legacy_ic_24_check_off_grey_040 = 2131231260;
    public static final int legacy_ic_24_check_on_blue_050 = 2131231261;
    public static final int legacy_ic_24_check_on_grey_060 = 2131231262;
    public static final int legacy_ic_24_checkonly_grey_060 = 2131231263;
    public static final int legacy_ic_24_checkonly_off_grey_040 = 2131231264;
    public static final int legacy_ic_24_checkonly_on_blue_050 = 2131231265;
    public static final int legacy_ic_24_checkonly_on_coral_050 = 2131231266;
    /**
     * The first gap inside the legacy_ block falls here. The value jumps from 2131231266 to
     * 2131231268, so 2131231267 has no name in this class.
     */
    public static final int legacy_ic_24_chevron_left_grey_050 = 2131231268;
    public static final int legacy_ic_24_chevron_right_drivingmode_grey_050 = 2131231269;
    public static final int legacy_ic_24_chevron_right_grey_050 = 2131231270;
    public static final int legacy_ic_24_chevron_right_white = 2131231271;
    public static final int legacy_ic_24_close_grey_060 = 2131231272;
    public static final int legacy_ic_24_close_white = 2131231273;
    public static final int legacy_ic_24_creditcard_grey_060 = 2131231274;
    public static final int legacy_ic_24_delete_field_grey_040 = 2131231275;
    public static final int legacy_ic_24_delete_field_grey_05 = 2131231276;
    public static final int legacy_ic_24_delivery_grey_040 = 2131231277;
    public static final int legacy_ic_24_electricity_fill_drivingmode_grey_040 = 2131231278;
    public static final int legacy_ic_24_expand_less_grey_050 = 2131231279;
    public static final int legacy_ic_24_expand_less_grey_060 = 2131231280;
    public static final int legacy_ic_24_expand_less_white = 2131231281;
    public static final int legacy_ic_24_expand_more_grey_050 = 2131231282;
    public static final int legacy_ic_24_expand_more_grey_060 = 2131231283;
    public static final int legacy_ic_24_expand_more_white = 2131231284;
    public static final int legacy_ic_24_flash_off_grey_040 = 2131231285;
    public static final int legacy_ic_24_flash_on_white = 2131231286;
    public static final int legacy_ic_24_forward_white = 2131231287;
    public static final int legacy_ic_24_help_fill_drivingmode_grey_040 = 2131231288;
    public static final int legacy_ic_24_help_fill_grey_050 = 2131231289;
    public static final int legacy_ic_24_help_grey_040 = 2131231290;
    public static final int legacy_ic_24_help_grey_060 = 2131231291;
    public static final int legacy_ic_24_history_grey_040 = 2131231292;
    public static final int legacy_ic_24_history_grey_050 = 2131231293;
    public static final int legacy_ic_24_history_grey_060 = 2131231294;
    public static final int legacy_ic_24_history_line_grey_050 = 2131231295;
    /**
     * The second legacy_ gap falls here. The value jumps from 2131231295 to 2131231298, so neither
     * 2131231296 nor 2131231297 is held by any field.
     */
    public static final int legacy_ic_24_info_fill_grey_040 = 2131231298;
    public static final int legacy_ic_24_info_fill_grey_050 = 2131231299;
    public static final int legacy_ic_24_menu_grey_060 = 2131231300;
    public static final int legacy_ic_24_menu_white = 2131231301;
    public static final int legacy_ic_24_mylocation_grey_060 = 2131231302;
    public static final int legacy_ic_24_noti_grey_060 = 2131231303;
    public static final int legacy_ic_24_oil_fill_drivingmode_grey_040 = 2131231304;
    public static final int legacy_ic_24_oil_fill_grey_050 = 2131231305;
    public static final int legacy_ic_24_phone_grey_060 = 2131231306;
    public static final int legacy_ic_24_poi_fill_grey_040 = 2131231307;
    public static final int legacy_ic_24_poi_fill_grey_050 = 2131231308;
    public static final int legacy_ic_24_radio_off_grey_030 = 2131231309;
    public static final int legacy_ic_24_radio_off_grey_040 = 2131231310;
    public static final int legacy_ic_24_radio_on_grey_060 = 2131231311;
    /**
     * The third and largest legacy_ gap falls here. The value jumps from 2131231311 to 2131231316,
     * leaving 2131231312 to 2131231315 without a name, which makes 1 + 2 + 4 = 7 skipped numbers
     * in the block.
     */
    public static final int legacy_ic_24_time_fill_drivingmode_grey_040 = 2131231316;
    public static final int legacy_ic_24_time_fill_grey_050 = 2131231317;
    public static final int legacy_ic_24_time_fill_grey_060 = 2131231318;
    public static final int legacy_ic_24_top_grey_060 = 2131231319;
    public static final int legacy_ic_24_warn_fill_drivingmode_grey_040 = 2131231320;
    public static final int legacy_ic_24_warn_fill_grey_050 = 2131231321;
    public static final int legacy_ic_24_warn_fill_grey_060 = 2131231322;
    public static final int legacy_ic_24_warn_outline_red_050 = 2131231323;
    public static final int legacy_ic_24_zone_efault_white = 2131231324;
    /**
     * The four legacy_ic_48_ entries hold 2131231325 to 2131231328. The next two legacy_ names
     * bring the block to its last value, 2131231330.
     */
    public static final int legacy_ic_48_warn_electricity_drivingmode_grey_040 = 2131231325;
    public static final int legacy_ic_48_warn_electricity_red_050 = 2131231326;
    public static final int legacy_ic_48_warn_fill_grey_050 = 2131231327;
    public static final int legacy_ic_48_warn_oil_drivingmode_grey_040 = 2131231328;
    public static final int legacy_selector_ic_24_camera_white_grey_040 = 2131231329;
    public static final int legacy_shadow_tabbartop_pairing = 2131231330;
    /**
     * These four single entries take 2131231331 to 2131231334, bridging the legacy_ block and the
     * material_ block without a gap.
     */
    public static final int loading_progress = 2131231331;
    public static final int main_banner_bg_shadow_r_6_9 = 2131231332;
    public static final int map_pinpoi = 2131231333;
    public static final int map_pinpoi_shadow = 2131231334;
    /**
     * The material_ block holds ten entries from 2131231335 to 2131231344. It is a separate prefix
     * from mtrl_, which follows after one single entry.
     */
    public static final int material_cursor_drawable = 2131231335;
    public static final int material_ic_calendar_black_24dp = 2131231336;
    public static final int material_ic_clear_black_24dp = 2131231337;
    public static final int material_ic_edit_black_24dp = 2131231338;
    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231339;
    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231340;
    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231341;
    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231342;
    public static final int material_ic_menu_arrow_down_black_24dp = 2131231343;
    public static final int material_ic_menu_arrow_up_black_24dp = 2131231344;
    public static final int meet_owner_placeholder = 2131231345;
    /**
     * The mtrl_ block has nine entries, 2131231346 to 2131231354. meet_owner_placeholder, just
     * above it, takes the number between the two blocks, 2131231345.
     */
    public static final int mtrl_dialog_background = 2131231346;
    public static final int mtrl_dropdown_arrow = 2131231347;
    public static final int mtrl_ic_arrow_drop_down = 2131231348;
    public static final int mtrl_ic_arrow_drop_up = 2131231349;
    public static final int mtrl_ic_cancel = 2131231350;
    public static final int mtrl_ic_error = 2131231351;
    public static final int mtrl_popupmenu_background = 2131231352;
    public static final int mtrl_popupmenu_background_dark = 2131231353;
    public static final int mtrl_tabs_default_indicator = 2131231354;
    /**
     * From here to the zoom_out_pressed entry there are 45 names, holding 2131231355 to 2131231399
     * with no skipped number. 2131231399 − 2131231355 = 44.
     */
    public static final int navermap_compass = 2131231355;
    public static final int navermap_default_background_dark = 2131231356;
    public static final int navermap_default_background_light = 2131231357;
    public static final int navermap_default_ground_overlay_image = 2131231358;
    public static final int navermap_default_info_window_background = 2131231359;
    public static final int navermap_default_info_window_icon = 2131231360;
    public static final int navermap_default_location_overlay_sub_icon_arrow = 2131231361;
    public static final int navermap_default_location_overlay_sub_icon_cone = 2131231362;
    /**
     * The eight marker_icon_ entries hold 2131231363 to 2131231370, one per colour suffix. Their
     * order is the order of the names, not any order defined in code.
     */
    public static final int navermap_default_marker_icon_black = 2131231363;
    public static final int navermap_default_marker_icon_blue = 2131231364;
    public static final int navermap_default_marker_icon_gray = 2131231365;
    public static final int navermap_default_marker_icon_green = 2131231366;
    public static final int navermap_default_marker_icon_lightblue = 2131231367;
    public static final int navermap_default_marker_icon_pink = 2131231368;
    public static final int navermap_default_marker_icon_red = 2131231369;
    public static final int navermap_default_marker_icon_yellow = 2131231370;
    public static final int navermap_indoor_control_item_background = 2131231371;
    public static final int navermap_indoor_level_picker_background = 2131231372;
    public static final int navermap_location_disabled = 2131231373;
    public static final int navermap_location_face = 2131231374;
    public static final int navermap_location_face_normal = 2131231375;
    public static final int navermap_location_face_pressed = 2131231376;
    public static final int navermap_location_follow = 2131231377;
    public static final int navermap_location_follow_normal = 2131231378;
    public static final int navermap_location_follow_pressed = 2131231379;
    public static final int navermap_location_no_follow = 2131231380;
    public static final int navermap_location_no_follow_normal = 2131231381;
    public static final int navermap_location_no_follow_pressed = 2131231382;
    public static final int navermap_location_none = 2131231383;
    public static final int navermap_location_none_normal = 2131231384;
    public static final int navermap_location_none_pressed = 2131231385;
    public static final int navermap_location_overlay_icon = 2131231386;
    public static final int navermap_naver_logo_dark = 2131231387;
    public static final int navermap_naver_logo_light = 2131231388;
    public static final int navermap_scale_bar_dark = 2131231389;
    public static final int navermap_scale_bar_light = 2131231390;
    public static final int navermap_zoom_div = 2131231391;
    /**
     * Each zoom direction is a base entry followed by _disabled, _normal and _pressed. zoom_in is
     * 2131231392 with its variants at 2131231393 to 2131231395, and zoom_out starts at 2131231396.
     * The pattern comes from the literals only.
     */
    public static final int navermap_zoom_in = 2131231392;
    public static final int navermap_zoom_in_disabled = 2131231393;
    public static final int navermap_zoom_in_normal = 2131231394;
    public static final int navermap_zoom_in_pressed = 2131231395;
    public static final int navermap_zoom_out = 2131231396;
    public static final int navermap_zoom_out_disabled = 2131231397;
    public static final int navermap_zoom_out_normal = 2131231398;
    public static final int navermap_zoom_out_pressed = 2131231399;
    /**
     * navigation_empty_icon, 2131231400, is the last value below the notification_ block.
     */
    public static final int navigation_empty_icon = 2131231400;
    /**
     * The notification_ block holds 11 entries from 2131231401 to 2131231411. The notify_ entry
     * after it is a different prefix with value 2131231412.
     */
    public static final int notification_action_background = 2131231401;
    public static final int notification_bg = 2131231402;
    public static final int notification_bg_low = 2131231403;
    public static final int notification_bg_low_normal = 2131231404;
    public static final int notification_bg_low_pressed = 2131231405;
    public static final int notification_bg_normal = 2131231406;
    public static final int notification_bg_normal_pressed = 2131231407;
    public static final int notification_icon_background = 2131231408;
    public static final int notification_template_icon_bg = 2131231409;
    public static final int notification_template_icon_low_bg = 2131231410;
    public static final int notification_tile_bg = 2131231411;
    public static final int notify_panel_notification_icon_bg = 2131231412;
    /**
     * The seven single entries through pairing_search_bar_round_grey take 2131231413 to 2131231419
     * with no gap.
     */
    public static final int onboarding_indicator_item = 2131231413;
    public static final int one_way_banner = 2131231414;
    public static final int other_text_box = 2131231415;
    public static final int other_text_box_second = 2131231416;
    public static final int pairing_history_car_none = 2131231417;
    public static final int pairing_product_none = 2131231418;
    public static final int pairing_search_bar_round_grey = 2131231419;
    /**
     * The pin_ block has 16 entries from 2131231420 to 2131231435. Its names split into the
     * center_pin_ and zone_ series, which share the outer prefix and are otherwise independent
     * constants.
     */
    public static final int pin_center_pin_car_drag = 2131231420;
    public static final int pin_center_pin_no_drag = 2131231421;
    public static final int pin_center_pin_rent_drag = 2131231422;
    public static final int pin_center_pin_rent_select_bg = 2131231423;
    public static final int pin_center_pin_rent_shadow = 2131231424;
    public static final int pin_center_pin_return_drag = 2131231425;
    public static final int pin_center_pin_return_select_bg = 2131231426;
    public static final int pin_zone_mark_blue = 2131231427;
    public static final int pin_zone_mark_grey = 2131231428;
    public static final int pin_zone_pinzone_none_bg = 2131231429;
    public static final int pin_zone_pinzone_none_select_bg = 2131231430;
    public static final int pin_zone_pinzone_rent_bg = 2131231431;
    public static final int pin_zone_pinzone_rent_select_bg = 2131231432;
    public static final int pin_zone_pinzone_return_bg = 2131231433;
    public static final int pin_zone_pinzone_return_select_bg = 2131231434;
    public static final int pin_zone_pinzone_select_shadow = 2131231435;
    /**
     * These two single entries hold 2131231436 and 2131231437, immediately before the selector_
     * block.
     */
    public static final int popupads_indicator_item = 2131231436;
    public static final int rectangle_transparent = 2131231437;
    /**
     * The selector_ block has 30 entries over 2131231438 to 2131231471. That span holds 34
     * numbers, so the gap noted below leaves four of them without a name.
     */
    public static final int selector_account_icon = 2131231438;
    public static final int selector_address_icon = 2131231439;
    public static final int selector_bg_button_filter_init = 2131231440;
    public static final int selector_bg_item_history = 2131231441;
    public static final int selector_btn_normal_bg = 2131231442;
    public static final int selector_button_basecolor_blue = 2131231443;
    public static final int selector_button_basecolor_coral = 2131231444;
    public static final int selector_button_basecolor_grey = 2131231445;
    public static final int selector_button_basecolor_line = 2131231446;
    public static final int selector_coupon_frame = 2131231447;
    public static final int selector_edit_bg_report = 2131231448;
    public static final int selector_expand_less = 2131231449;
    public static final int selector_gr_label_delivery = 2131231450;
    public static final int selector_gr_ui_camera_shootingbutton = 2131231451;
    public static final int selector_ic_check = 2131231452;
    public static final int selector_ic_flash = 2131231453;
    public static final int selector_ic_pairing_history = 2131231454;
    public static final int selector_ic_pairing_main = 2131231455;
    public static final int selector_ic_pairing_message = 2131231456;
    /**
     * Four numbers are skipped here: the value jumps from 2131231456 to 2131231461, so 2131231457
     * to 2131231460 belong to no field in this class.
     */
    public static final int selector_ic_radiobutton = 2131231461;
    public static final int selector_indicator_bg_report = 2131231462;
    public static final int selector_password_visible = 2131231463;
    public static final int selector_radio_button = 2131231464;
    public static final int selector_reference_textfield = 2131231465;
    public static final int selector_smartkey_button_large = 2131231466;
    public static final int selector_smartkey_button_small = 2131231467;
    public static final int selector_tag_shape = 2131231468;
    public static final int selector_textfield_background_color = 2131231469;
    public static final int selector_tint_darken = 2131231470;
    public static final int selector_tint_lighten = 2131231471;
    /**
     * The three settings_ entries and four shadow_ entries run from 2131231472 to 2131231478 in
     * one unbroken sequence.
     */
    public static final int settings_item_bg_grey01 = 2131231472;
    public static final int settings_item_bg_grey02 = 2131231473;
    public static final int settings_item_bg_white = 2131231474;
    public static final int shadow_down_r6_socarclub = 2131231475;
    public static final int shadow_pairing_image = 2131231476;
    public static final int shadow_thin_downward_high = 2131231477;
    public static final int shadow_undersearchbar = 2131231478;
    /**
     * The shape_ block holds 11 entries from 2131231479 to 2131231489. The declaration after it
     * skips one number.
     */
    public static final int shape_blank_curation_header = 2131231479;
    public static final int shape_button_large_bg_grey05 = 2131231480;
    public static final int shape_button_large_bg_white_border_grey02 = 2131231481;
    public static final int shape_button_r12_disabled = 2131231482;
    public static final int shape_button_r12_enable = 2131231483;
    public static final int shape_button_r18_disabled = 2131231484;
    public static final int shape_button_r18_enabled = 2131231485;
    public static final int shape_tag_blue_05 = 2131231486;
    public static final int shape_tag_grey_01 = 2131231487;
    public static final int shape_tag_grey_07_a50 = 2131231488;
    public static final int shape_tag_white = 2131231489;
    /**
     * This is the last gap in the class: 2131231490 has no name, because the value jumps from
     * 2131231489 to 2131231491. The sheet_ block then holds four entries up to 2131231494.
     */
    public static final int sheet_bg_circle_r_24 = 2131231491;
    public static final int sheet_bg_shadow_r_4 = 2131231492;
    public static final int sheet_shadow_down_circle_r_24 = 2131231493;
    public static final int sheet_shadow_down_circle_r_26 = 2131231494;
    /**
     * The six smart_key_ entries hold 2131231495 to 2131231500. The names with _group_ in them sit
     * in the middle of the run, ordered by name rather than by any grouping in code.
     */
    public static final int smart_key_notification_button_background = 2131231495;
    public static final int smart_key_notification_button_group_background = 2131231496;
    public static final int smart_key_notification_button_group_inactive_background = 2131231497;
    public static final int smart_key_notification_button_group_left_background = 2131231498;
    public static final int smart_key_notification_button_group_right_background = 2131231499;
    public static final int smart_key_notification_button_inactive_background = 2131231500;
    /**
     * The eight single or paired entries through unfilled_check_on_grey_05 take 2131231501 to
     * 2131231508 with no gap.
     */
    public static final int tab_indicator_default = 2131231501;
    public static final int test_custom_background = 2131231502;
    public static final int text_box = 2131231503;
    public static final int text_box_second = 2131231504;
    public static final int tooltip_frame_dark = 2131231505;
    public static final int tooltip_frame_light = 2131231506;
    public static final int unfilled_check_on_blue_05 = 2131231507;
    public static final int unfilled_check_on_grey_05 = 2131231508;
    /**
     * The last two entries end the class at 2131231510, the highest value here. 2131231510 −
     * 2131230734 = 776, giving 777 numbers, and 749 fields plus 28 skipped numbers account for all
     * of them. Every value is positive and far below Integer.MAX_VALUE, 2147483647.
     */
    public static final int zone_tada_bg = 2131231509;
    public static final int zone_tada_select_bg = 2131231510;
}
