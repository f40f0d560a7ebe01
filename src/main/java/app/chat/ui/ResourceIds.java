/*
 * Holds 551 named int constants and no behaviour: every member is a public static final int set
 * from a literal, so each is a compile-time constant that other code reads by name, compares
 * against, or uses as a switch case label. The values rise strictly from 2131361792 at ALT to
 * 2131362599 at zero_corner_chip, so no two constants share a value. The names run in
 * character-code order. Nothing is computed at run time and there is no mutable state, so no call
 * order applies.
 */
package app.chat.ui;

/**
 * Declared final so no subclass can be made; every member is static, so code refers to
 * ResourceIds.NAME and never needs an instance. Each field is a constant variable in the Java
 * sense, so javac copies its literal value into every class that reads it. Changing a number here
 * has no effect on already compiled callers until they are recompiled as well.
 */
public final class ResourceIds {
  /**
   * ALT holds the smallest value in the class. Each later constant is larger than the one before,
   * which is what keeps all 551 values distinct. A new entry must get a value not already used, or
   * two names would compare equal and a switch listing both as case labels would fail to compile.
   */
  public static final int ALT = 2131361792;
  
  public static final int BOTTOM_END = 2131361793;
  
  public static final int BOTTOM_START = 2131361794;
  
  public static final int CTRL = 2131361795;
  
  public static final int FUNCTION = 2131361796;
  
  public static final int META = 2131361797;
  
  public static final int NO_DEBUG = 2131361798;
  
  public static final int SHIFT = 2131361799;
  
  public static final int SHOW_ALL = 2131361800;
  
  public static final int SHOW_PATH = 2131361801;
  
  public static final int SHOW_PROGRESS = 2131361802;
  
  public static final int SYM = 2131361803;
  
  public static final int TOP_END = 2131361804;
  
  /**
   * TOP_START (2131361805) is followed by above_title_icon (2131361806). Upper-case letters have
   * lower character codes than lower-case ones, so the fourteen all-caps names ALT through
   * TOP_START sort first and take the fourteen lowest values, 2131361792 to 2131361805.
   */
  public static final int TOP_START = 2131361805;
  
  public static final int above_title_icon = 2131361806;
  
  public static final int accelerate = 2131361807;
  
  public static final int accessibility_action_clickable_span = 2131361808;
  
  public static final int accessibility_custom_action_0 = 2131361809;
  
  public static final int accessibility_custom_action_1 = 2131361810;
  
  /**
   * Suffix 10 sorts right after suffix 1 because names are compared character by character, not as
   * numbers: accessibility_custom_action_1 is 2131361810, _10 is 2131361811, and _2 only comes at
   * 2131361821, after _10 through _19. Adding 2 to the value of _0 (2131361809) gives 2131361811,
   * which is _10, not _2. The constant for an index therefore cannot be reached by an offset from
   * _0.
   */
  public static final int accessibility_custom_action_10 = 2131361811;
  
  public static final int accessibility_custom_action_11 = 2131361812;
  
  public static final int accessibility_custom_action_12 = 2131361813;
  
  public static final int accessibility_custom_action_13 = 2131361814;
  
  public static final int accessibility_custom_action_14 = 2131361815;
  
  public static final int accessibility_custom_action_15 = 2131361816;
  
  public static final int accessibility_custom_action_16 = 2131361817;
  
  public static final int accessibility_custom_action_17 = 2131361818;
  
  public static final int accessibility_custom_action_18 = 2131361819;
  
  public static final int accessibility_custom_action_19 = 2131361820;
  
  public static final int accessibility_custom_action_2 = 2131361821;
  
  public static final int accessibility_custom_action_20 = 2131361822;
  
  public static final int accessibility_custom_action_21 = 2131361823;
  
  public static final int accessibility_custom_action_22 = 2131361824;
  
  public static final int accessibility_custom_action_23 = 2131361825;
  
  public static final int accessibility_custom_action_24 = 2131361826;
  
  public static final int accessibility_custom_action_25 = 2131361827;
  
  public static final int accessibility_custom_action_26 = 2131361828;
  
  public static final int accessibility_custom_action_27 = 2131361829;
  
  public static final int accessibility_custom_action_28 = 2131361830;
  
  public static final int accessibility_custom_action_29 = 2131361831;
  
  public static final int accessibility_custom_action_3 = 2131361832;
  
  public static final int accessibility_custom_action_30 = 2131361833;
  
  public static final int accessibility_custom_action_31 = 2131361834;
  
  public static final int accessibility_custom_action_4 = 2131361835;
  
  public static final int accessibility_custom_action_5 = 2131361836;
  
  public static final int accessibility_custom_action_6 = 2131361837;
  
  public static final int accessibility_custom_action_7 = 2131361838;
  
  public static final int accessibility_custom_action_8 = 2131361839;
  
  /**
   * accessibility_custom_action_9 closes its run at 2131361840. The run spans 2131361809 to
   * 2131361840 with no gaps: 32 values for the suffixes 0 to 31, laid out in text order rather
   * than numeric order.
   */
  public static final int accessibility_custom_action_9 = 2131361840;
  
  public static final int accessory_container = 2131361841;
  
  public static final int accessory_image = 2131361842;
  
  public static final int accessory_loading = 2131361843;
  
  public static final int accessory_text = 2131361844;
  
  /**
   * action0 precedes action_bar because the digit '0' (code 48) sorts before the underscore (code
   * 95). The same rule puts chip before chip1 and line1 before line3. A shorter name always sorts
   * ahead of any longer name it prefixes.
   */
  public static final int action0 = 2131361845;
  
  public static final int action_bar = 2131361846;
  
  public static final int action_bar_activity_content = 2131361847;
  
  public static final int action_bar_container = 2131361848;
  
  public static final int action_bar_root = 2131361849;
  
  public static final int action_bar_spinner = 2131361850;
  
  public static final int action_bar_subtitle = 2131361851;
  
  public static final int action_bar_title = 2131361852;
  
  public static final int action_container = 2131361853;
  
  public static final int action_context_bar = 2131361854;
  
  public static final int action_divider = 2131361855;
  
  public static final int action_image = 2131361856;
  
  public static final int action_menu_divider = 2131361857;
  
  public static final int action_menu_presenter = 2131361858;
  
  public static final int action_mode_bar = 2131361859;
  
  public static final int action_mode_bar_stub = 2131361860;
  
  public static final int action_mode_close_button = 2131361861;
  
  public static final int action_text = 2131361862;
  
  public static final int actions = 2131361863;
  
  public static final int activity_chooser_view_content = 2131361864;
  
  public static final int add = 2131361865;
  
  public static final int adjust_height = 2131361866;
  
  public static final int adjust_width = 2131361867;
  
  public static final int alertTitle = 2131361868;
  
  public static final int aligned = 2131361869;
  
  public static final int all = 2131361870;
  
  public static final int always = 2131361871;
  
  public static final int amu_text = 2131361872;
  
  public static final int animateToEnd = 2131361873;
  
  public static final int animateToStart = 2131361874;
  
  /**
   * Values are not contiguous. animateToStart is 2131361874 and asConfigured jumps to 2131361878,
   * leaving three values with no name here. Walking a range of these numbers, or deriving one
   * constant from another by an offset, can land on a value that matches no field in this class.
   */
  public static final int asConfigured = 2131361878;
  
  public static final int async = 2131361879;
  
  public static final int auto = 2131361880;
  
  public static final int autoComplete = 2131361881;
  
  public static final int autoCompleteToEnd = 2131361882;
  
  public static final int autoCompleteToStart = 2131361883;
  
  public static final int automatic = 2131361884;
  
  public static final int background = 2131361885;
  
  public static final int barrier = 2131361886;
  
  public static final int baseline = 2131361887;
  
  public static final int beginning = 2131361890;
  
  public static final int blocking = 2131361891;
  
  public static final int blue = 2131361892;
  
  public static final int border_top = 2131361894;
  
  public static final int border_vertical = 2131361895;
  
  public static final int bottom = 2131361896;
  
  public static final int bottom_to_top = 2131361899;
  
  public static final int bounce = 2131361900;
  
  /**
   * buttonPanel is 2131361912, eleven values after bounce (2131361900). Capital 'P' (80) sorts
   * before the underscore (95), so buttonPanel comes before button_set (2131361915) even though
   * both share the prefix "button".
   */
  public static final int buttonPanel = 2131361912;
  
  public static final int button_set = 2131361915;
  
  public static final int cancel = 2131361920;
  
  public static final int cancel_action = 2131361921;
  
  public static final int cancel_button = 2131361922;
  
  public static final int candidate_specs = 2131361924;
  
  public static final int center = 2131361925;
  
  public static final int center_circle_background = 2131361926;
  
  public static final int center_horizontal = 2131361927;
  
  public static final int center_vertical = 2131361928;
  
  public static final int chain = 2131361929;
  
  /**
   * channel_message, channel_name, channel_root and channel_state take 2131361932 to 2131361935 in
   * order of the first letter after "channel_" (m, n, r, s). Each is one above the last, but only
   * within this short run.
   */
  public static final int channel_message = 2131361932;
  
  public static final int channel_name = 2131361933;
  
  public static final int channel_root = 2131361934;
  
  public static final int channel_state = 2131361935;
  
  public static final int check_view = 2131361937;
  
  public static final int checkbox = 2131361938;
  
  public static final int checked = 2131361939;
  
  public static final int chip = 2131361940;
  
  public static final int chip1 = 2131361941;
  
  public static final int chip2 = 2131361942;
  
  public static final int chip3 = 2131361943;
  
  public static final int chip_group = 2131361944;
  
  public static final int chip_save = 2131361945;
  
  public static final int chip_text = 2131361946;
  
  public static final int chronometer = 2131361947;
  
  public static final int circle_center = 2131361948;
  
  public static final int clear_text = 2131361949;
  
  public static final int clip_horizontal = 2131361951;
  
  public static final int clip_vertical = 2131361952;
  
  public static final int clockwise = 2131361953;
  
  public static final int collapseActionView = 2131361954;
  
  public static final int collapsed = 2131361955;
  
  /**
   * The widest gap in the class lies just before this constant: collapsed is 2131361955 and
   * confirm_button is 2131362063, so 107 values between them belong to no name here. Across the
   * whole class, 808 values lie between the smallest and largest constant inclusive (2131362599 −
   * 2131361792 + 1). Of these, 551 are used and 257 are not.
   */
  public static final int confirm_button = 2131362063;
  
  public static final int container = 2131362064;
  
  public static final int content = 2131362066;
  
  public static final int contentPanel = 2131362067;
  
  public static final int content_image = 2131362068;
  
  public static final int content_text = 2131362069;
  
  public static final int contiguous = 2131362070;
  
  public static final int coordinator = 2131362071;
  
  public static final int coral = 2131362073;
  
  public static final int cos = 2131362074;
  
  public static final int counterclockwise = 2131362075;
  
  public static final int custom = 2131362076;
  
  public static final int customPanel = 2131362077;
  
  public static final int cut = 2131362078;
  
  public static final int dark = 2131362079;
  
  public static final int date_divider = 2131362080;
  
  public static final int date_divider_barrier = 2131362081;
  
  public static final int date_divider_container = 2131362082;
  
  public static final int date_divider_stub = 2131362083;
  
  public static final int date_picker_actions = 2131362084;
  
  public static final int decelerate = 2131362091;
  
  public static final int decelerateAndComplete = 2131362092;
  
  public static final int decor_content_parent = 2131362093;
  
  public static final int default_activity_button = 2131362094;
  
  public static final int deltaRelative = 2131362095;
  
  public static final int design_bottom_sheet = 2131362097;
  
  public static final int design_menu_item_action_area = 2131362098;
  
  public static final int design_menu_item_action_area_stub = 2131362099;
  
  public static final int design_menu_item_text = 2131362100;
  
  public static final int design_navigation_view = 2131362101;
  
  public static final int dialog_button = 2131362102;
  
  /**
   * disableHome (2131362110) is eight above dialog_button (2131362102), and disjoint follows at
   * 2131362114. After the shared "dis", the next differing character decides the order: 'a' before
   * 'j'.
   */
  public static final int disableHome = 2131362110;
  
  public static final int disjoint = 2131362114;
  
  public static final int divider = 2131362115;
  
  public static final int done_progressbar = 2131362116;
  
  public static final int down = 2131362117;
  
  public static final int dragDown = 2131362118;
  
  public static final int dragEnd = 2131362119;
  
  public static final int dragLeft = 2131362120;
  
  public static final int dragRight = 2131362121;
  
  public static final int dragStart = 2131362122;
  
  public static final int dragUp = 2131362123;
  
  public static final int dropdown_menu = 2131362127;
  
  public static final int dummy_align_text = 2131362128;
  
  public static final int easeIn = 2131362132;
  
  public static final int easeInOut = 2131362133;
  
  public static final int easeOut = 2131362134;
  
  /**
   * edit_query (2131362137) and edit_text (2131362139) differ by two. Neither a name nor its
   * position predicts its value, so every use must go through the field rather than a literal
   * copied from elsewhere.
   */
  public static final int edit_query = 2131362137;
  
  public static final int edit_text = 2131362139;
  
  public static final int elastic = 2131362142;
  
  public static final int empty_message = 2131362143;
  
  public static final int empty_title = 2131362145;
  
  public static final int end = 2131362146;
  
  public static final int endToStart = 2131362147;
  
  public static final int end_padder = 2131362148;
  
  public static final int expand_activities_button = 2131362152;
  
  public static final int expanded = 2131362153;
  
  public static final int expanded_menu = 2131362154;
  
  public static final int fade = 2131362155;
  
  public static final int failed_container = 2131362156;
  
  public static final int fill = 2131362157;
  
  public static final int fill_horizontal = 2131362158;
  
  public static final int fill_vertical = 2131362159;
  
  public static final int filled = 2131362160;
  
  public static final int fixed = 2131362162;
  
  public static final int flip = 2131362163;
  
  public static final int floating = 2131362164;
  
  public static final int forever = 2131362166;
  
  public static final int fragment_container_view_tag = 2131362167;
  
  public static final int full = 2131362169;
  
  public static final int ghost_view = 2131362170;
  
  public static final int ghost_view_holder = 2131362171;
  
  public static final int glide_custom_view_target_tag = 2131362172;
  
  public static final int gone = 2131362173;
  
  /**
   * gravityBottom, gravityCenterVertical and gravityTop hold the consecutive values 2131362176 to
   * 2131362178, ordered by the letter after "gravity" (B, C, T). A new name sorting inside that
   * block has no free value between its neighbours. Shifting their values instead would change
   * numbers already inlined into compiled callers.
   */
  public static final int gravityBottom = 2131362176;
  
  public static final int gravityCenterVertical = 2131362177;
  
  public static final int gravityTop = 2131362178;
  
  public static final int grey = 2131362179;
  
  public static final int group_divider = 2131362180;
  
  public static final int group_done_progress = 2131362181;
  
  public static final int group_progress = 2131362182;
  
  public static final int guideline = 2131362187;
  
  public static final int half = 2131362188;
  
  public static final int hardware = 2131362189;
  
  public static final int header = 2131362190;
  
  public static final int header_title = 2131362191;
  
  public static final int hidden = 2131362192;
  
  public static final int home = 2131362194;
  
  public static final int homeAsUp = 2131362195;
  
  public static final int honorRequest = 2131362196;
  
  public static final int hybrid = 2131362197;
  
  public static final int icon = 2131362198;
  
  public static final int icon_group = 2131362200;
  
  public static final int icon_only = 2131362201;
  
  public static final int ifRoom = 2131362202;
  
  public static final int ignore = 2131362203;
  
  public static final int ignoreRequest = 2131362204;
  
  public static final int image = 2131362205;
  
  public static final int image_button_password_toggle = 2131362206;
  
  public static final int image_clear = 2131362208;
  
  public static final int info = 2131362212;
  
  public static final int invisible = 2131362213;
  
  public static final int inward = 2131362214;
  
  public static final int italic = 2131362215;
  
  public static final int item_touch_helper_previous_elevation = 2131362216;
  
  public static final int jumpToEnd = 2131362217;
  
  public static final int jumpToStart = 2131362218;
  
  public static final int labelGroup = 2131362219;
  
  /**
   * labeled (2131362225) sits six above labelGroup (2131362219). Upper-case 'G' (71) sorts before
   * lower-case 'e' (101), which is why labelGroup is declared first even though labeled is the
   * shorter name.
   */
  public static final int labeled = 2131362225;
  
  public static final int largeLabel = 2131362226;
  
  public static final int last_response = 2131362227;
  
  public static final int layout = 2131362228;
  
  public static final int left = 2131362229;
  
  /**
   * leftToRight (2131362230) and left_to_right (2131362231) are separate constants with different
   * values, so a comparison against one never matches the other. The camel-case form sorts first
   * because 'T' (84) is below '_' (95). The same pairing holds for rightToLeft (2131362408) and
   * right_to_left (2131362414).
   */
  public static final int leftToRight = 2131362230;
  
  public static final int left_to_right = 2131362231;
  
  public static final int light = 2131362232;
  
  /**
   * line1 (2131362233) and line3 (2131362234) are adjacent values. Their numeric difference of one
   * says nothing about the digits in their names.
   */
  public static final int line1 = 2131362233;
  
  public static final int line3 = 2131362234;
  
  public static final int linear = 2131362235;
  
  public static final int listMode = 2131362236;
  
  public static final int list_item = 2131362237;
  
  /**
   * loading_view is 2131362239, two above list_item (2131362237). The single value skipped between
   * them is one of the 257 gaps between the lowest and highest constant.
   */
  public static final int loading_view = 2131362239;
  
  public static final int local_state = 2131362240;
  
  public static final int lottie_layer_name = 2131362241;
  
  public static final int masked = 2131362242;
  
  /**
   * material_clock_display through material_value_index form a gap-free run of 19 names from
   * 2131362243 to 2131362261, each one above its predecessor.
   */
  public static final int material_clock_display = 2131362243;
  
  public static final int material_clock_face = 2131362244;
  
  public static final int material_clock_hand = 2131362245;
  
  public static final int material_clock_period_am_button = 2131362246;
  
  public static final int material_clock_period_pm_button = 2131362247;
  
  public static final int material_clock_period_toggle = 2131362248;
  
  public static final int material_hour_text_input = 2131362249;
  
  public static final int material_hour_tv = 2131362250;
  
  public static final int material_label = 2131362251;
  
  public static final int material_minute_text_input = 2131362252;
  
  public static final int material_minute_tv = 2131362253;
  
  public static final int material_textinput_timepicker = 2131362254;
  
  public static final int material_timepicker_cancel_button = 2131362255;
  
  public static final int material_timepicker_container = 2131362256;
  
  public static final int material_timepicker_edit_text = 2131362257;
  
  public static final int material_timepicker_mode_button = 2131362258;
  
  public static final int material_timepicker_ok_button = 2131362259;
  
  public static final int material_timepicker_view = 2131362260;
  
  public static final int material_value_index = 2131362261;
  
  public static final int media_actions = 2131362262;
  
  /**
   * message is 2131362263, while message_container is 2131362265 and message_status is 2131362267,
   * each step skipping one value. Prefix ordering keeps message ahead of every longer name that
   * starts with it.
   */
  public static final int message = 2131362263;
  
  public static final int message_container = 2131362265;
  
  public static final int message_status = 2131362267;
  
  public static final int middle = 2131362269;
  
  public static final int mini = 2131362270;
  
  public static final int month_grid = 2131362272;
  
  public static final int month_navigation_bar = 2131362273;
  
  public static final int month_navigation_fragment_toggle = 2131362274;
  
  public static final int month_navigation_next = 2131362275;
  
  public static final int month_navigation_previous = 2131362276;
  
  public static final int month_title = 2131362278;
  
  public static final int motion_base = 2131362279;
  
  /**
   * mtrl_anchor_parent through mtrl_view_tag_bottom_padding fill 2131362280 to 2131362302 without
   * gaps: 23 names, 23 values. multiply then takes 2131362303, directly before the next prefixed
   * block.
   */
  public static final int mtrl_anchor_parent = 2131362280;
  
  public static final int mtrl_calendar_day_selector_frame = 2131362281;
  
  public static final int mtrl_calendar_days_of_week = 2131362282;
  
  public static final int mtrl_calendar_frame = 2131362283;
  
  public static final int mtrl_calendar_main_pane = 2131362284;
  
  public static final int mtrl_calendar_months = 2131362285;
  
  public static final int mtrl_calendar_selection_frame = 2131362286;
  
  public static final int mtrl_calendar_text_input_frame = 2131362287;
  
  public static final int mtrl_calendar_year_selector_frame = 2131362288;
  
  public static final int mtrl_card_checked_layer_id = 2131362289;
  
  public static final int mtrl_child_content_container = 2131362290;
  
  public static final int mtrl_internal_children_alpha_tag = 2131362291;
  
  public static final int mtrl_motion_snapshot_view = 2131362292;
  
  public static final int mtrl_picker_fullscreen = 2131362293;
  
  public static final int mtrl_picker_header = 2131362294;
  
  public static final int mtrl_picker_header_selection_text = 2131362295;
  
  public static final int mtrl_picker_header_title_and_selection = 2131362296;
  
  public static final int mtrl_picker_header_toggle = 2131362297;
  
  public static final int mtrl_picker_text_input_date = 2131362298;
  
  public static final int mtrl_picker_text_input_range_end = 2131362299;
  
  public static final int mtrl_picker_text_input_range_start = 2131362300;
  
  public static final int mtrl_picker_title_text = 2131362301;
  
  public static final int mtrl_view_tag_bottom_padding = 2131362302;
  
  public static final int multiply = 2131362303;
  
  /**
   * A block of 27 constants sharing one prefix starts here and runs without gaps from 2131362304
   * to 2131362330. Only inside such runs do consecutive names differ by exactly one.
   */
  public static final int navermap_bar = 2131362304;
  
  public static final int navermap_compass = 2131362305;
  
  public static final int navermap_compass_icon = 2131362306;
  
  public static final int navermap_connection = 2131362307;
  
  public static final int navermap_container = 2131362308;
  
  public static final int navermap_copyright = 2131362309;
  
  public static final int navermap_indoor_level_picker = 2131362310;
  
  public static final int navermap_level = 2131362311;
  
  public static final int navermap_location_button = 2131362312;
  
  public static final int navermap_location_icon = 2131362313;
  
  public static final int navermap_location_icon_progress_overlay = 2131362314;
  
  public static final int navermap_logo = 2131362315;
  
  public static final int navermap_map_controls = 2131362316;
  
  public static final int navermap_map_view = 2131362317;
  
  public static final int navermap_menu_title = 2131362318;
  
  public static final int navermap_open_source_license = 2131362319;
  
  public static final int navermap_progress = 2131362320;
  
  public static final int navermap_recycler_view = 2131362321;
  
  public static final int navermap_scale_bar = 2131362322;
  
  public static final int navermap_scale_container = 2131362323;
  
  public static final int navermap_unit = 2131362324;
  
  public static final int navermap_value = 2131362325;
  
  public static final int navermap_version = 2131362326;
  
  public static final int navermap_zero = 2131362327;
  
  public static final int navermap_zoom_control = 2131362328;
  
  public static final int navermap_zoom_in = 2131362329;
  
  public static final int navermap_zoom_out = 2131362330;
  
  public static final int navigation_header_container = 2131362331;
  
  public static final int negative_button = 2131362333;
  
  public static final int negative_button_set = 2131362334;
  
  public static final int negative_button_size = 2131362335;
  
  public static final int never = 2131362336;
  
  public static final int noLinePadding = 2131362339;
  
  /**
   * none is 2131362341 and never is 2131362336. Every value in the class is positive and above two
   * billion, so 0 and negative numbers never equal any of these constants and cannot be mistaken
   * for one.
   */
  public static final int none = 2131362341;
  
  public static final int normal = 2131362342;
  
  public static final int notification_background = 2131362345;
  
  public static final int notification_main_column = 2131362346;
  
  public static final int notification_main_column_container = 2131362347;
  
  /**
   * off (2131362348) and on (2131362349) are consecutive only because the two names sort next to
   * each other. Nothing in this class links one value to the other, so code needing the other
   * state must name that field rather than add or subtract one.
   */
  public static final int off = 2131362348;
  
  public static final int on = 2131362349;
  
  public static final int outline = 2131362350;
  
  public static final int outward = 2131362351;
  
  public static final int packed = 2131362352;
  
  public static final int parallax = 2131362356;
  
  public static final int parent = 2131362357;
  
  public static final int parentPanel = 2131362358;
  
  public static final int parentRelative = 2131362359;
  
  public static final int parent_matrix = 2131362360;
  
  public static final int password_toggle = 2131362361;
  
  public static final int path = 2131362362;
  
  public static final int pathRelative = 2131362363;
  
  public static final int percent = 2131362365;
  
  public static final int pin = 2131362367;
  
  public static final int popup_sheet = 2131362368;
  
  public static final int position = 2131362369;
  
  public static final int positive_button = 2131362370;
  
  public static final int positive_button_extra = 2131362371;
  
  public static final int positive_button_set = 2131362372;
  
  public static final int positive_button_size = 2131362373;
  
  public static final int postLayout = 2131362374;
  
  public static final int profile_image = 2131362375;
  
  public static final int progress = 2131362376;
  
  public static final int progress_circular = 2131362377;
  
  public static final int progress_horizontal = 2131362378;
  
  public static final int progressbar = 2131362379;
  
  public static final int radial = 2131362380;
  
  public static final int radio = 2131362381;
  
  public static final int rectangles = 2131362384;
  
  public static final int remote_state = 2131362388;
  
  public static final int remotes = 2131362389;
  
  public static final int rental_sub_inform = 2131362391;
  
  public static final int report_params_bluetooth_device = 2131362392;
  
  public static final int report_params_car_rental_id = 2131362393;
  
  public static final int report_params_location = 2131362394;
  
  public static final int report_params_pong = 2131362395;
  
  public static final int request_button = 2131362396;
  
  /**
   * resend is 2131362401, five above request_button (2131362396), and restart follows at
   * 2131362404. Gaps fall between neighbouring names, so a name's place in this list does not give
   * its value.
   */
  public static final int resend = 2131362401;
  
  public static final int restart = 2131362404;
  
  public static final int reverse = 2131362405;
  
  public static final int reverseSawtooth = 2131362406;
  
  public static final int right = 2131362407;
  
  public static final int rightToLeft = 2131362408;
  
  public static final int right_icon = 2131362409;
  
  public static final int right_icon_margin = 2131362410;
  
  public static final int right_secondary_icon = 2131362411;
  
  public static final int right_side = 2131362412;
  
  public static final int right_text = 2131362413;
  
  public static final int right_to_left = 2131362414;
  
  public static final int rounded = 2131362415;
  
  /**
   * row_index_key (2131362416) is a compile-time constant like every field here. It may therefore
   * appear in a switch case label or an int annotation element, and its value is fixed into any
   * class that uses it at compile time.
   */
  public static final int row_index_key = 2131362416;
  
  public static final int running_scans = 2131362417;
  
  public static final int satellite = 2131362418;
  
  public static final int save_non_transition_alpha = 2131362420;
  
  public static final int save_overlay_view = 2131362421;
  
  public static final int sawtooth = 2131362422;
  
  public static final int scale = 2131362423;
  
  public static final int screen = 2131362424;
  
  public static final int scrollIndicatorDown = 2131362426;
  
  public static final int scrollIndicatorUp = 2131362427;
  
  public static final int scrollView = 2131362428;
  
  public static final int scrollable = 2131362431;
  
  public static final int search_badge = 2131362432;
  
  public static final int search_bar = 2131362433;
  
  public static final int search_button = 2131362434;
  
  public static final int search_close_btn = 2131362435;
  
  public static final int search_edit_frame = 2131362436;
  
  public static final int search_go_btn = 2131362437;
  
  public static final int search_mag_icon = 2131362438;
  
  public static final int search_plate = 2131362439;
  
  public static final int search_src_text = 2131362440;
  
  public static final int search_voice_btn = 2131362441;
  
  public static final int select_dialog_listview = 2131362442;
  
  public static final int selected = 2131362443;
  
  public static final int selection_type = 2131362444;
  
  public static final int send_failed_text = 2131362446;
  
  /**
   * shortcut is 2131362452, six above send_failed_text (2131362446), one of the larger gaps near
   * the end of the class.
   */
  public static final int shortcut = 2131362452;
  
  public static final int showCustom = 2131362453;
  
  public static final int showHome = 2131362454;
  
  public static final int showTitle = 2131362455;
  
  public static final int sin = 2131362456;
  
  public static final int slide = 2131362458;
  
  public static final int small = 2131362459;
  
  public static final int smallLabel = 2131362460;
  
  public static final int snack_bar_content = 2131362461;
  
  public static final int snack_bar_content_button = 2131362462;
  
  public static final int snackbar_action = 2131362463;
  
  public static final int snackbar_text = 2131362464;
  
  public static final int software = 2131362467;
  
  public static final int spacer = 2131362468;
  
  public static final int special_effects_controller_view_tag = 2131362469;
  
  public static final int spline = 2131362470;
  
  public static final int split_action_bar = 2131362471;
  
  public static final int spread = 2131362472;
  
  public static final int spread_inside = 2131362473;
  
  public static final int square = 2131362474;
  
  /**
   * src_atop, src_in and src_over hold 2131362475 to 2131362477, ordered by the letter after
   * "src_" (a, i, o).
   */
  public static final int src_atop = 2131362475;
  
  public static final int src_in = 2131362476;
  
  public static final int src_over = 2131362477;
  
  public static final int standard = 2131362478;
  
  public static final int start = 2131362479;
  
  public static final int startHorizontal = 2131362480;
  
  public static final int startToEnd = 2131362481;
  
  public static final int startVertical = 2131362482;
  
  public static final int staticLayout = 2131362483;
  
  public static final int staticPostLayout = 2131362484;
  
  public static final int status_bar_latest_event_content = 2131362485;
  
  public static final int stop = 2131362486;
  
  public static final int stretch = 2131362487;
  
  public static final int submenuarrow = 2131362489;
  
  public static final int submit_area = 2131362490;
  
  public static final int tabMode = 2131362492;
  
  /**
   * The tag_ constants from here through tag_window_insets_animation_callback span 2131362494 to
   * 2131362507 apart from 2131362501. That gives fourteen values for thirteen names.
   */
  public static final int tag_accessibility_actions = 2131362494;
  
  public static final int tag_accessibility_clickable_spans = 2131362495;
  
  public static final int tag_accessibility_heading = 2131362496;
  
  public static final int tag_accessibility_pane_title = 2131362497;
  
  public static final int tag_on_apply_window_listener = 2131362498;
  
  public static final int tag_on_receive_content_listener = 2131362499;
  
  public static final int tag_on_receive_content_mime_types = 2131362500;
  
  public static final int tag_screen_reader_focusable = 2131362502;
  
  public static final int tag_state_description = 2131362503;
  
  public static final int tag_transition_group = 2131362504;
  
  public static final int tag_unhandled_key_event_manager = 2131362505;
  
  public static final int tag_unhandled_key_listeners = 2131362506;
  
  public static final int tag_window_insets_animation_callback = 2131362507;
  
  public static final int terms_checked_text_view = 2131362508;
  
  public static final int terms_detail_button = 2131362510;
  
  public static final int terms_highlight = 2131362511;
  
  /**
   * terrain sits at 2131362518, seven above terms_highlight (2131362511). "term" sorts before
   * "terr" because 'm' comes before 'r'.
   */
  public static final int terrain = 2131362518;
  
  public static final int test_checkbox_android_button_tint = 2131362519;
  
  public static final int test_checkbox_app_button_tint = 2131362520;
  
  public static final int test_radiobutton_android_button_tint = 2131362521;
  
  public static final int test_radiobutton_app_button_tint = 2131362522;
  
  /**
   * text, text2, textSpacerNoButtons, textSpacerNoTitle and text_action hold 2131362523,
   * 2131362524, 2131362526, 2131362527 and 2131362530. After the shared "text", the bare name
   * comes first, then '2' (50), then 'S' (83), then '_' (95).
   */
  public static final int text = 2131362523;
  
  public static final int text2 = 2131362524;
  
  public static final int textSpacerNoButtons = 2131362526;
  
  public static final int textSpacerNoTitle = 2131362527;
  
  public static final int text_action = 2131362530;
  
  public static final int text_description = 2131362531;
  
  public static final int text_done_description = 2131362532;
  
  public static final int text_field_container = 2131362533;
  
  public static final int text_for_align = 2131362534;
  
  public static final int text_helper = 2131362535;
  
  public static final int text_input_counter = 2131362536;
  
  public static final int text_input_end_icon = 2131362537;
  
  public static final int text_input_error_icon = 2131362538;
  
  public static final int text_input_start_icon = 2131362539;
  
  public static final int text_label = 2131362540;
  
  public static final int text_message = 2131362541;
  
  public static final int text_percentage = 2131362542;
  
  public static final int text_tooltip = 2131362543;
  
  public static final int text_view = 2131362544;
  
  /**
   * textinput_counter (2131362545) follows text_view (2131362544) because 'i' (105) sorts after
   * '_' (95). It is a different constant from text_input_counter (2131362536), so the two never
   * compare equal.
   */
  public static final int textinput_counter = 2131362545;
  
  public static final int textinput_error = 2131362546;
  
  public static final int textinput_helper_text = 2131362547;
  
  public static final int textinput_placeholder = 2131362548;
  
  public static final int textinput_prefix_text = 2131362549;
  
  public static final int textinput_suffix_text = 2131362550;
  
  public static final int time = 2131362552;
  
  public static final int timestamp = 2131362553;
  
  /**
   * title (2131362554), titleDividerNoCustom (2131362555) and title_template (2131362557) show
   * again a capital letter sorting before an underscore after a shared prefix. One value is
   * skipped before title_template.
   */
  public static final int title = 2131362554;
  
  public static final int titleDividerNoCustom = 2131362555;
  
  public static final int title_template = 2131362557;
  
  public static final int toolbar_title = 2131362560;
  
  public static final int tooltip_arrow = 2131362561;
  
  public static final int top = 2131362562;
  
  public static final int topPanel = 2131362563;
  
  /**
   * top_to_bottom (2131362564) and bottom_to_top (2131361899) are independent values 665 apart. No
   * arithmetic links a name to its reverse.
   */
  public static final int top_to_bottom = 2131362564;
  
  public static final int touch_outside = 2131362565;
  
  public static final int transition_current_scene = 2131362568;
  
  public static final int transition_layout_save = 2131362569;
  
  public static final int transition_position = 2131362570;
  
  public static final int transition_scene_layoutid_cache = 2131362571;
  
  public static final int transition_transform = 2131362572;
  
  public static final int triangle = 2131362573;
  
  public static final int unchecked = 2131362575;
  
  public static final int uniform = 2131362576;
  
  public static final int unlabeled = 2131362577;
  
  public static final int unread_count = 2131362578;
  
  public static final int up = 2131362579;
  
  public static final int update_time = 2131362580;
  
  public static final int useLogo = 2131362582;
  
  public static final int view_offset_helper = 2131362583;
  
  public static final int view_tree_lifecycle_owner = 2131362584;
  
  public static final int view_tree_saved_state_registry_owner = 2131362585;
  
  public static final int view_tree_view_model_store_owner = 2131362586;
  
  public static final int visible = 2131362587;
  
  public static final int visible_removing_fragment_view_tag = 2131362588;
  
  /**
   * webview (2131362590) sits two above visible_removing_fragment_view_tag (2131362588). It is the
   * last value before the closing run white through zero_corner_chip, which fills 2131362592 to
   * 2131362599 with eight names and no gaps.
   */
  public static final int webview = 2131362590;
  
  public static final int white = 2131362592;
  
  public static final int wide = 2131362593;
  
  public static final int window = 2131362594;
  
  /**
   * withText (2131362595) comes before withinBounds (2131362596) because upper-case 'T' (84) is
   * below lower-case 'i' (105).
   */
  public static final int withText = 2131362595;
  
  public static final int withinBounds = 2131362596;
  
  public static final int wrap = 2131362597;
  
  public static final int wrap_content = 2131362598;
  
  /**
   * zero_corner_chip holds the largest value, 2131362599, which is 16121048 below
   * Integer.MAX_VALUE (2147483647). Every constant therefore fits in an int, and the next value up
   * from this one would fit as well.
   */
  public static final int zero_corner_chip = 2131362599;
}
