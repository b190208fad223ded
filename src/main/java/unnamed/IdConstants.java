/*
 * Defines a fixed table of named int identifiers as public static final fields, with no methods
 * and no mutable state. A caller reads a value by field name and compares it with ==, or uses it
 * as a switch case label, since every field is a compile-time constant. The values rise strictly
 * in field order, so no two fields share a value. The order is by character code, with uppercase
 * before underscore before lowercase, and the sequence has gaps. Because javac copies each literal
 * into every class that references it, a changed value here reaches those classes only when they
 * are recompiled.
 */
package unnamed;

/**
 * Declared final, so it cannot be subclassed. No constructor is declared, so Java supplies a
 * public no-argument one, but an instance holds nothing because every field is static. Reading a
 * field such as IdConstants.ALT is an access to a constant variable, so it does not even trigger
 * initialization of this class.
 */
public final class IdConstants {
    /**
     * ALT holds the lowest value in the table, 2131361792. Every later field is larger, so a value
     * below this one cannot match any field here. The uppercase names come first because uppercase
     * letters (codes 65 to 90) sort before the underscore and lowercase letters that begin every
     * other name.
     */
    public static final int ALT = 2131361792;

    public static final int BOTTOM_END = 2131361793;

    public static final int BOTTOM_START = 2131361794;

    /**
     * The values are not contiguous: BOTTOM_START is 2131361794 and CTRL is 2131361796, so
     * 2131361795 belongs to no field. Code that maps a value back to a name needs an explicit
     * table; it cannot treat every integer between two neighbors as valid.
     */
    public static final int CTRL = 2131361796;

    public static final int FUNCTION = 2131361798;

    public static final int META = 2131361802;

    public static final int NO_DEBUG = 2131361804;

    public static final int SHIFT = 2131361805;

    public static final int SHOW_ALL = 2131361806;

    public static final int SHOW_PATH = 2131361807;

    public static final int SHOW_PROGRESS = 2131361808;

    public static final int SYM = 2131361809;

    public static final int TOP_END = 2131361811;

    public static final int TOP_START = 2131361812;

    /**
     * The lowercase names start here. TOP_START is 2131361812 and accelerate is 2131361814,
     * another one-value gap.
     */
    public static final int accelerate = 2131361814;

    public static final int accessibility_action_clickable_span = 2131361815;

    /**
     * The accessibility_custom_action_N fields are ordered by their names as strings, not by the
     * number N. So _1 (2131361817) is followed by _10 (2131361818), not by _2.
     */
    public static final int accessibility_custom_action_0 = 2131361816;

    public static final int accessibility_custom_action_1 = 2131361817;

    public static final int accessibility_custom_action_10 = 2131361818;

    public static final int accessibility_custom_action_11 = 2131361819;

    public static final int accessibility_custom_action_12 = 2131361820;

    public static final int accessibility_custom_action_13 = 2131361821;

    public static final int accessibility_custom_action_14 = 2131361822;

    public static final int accessibility_custom_action_15 = 2131361823;

    public static final int accessibility_custom_action_16 = 2131361824;

    public static final int accessibility_custom_action_17 = 2131361825;

    public static final int accessibility_custom_action_18 = 2131361826;

    public static final int accessibility_custom_action_19 = 2131361827;

    /**
     * accessibility_custom_action_2 is 2131361828, twelve above _0 (2131361816), not two.
     * Computing _0 + 2 gives 2131361818, which is the value of _10. Index arithmetic on this run
     * returns the wrong field for every N from 2 to 31; the field must be named directly.
     */
    public static final int accessibility_custom_action_2 = 2131361828;

    public static final int accessibility_custom_action_20 = 2131361829;

    public static final int accessibility_custom_action_21 = 2131361830;

    public static final int accessibility_custom_action_22 = 2131361831;

    public static final int accessibility_custom_action_23 = 2131361832;

    public static final int accessibility_custom_action_24 = 2131361833;

    public static final int accessibility_custom_action_25 = 2131361834;

    public static final int accessibility_custom_action_26 = 2131361835;

    public static final int accessibility_custom_action_27 = 2131361836;

    public static final int accessibility_custom_action_28 = 2131361837;

    public static final int accessibility_custom_action_29 = 2131361838;

    public static final int accessibility_custom_action_3 = 2131361839;

    public static final int accessibility_custom_action_30 = 2131361840;

    public static final int accessibility_custom_action_31 = 2131361841;

    public static final int accessibility_custom_action_4 = 2131361842;

    public static final int accessibility_custom_action_5 = 2131361843;

    public static final int accessibility_custom_action_6 = 2131361844;

    public static final int accessibility_custom_action_7 = 2131361845;

    public static final int accessibility_custom_action_8 = 2131361846;

    /**
     * _9, at 2131361847, is the largest in the run, and _31 is only 2131361841. The 32 fields _0
     * through _31 fill every value from 2131361816 to 2131361847 with no gap. A range check on
     * those two bounds therefore tells whether a value is one of them, but not which N it stands
     * for.
     */
    public static final int accessibility_custom_action_9 = 2131361847;

    /**
     * actionDown is 2131361849, skipping 2131361848. actionDown, actionDownUp and actionUp then
     * take three consecutive values.
     */
    public static final int actionDown = 2131361849;

    public static final int actionDownUp = 2131361850;

    public static final int actionUp = 2131361851;

    /**
     * action_bar (2131361852) comes after actionUp (2131361851) because, after the shared
     * "action", 'U' (85) sorts before '_' (95). The same rule puts action_text (2131361869) before
     * actions (2131361870), since '_' sorts before 's' (115).
     */
    public static final int action_bar = 2131361852;

    public static final int action_bar_activity_content = 2131361853;

    public static final int action_bar_container = 2131361854;

    public static final int action_bar_root = 2131361855;

    public static final int action_bar_spinner = 2131361856;

    public static final int action_bar_subtitle = 2131361857;

    public static final int action_bar_title = 2131361858;

    public static final int action_container = 2131361860;

    public static final int action_context_bar = 2131361861;

    public static final int action_divider = 2131361862;

    public static final int action_image = 2131361863;

    public static final int action_menu_divider = 2131361864;

    public static final int action_menu_presenter = 2131361865;

    public static final int action_mode_bar = 2131361866;

    public static final int action_mode_bar_stub = 2131361867;

    public static final int action_mode_close_button = 2131361868;

    public static final int action_text = 2131361869;

    public static final int actions = 2131361870;

    public static final int activity_chooser_view_content = 2131361871;

    public static final int add = 2131361872;

    public static final int advert_banner = 2131361873;

    public static final int alertTitle = 2131361877;

    public static final int aligned = 2131361878;

    public static final int all = 2131361879;

    public static final int allStates = 2131361880;

    public static final int always = 2131361881;

    public static final int androidx_window_activity_scope = 2131361882;

    /**
     * anim_view (2131361883) precedes animateToEnd (2131361884): after "anim", '_' (95) sorts
     * before 'a' (97).
     */
    public static final int anim_view = 2131361883;

    public static final int animateToEnd = 2131361884;

    public static final int animateToStart = 2131361885;

    /**
     * antiClockwise (2131361886) and anticlockwise (2131361888) differ only in the case of one
     * letter, yet hold distinct values, and anticipate (2131361887) sits between them. After
     * "anti", 'C' (67) sorts before 'c', and within the lowercase pair "anticipate" beats
     * "anticlockwise" on 'i' versus 'l'.
     */
    public static final int antiClockwise = 2131361886;

    public static final int anticipate = 2131361887;

    public static final int anticlockwise = 2131361888;

    public static final int arc = 2131361889;

    public static final int arrow = 2131361890;

    public static final int arrow_view = 2131361891;

    public static final int asConfigured = 2131361892;

    public static final int async = 2131361893;

    /**
     * auto is 2131361916 and async before it is 2131361893, leaving 22 unused values (2131361894
     * to 2131361915). This is the widest gap in the table up to this point.
     */
    public static final int auto = 2131361916;

    public static final int autoComplete = 2131361917;

    public static final int autoCompleteToEnd = 2131361918;

    public static final int autoCompleteToStart = 2131361919;

    public static final int background_view = 2131361924;

    public static final int bar_back = 2131361925;

    public static final int bar_divider = 2131361926;

    public static final int bar_title = 2131361927;

    public static final int barrier = 2131361928;

    public static final int baseline = 2131361929;

    public static final int beginning = 2131361931;

    public static final int bestChoice = 2131361935;

    public static final int bg = 2131361936;

    /**
     * bg_1 is 2131361937 and bg_unselect_1 is 2131361940, skipping two values. No bg_2 field
     * exists, so the suffix numbers on these names do not form a sequence.
     */
    public static final int bg_1 = 2131361937;

    public static final int bg_unselect_1 = 2131361940;

    public static final int bg_unselect_2 = 2131361941;

    public static final int blocking = 2131361942;

    public static final int bold = 2131361943;

    public static final int both_month_week_view = 2131361944;

    public static final int bottom = 2131361945;

    public static final int bottom_divider = 2131361946;

    public static final int bounce = 2131361947;

    public static final int btn_color_blue = 2131361951;

    public static final int btn_color_delete = 2131361952;

    public static final int btn_color_green = 2131361953;

    public static final int btn_color_pink = 2131361954;

    public static final int btn_copy_to_clipboard = 2131361955;

    public static final int btn_left = 2131361956;

    public static final int btn_right = 2131361959;

    public static final int buttonPanel = 2131361960;

    public static final int callMeasure = 2131361962;

    public static final int cancel_button = 2131361964;

    public static final int cancel_view = 2131361965;

    public static final int carryVelocity = 2131361966;

    public static final int center = 2131361967;

    public static final int centerCrop = 2131361968;

    public static final int centerInside = 2131361969;

    public static final int center_horizontal = 2131361970;

    public static final int center_vertical = 2131361971;

    public static final int chain = 2131361972;

    /**
     * chain2 takes the value right after chain (2131361972 and 2131361973), because "chain" is a
     * prefix of "chain2" and nothing sorts between them.
     */
    public static final int chain2 = 2131361973;

    public static final int channel_checkbox = 2131361975;

    public static final int channel_icon = 2131361976;

    public static final int channel_list = 2131361977;

    public static final int channel_name = 2131361978;

    public static final int checkbox = 2131361979;

    public static final int checked = 2131361980;

    public static final int chronometer = 2131361981;

    public static final int circle_center = 2131361982;

    public static final int clear_text = 2131361983;

    public static final int clip_horizontal = 2131361984;

    public static final int clip_vertical = 2131361985;

    /**
     * clockwise (2131361986) is separate from antiClockwise, anticlockwise, counterclockwise and
     * the drag variants. A check for one spelling does not match the others.
     */
    public static final int clockwise = 2131361986;

    public static final int close = 2131361987;

    public static final int closest = 2131361988;

    public static final int collapseActionView = 2131361989;

    public static final int collapse_view = 2131361990;

    public static final int color_container = 2131361991;

    public static final int compress = 2131361993;

    public static final int confirm_button = 2131361995;

    public static final int constraint = 2131361996;

    public static final int container = 2131361997;

    public static final int container_empty = 2131361998;

    public static final int container_root = 2131361999;

    public static final int content = 2131362000;

    public static final int contentPanel = 2131362001;

    public static final int content_container = 2131362002;

    public static final int contiguous = 2131362003;

    public static final int continuousVelocity = 2131362004;

    public static final int coordinator = 2131362005;

    public static final int copy_container = 2131362007;

    public static final int cos = 2131362009;

    public static final int count = 2131362010;

    public static final int count_down = 2131362011;

    public static final int count_down_bg = 2131362012;

    public static final int countdown = 2131362013;

    /**
     * counterclockwise is 2131362014, a third independent constant beside antiClockwise and
     * anticlockwise.
     */
    public static final int counterclockwise = 2131362014;

    public static final int cradle = 2131362015;

    public static final int currentState = 2131362017;

    public static final int custom = 2131362018;

    public static final int customPanel = 2131362019;

    public static final int cut = 2131362021;

    public static final int date_picker_actions = 2131362022;

    public static final int day_picker = 2131362023;

    public static final int decelerate = 2131362024;

    public static final int decelerateAndComplete = 2131362025;

    public static final int decor_content_parent = 2131362026;

    public static final int default_activity_button = 2131362027;

    public static final int default_mode = 2131362028;

    public static final int delete_view = 2131362029;

    public static final int deltaRelative = 2131362030;

    public static final int design_bottom_sheet = 2131362034;

    public static final int design_menu_item_action_area = 2131362035;

    public static final int design_menu_item_action_area_stub = 2131362036;

    public static final int design_menu_item_text = 2131362037;

    public static final int design_navigation_view = 2131362038;

    public static final int dialog_button = 2131362040;

    public static final int dialog_content = 2131362041;

    public static final int dialog_mask = 2131362042;

    public static final int dialog_message = 2131362043;

    public static final int dialog_negative_btn = 2131362044;

    public static final int dialog_not_alert_again = 2131362045;

    public static final int dialog_positive_btn = 2131362046;

    public static final int dialog_title = 2131362047;

    public static final int disableHome = 2131362050;

    public static final int disabled = 2131362054;

    public static final int discount_bg_left = 2131362056;

    public static final int discount_bg_right = 2131362057;

    public static final int discount_desc = 2131362058;

    public static final int disjoint = 2131362059;

    public static final int divider_label = 2131362060;

    public static final int divider_section = 2131362061;

    public static final int dot1 = 2131362063;

    public static final int dot2 = 2131362064;

    /**
     * dragAnticlockwise and dragClockwise are consecutive (2131362067 and 2131362068) only because
     * their names sort next to each other. The other drag directions follow through 2131362074
     * with no gaps.
     */
    public static final int dragAnticlockwise = 2131362067;

    public static final int dragClockwise = 2131362068;

    public static final int dragDown = 2131362069;

    public static final int dragEnd = 2131362070;

    public static final int dragLeft = 2131362071;

    public static final int dragRight = 2131362072;

    public static final int dragStart = 2131362073;

    public static final int dragUp = 2131362074;

    public static final int dropdown_menu = 2131362075;

    public static final int easeIn = 2131362076;

    public static final int easeInOut = 2131362077;

    public static final int easeOut = 2131362078;

    /**
     * The compass names are far apart: east 2131362079, north 2131362322, south 2131362544, west
     * 2131362736. Their order and spacing come from the alphabet, so no direction can be computed
     * from another by adding an offset.
     */
    public static final int east = 2131362079;

    public static final int edge = 2131362080;

    public static final int edit_bg_view = 2131362081;

    public static final int edit_delete_bar = 2131362082;

    public static final int edit_delete_btn = 2131362083;

    public static final int edit_delete_select = 2131362084;

    public static final int edit_query = 2131362085;

    public static final int edit_view = 2131362086;

    public static final int elastic = 2131362087;

    public static final int embed = 2131362088;

    public static final int empty_view = 2131362090;

    /**
     * end (2131362093) is lower than start (2131362557), and left (2131362187) is lower than right
     * (2131362436). Comparing values with < says nothing about position; only equality with a
     * specific field is meaningful.
     */
    public static final int end = 2131362093;

    public static final int endToStart = 2131362094;

    public static final int enterAlways = 2131362095;

    public static final int enterAlwaysCollapsed = 2131362096;

    public static final int exitUntilCollapsed = 2131362100;

    public static final int expand = 2131362101;

    public static final int expand_activities_button = 2131362102;

    public static final int expandable_cardview_title_custom = 2131362103;

    public static final int expanded_menu = 2131362104;

    public static final int fade = 2131362105;

    public static final int fail_view = 2131362106;

    public static final int fee = 2131362107;

    public static final int fee_unit = 2131362108;

    public static final int fill = 2131362109;

    public static final int fill_horizontal = 2131362110;

    public static final int fill_vertical = 2131362111;

    public static final int filled = 2131362112;

    public static final int finish = 2131362113;

    public static final int first_day_of_month = 2131362114;

    public static final int fitCenter = 2131362115;

    public static final int fitEnd = 2131362116;

    public static final int fitStart = 2131362117;

    public static final int fitXY = 2131362119;

    public static final int fixed = 2131362120;

    public static final int flip = 2131362121;

    public static final int floating = 2131362122;

    public static final int forever = 2131362123;

    public static final int fragment_container_view_tag = 2131362124;

    public static final int frameContent = 2131362125;

    public static final int frost = 2131362126;

    public static final int full_screen_view = 2131362127;

    public static final int fullscreen_header = 2131362128;

    public static final int ghost_view = 2131362130;

    public static final int ghost_view_holder = 2131362131;

    public static final int glide_custom_view_target_tag = 2131362133;

    /**
     * gone (2131362134), invisible (2131362169) and visible (2131362729) are unrelated numbers. A
     * state test must compare with each field rather than rely on any ordering or spacing between
     * them.
     */
    public static final int gone = 2131362134;

    public static final int group_divider = 2131362138;

    public static final int header_title = 2131362142;

    public static final int height = 2131362143;

    public static final int hint = 2131362145;

    public static final int home = 2131362146;

    public static final int homeAsUp = 2131362147;

    public static final int honorRequest = 2131362148;

    public static final int horizontal = 2131362149;

    public static final int horizontal_only = 2131362150;

    /**
     * hour (2131362151), minute (2131362249) and second (2131362493) happen to rise in that order
     * only because of their spelling. The gaps between them differ, so none can be derived from
     * another.
     */
    public static final int hour = 2131362151;

    public static final int hour_picker = 2131362152;

    public static final int icon = 2131362153;

    public static final int icon_group = 2131362154;

    public static final int ifRoom = 2131362155;

    public static final int ignore = 2131362156;

    public static final int ignoreRequest = 2131362157;

    public static final int image = 2131362158;

    public static final int image_empty = 2131362159;

    public static final int image_ubbselector_arrow_down = 2131362160;

    public static final int img_ubbselector_popup_arrow_above = 2131362161;

    public static final int immediateStop = 2131362162;

    public static final int included = 2131362163;

    public static final int indeterminate = 2131362164;

    public static final int index = 2131362165;

    public static final int indicator = 2131362166;

    public static final int info = 2131362167;

    public static final int inner = 2131362168;

    public static final int invisible = 2131362169;

    public static final int inward = 2131362170;

    public static final int italic = 2131362172;

    public static final int item_touch_helper_previous_elevation = 2131362173;

    public static final int jumpToEnd = 2131362174;

    public static final int jumpToStart = 2131362175;

    public static final int labeled = 2131362181;

    public static final int last_select_day = 2131362182;

    public static final int last_select_day_ignore_current = 2131362183;

    public static final int layout = 2131362185;

    public static final int left = 2131362187;

    public static final int leftToRight = 2131362188;

    public static final int left_img = 2131362189;

    public static final int legacy = 2131362190;

    public static final int line = 2131362191;

    /**
     * line1 (2131362192) and line3 (2131362193) are consecutive even though no line2 field exists.
     * Adjacent values therefore do not imply adjacent suffix numbers.
     */
    public static final int line1 = 2131362192;

    public static final int line3 = 2131362193;

    public static final int linear = 2131362194;

    public static final int listMode = 2131362195;

    public static final int list_item = 2131362196;

    public static final int list_view = 2131362197;

    public static final int ll_week = 2131362198;

    public static final int loading = 2131362199;

    public static final int loadmore_message = 2131362200;

    public static final int loadmore_progress = 2131362201;

    public static final int locale = 2131362202;

    public static final int ltr = 2131362208;

    public static final int m3_side_sheet = 2131362209;

    public static final int main = 2131362210;

    public static final int marquee = 2131362217;

    public static final int mask = 2131362218;

    public static final int masked = 2131362219;

    public static final int match_constraint = 2131362220;

    public static final int match_parent = 2131362221;

    public static final int material_clock_display = 2131362222;

    public static final int material_clock_display_and_toggle = 2131362223;

    public static final int material_clock_face = 2131362224;

    public static final int material_clock_hand = 2131362225;

    public static final int material_clock_level = 2131362226;

    public static final int material_clock_period_am_button = 2131362227;

    public static final int material_clock_period_pm_button = 2131362228;

    public static final int material_clock_period_toggle = 2131362229;

    public static final int material_hour_text_input = 2131362230;

    public static final int material_hour_tv = 2131362231;

    public static final int material_label = 2131362232;

    public static final int material_minute_text_input = 2131362233;

    public static final int material_minute_tv = 2131362234;

    public static final int material_textinput_timepicker = 2131362235;

    public static final int material_timepicker_cancel_button = 2131362236;

    public static final int material_timepicker_container = 2131362237;

    public static final int material_timepicker_mode_button = 2131362238;

    public static final int material_timepicker_ok_button = 2131362239;

    public static final int material_timepicker_view = 2131362240;

    public static final int material_value_index = 2131362241;

    public static final int matrix = 2131362242;

    public static final int message = 2131362245;

    public static final int message_view = 2131362246;

    public static final int middle = 2131362247;

    public static final int mini = 2131362248;

    public static final int minute = 2131362249;

    public static final int minute_picker = 2131362250;

    /**
     * mode_all, mode_fix and mode_only_current take three consecutive values, 2131362251 to
     * 2131362253. They are distinct from single_mode (2131362533), multi_mode (2131362286),
     * range_mode (2131362428) and default_mode (2131362028).
     */
    public static final int mode_all = 2131362251;

    public static final int mode_fix = 2131362252;

    public static final int mode_only_current = 2131362253;

    /**
     * mon (2131362254), sat (2131362454) and sun (2131362570) follow alphabetical order, not
     * weekday order, and they are the only day names in the table.
     */
    public static final int mon = 2131362254;

    public static final int month_grid = 2131362255;

    public static final int month_navigation_bar = 2131362256;

    public static final int month_navigation_fragment_toggle = 2131362257;

    public static final int month_navigation_next = 2131362258;

    public static final int month_navigation_previous = 2131362259;

    public static final int month_picker = 2131362260;

    public static final int month_title = 2131362261;

    public static final int motion_base = 2131362262;

    public static final int mtrl_anchor_parent = 2131362263;

    public static final int mtrl_calendar_day_selector_frame = 2131362264;

    public static final int mtrl_calendar_days_of_week = 2131362265;

    public static final int mtrl_calendar_frame = 2131362266;

    public static final int mtrl_calendar_main_pane = 2131362267;

    public static final int mtrl_calendar_months = 2131362268;

    public static final int mtrl_calendar_selection_frame = 2131362269;

    public static final int mtrl_calendar_text_input_frame = 2131362270;

    public static final int mtrl_calendar_year_selector_frame = 2131362271;

    public static final int mtrl_card_checked_layer_id = 2131362272;

    public static final int mtrl_child_content_container = 2131362273;

    public static final int mtrl_internal_children_alpha_tag = 2131362274;

    public static final int mtrl_motion_snapshot_view = 2131362275;

    public static final int mtrl_picker_fullscreen = 2131362276;

    public static final int mtrl_picker_header = 2131362277;

    public static final int mtrl_picker_header_selection_text = 2131362278;

    public static final int mtrl_picker_header_title_and_selection = 2131362279;

    public static final int mtrl_picker_header_toggle = 2131362280;

    public static final int mtrl_picker_text_input_date = 2131362281;

    public static final int mtrl_picker_text_input_range_end = 2131362282;

    public static final int mtrl_picker_text_input_range_start = 2131362283;

    public static final int mtrl_picker_title_text = 2131362284;

    public static final int mtrl_view_tag_bottom_padding = 2131362285;

    public static final int multi_mode = 2131362286;

    public static final int multiply = 2131362287;

    /**
     * name is 2131362292, jumping from multiply (2131362287). The navigation_bar_item fields that
     * follow start at 2131362307, leaving 14 unused values before them.
     */
    public static final int name = 2131362292;

    public static final int navigation_bar_item_active_indicator_view = 2131362307;

    public static final int navigation_bar_item_icon_container = 2131362308;

    public static final int navigation_bar_item_icon_view = 2131362309;

    public static final int navigation_bar_item_labels_group = 2131362310;

    public static final int navigation_bar_item_large_label_view = 2131362311;

    public static final int navigation_bar_item_small_label_view = 2131362312;

    public static final int navigation_header_container = 2131362313;

    public static final int never = 2131362314;

    public static final int neverCompleteToEnd = 2131362315;

    public static final int neverCompleteToStart = 2131362316;

    public static final int noState = 2131362319;

    public static final int none = 2131362320;

    public static final int normal = 2131362321;

    public static final int north = 2131362322;

    public static final int notification_background = 2131362323;

    public static final int notification_main_column = 2131362324;

    public static final int notification_main_column_container = 2131362325;

    /**
     * off (2131362328) is one below on (2131362329). The relation comes only from "off" sorting
     * before "on", so neither should be computed from the other.
     */
    public static final int off = 2131362328;

    public static final int on = 2131362329;

    public static final int only_month_view = 2131362331;

    public static final int only_week_view = 2131362332;

    public static final int order_list_view = 2131362334;

    public static final int order_pay_time = 2131362335;

    public static final int order_status = 2131362336;

    public static final int order_time = 2131362337;

    public static final int origin_fee = 2131362338;

    public static final int origin_fee_delete_line = 2131362339;

    public static final int outer = 2131362340;

    public static final int outline = 2131362341;

    public static final int outward = 2131362342;

    public static final int overshoot = 2131362343;

    public static final int packed = 2131362344;

    public static final int paging_no_more_hint = 2131362346;

    public static final int paging_progress_bar = 2131362347;

    public static final int parallax = 2131362348;

    public static final int parent = 2131362349;

    public static final int parentPanel = 2131362350;

    public static final int parentRelative = 2131362351;

    public static final int parent_matrix = 2131362352;

    public static final int password_toggle = 2131362353;

    public static final int path = 2131362354;

    public static final int pathRelative = 2131362355;

    public static final int pay_btn = 2131362356;

    public static final int pay_btn_bg_left = 2131362357;

    public static final int pay_btn_bg_right = 2131362358;

    public static final int pay_btn_container = 2131362359;

    public static final int pay_channel = 2131362360;

    public static final int pay_fee = 2131362361;

    public static final int pay_fee_prefix = 2131362362;

    public static final int pay_fee_unit = 2131362363;

    public static final int percent = 2131362367;

    public static final int permission_reason = 2131362372;

    public static final int permission_reason_root = 2131362373;

    public static final int permission_title = 2131362374;

    public static final int pin = 2131362376;

    public static final int position = 2131362383;

    public static final int postLayout = 2131362384;

    public static final int pressed = 2131362385;

    public static final int preview = 2131362386;

    public static final int product_bg = 2131362393;

    public static final int product_list = 2131362394;

    public static final int product_title = 2131362395;

    public static final int profileArrow = 2131362396;

    public static final int profileDesc = 2131362397;

    public static final int profileDivider = 2131362398;

    public static final int profileIcon = 2131362399;

    public static final int profileName = 2131362400;

    public static final int profileRemind = 2131362401;

    public static final int profile_content_icon = 2131362402;

    public static final int profile_divider = 2131362403;

    public static final int profile_name = 2131362404;

    public static final int profile_switch = 2131362405;

    public static final int progress_bar = 2131362406;

    public static final int progress_circular = 2131362407;

    public static final int progress_horizontal = 2131362408;

    public static final int ptr_classic_header_rotate_view = 2131362409;

    public static final int ptr_classic_header_rotate_view_header_last_update = 2131362410;

    public static final int ptr_classic_header_rotate_view_header_text = 2131362411;

    public static final int ptr_classic_header_rotate_view_header_title = 2131362412;

    public static final int ptr_classic_header_rotate_view_progressbar = 2131362413;

    public static final int pull_refresh_container = 2131362415;

    public static final int quota_desc = 2131362419;

    public static final int quota_desc_list = 2131362420;

    public static final int quota_desc_title = 2131362421;

    public static final int quota_detail_title = 2131362422;

    public static final int quota_icon = 2131362423;

    public static final int quota_name = 2131362424;

    public static final int quota_unit = 2131362425;

    public static final int quota_value = 2131362426;

    public static final int radio = 2131362427;

    public static final int range_mode = 2131362428;

    public static final int rectangles = 2131362430;

    public static final int recycler_view_invalid_item_decoration_listener = 2131362431;

    public static final int reverseSawtooth = 2131362434;

    public static final int right = 2131362436;

    public static final int rightToLeft = 2131362437;

    public static final int right_icon = 2131362439;

    public static final int right_img = 2131362440;

    public static final int right_side = 2131362441;

    public static final int ripple = 2131362443;

    public static final int rl_layout = 2131362444;

    public static final int root_container = 2131362445;

    public static final int root_view = 2131362446;

    public static final int rounded = 2131362447;

    public static final int row_index_key = 2131362448;

    public static final int rtl = 2131362449;

    public static final int rule_text = 2131362451;

    public static final int sale_list = 2131362453;

    public static final int sat = 2131362454;

    public static final int save_non_transition_alpha = 2131362456;

    public static final int save_overlay_view = 2131362457;

    public static final int sawtooth = 2131362458;

    public static final int scale = 2131362459;

    public static final int screen = 2131362460;

    public static final int scroll = 2131362461;

    public static final int scrollIndicatorDown = 2131362462;

    public static final int scrollIndicatorUp = 2131362463;

    public static final int scrollView = 2131362464;

    public static final int scrollable = 2131362465;

    public static final int search_badge = 2131362467;

    public static final int search_bar = 2131362468;

    public static final int search_bar_start_switcher = 2131362469;

    public static final int search_bar_text_view = 2131362470;

    public static final int search_button = 2131362471;

    public static final int search_close_btn = 2131362472;

    public static final int search_edit_frame = 2131362473;

    public static final int search_go_btn = 2131362474;

    public static final int search_icon = 2131362475;

    public static final int search_mag_icon = 2131362476;

    public static final int search_plate = 2131362477;

    public static final int search_src_text = 2131362478;

    public static final int search_view_background = 2131362479;

    public static final int search_view_clear_button = 2131362480;

    public static final int search_view_content_container = 2131362481;

    public static final int search_view_divider = 2131362482;

    public static final int search_view_dummy_toolbar = 2131362483;

    public static final int search_view_edit_text = 2131362484;

    public static final int search_view_header_container = 2131362485;

    public static final int search_view_root = 2131362486;

    public static final int search_view_scrim = 2131362487;

    public static final int search_view_search_prefix = 2131362488;

    public static final int search_view_status_bar_spacer = 2131362489;

    public static final int search_view_toolbar = 2131362490;

    public static final int search_view_toolbar_container = 2131362491;

    public static final int search_voice_btn = 2131362492;

    public static final int second = 2131362493;

    public static final int selectLayout = 2131362494;

    public static final int select_dialog_listview = 2131362495;

    public static final int selected = 2131362496;

    public static final int selection_type = 2131362497;

    /**
     * The sensors_analytics fields run from 2131362498 to 2131362519 with no gap. They sort after
     * selection_type because 'n' follows 'l' after the shared "se".
     */
    public static final int sensors_analytics_debug_mode_cancel = 2131362498;

    public static final int sensors_analytics_debug_mode_message = 2131362499;

    public static final int sensors_analytics_debug_mode_only = 2131362500;

    public static final int sensors_analytics_debug_mode_title = 2131362501;

    public static final int sensors_analytics_debug_mode_track = 2131362502;

    public static final int sensors_analytics_loading = 2131362503;

    public static final int sensors_analytics_pairing_code = 2131362504;

    public static final int sensors_analytics_rotate_layout = 2131362505;

    public static final int sensors_analytics_tag_view_activity = 2131362506;

    public static final int sensors_analytics_tag_view_exposure_key = 2131362507;

    public static final int sensors_analytics_tag_view_fragment_name = 2131362508;

    /**
     * sensors_analytics_tag_view_fragment_name2 (2131362509) directly follows
     * sensors_analytics_tag_view_fragment_name (2131362508), the same prefix rule as chain and
     * chain2.
     */
    public static final int sensors_analytics_tag_view_fragment_name2 = 2131362509;

    public static final int sensors_analytics_tag_view_id = 2131362510;

    public static final int sensors_analytics_tag_view_ignored = 2131362511;

    public static final int sensors_analytics_tag_view_keyboard = 2131362512;

    public static final int sensors_analytics_tag_view_onclick_timestamp = 2131362513;

    public static final int sensors_analytics_tag_view_properties = 2131362514;

    public static final int sensors_analytics_tag_view_rn_key = 2131362515;

    public static final int sensors_analytics_tag_view_value = 2131362516;

    public static final int sensors_analytics_tag_view_webview = 2131362517;

    public static final int sensors_analytics_tag_view_webview_visual = 2131362518;

    public static final int sensors_analytics_verification_code_title = 2131362519;

    /**
     * The four loading-image fields are consecutive, 2131362520 to 2131362523, and image1 + (n -
     * 1) does give imageN here. That holds only because no suffix reaches 10; with one, string
     * order would break the pattern as it does for accessibility_custom_action.
     */
    public static final int sensorsdata_analytics_loading_image1 = 2131362520;

    public static final int sensorsdata_analytics_loading_image2 = 2131362521;

    public static final int sensorsdata_analytics_loading_image3 = 2131362522;

    public static final int sensorsdata_analytics_loading_image4 = 2131362523;

    /**
     * sharedValueSet (2131362525) and sharedValueUnset (2131362526) are adjacent, skipping
     * 2131362524 after the last loading image.
     */
    public static final int sharedValueSet = 2131362525;

    public static final int sharedValueUnset = 2131362526;

    public static final int shortcut = 2131362527;

    public static final int showCustom = 2131362528;

    public static final int showHome = 2131362529;

    public static final int showTitle = 2131362530;

    public static final int shrink = 2131362531;

    public static final int sin = 2131362532;

    public static final int single_mode = 2131362533;

    public static final int skipped = 2131362535;

    public static final int slide = 2131362536;

    public static final int snackbar_action = 2131362538;

    public static final int snackbar_text = 2131362539;

    public static final int snap = 2131362540;

    public static final int solid = 2131362543;

    public static final int south = 2131362544;

    public static final int spacer = 2131362545;

    public static final int special_effects_controller_view_tag = 2131362546;

    public static final int spline = 2131362547;

    public static final int split_action_bar = 2131362548;

    public static final int spread = 2131362549;

    public static final int spread_inside = 2131362550;

    public static final int spring = 2131362551;

    public static final int square = 2131362552;

    public static final int src_atop = 2131362553;

    public static final int src_in = 2131362554;

    public static final int src_over = 2131362555;

    public static final int standard = 2131362556;

    public static final int start = 2131362557;

    public static final int startHorizontal = 2131362558;

    public static final int startToEnd = 2131362559;

    public static final int startVertical = 2131362560;

    public static final int staticLayout = 2131362561;

    public static final int staticPostLayout = 2131362562;

    public static final int statusbarutil_fake_status_bar_view = 2131362563;

    public static final int statusbarutil_translucent_view = 2131362564;

    public static final int stop = 2131362565;

    public static final int stretch = 2131362566;

    public static final int submenuarrow = 2131362568;

    public static final int submit_area = 2131362569;

    public static final int sun = 2131362570;

    public static final int tabMode = 2131362575;

    public static final int tag_accessibility_actions = 2131362576;

    public static final int tag_accessibility_clickable_spans = 2131362577;

    public static final int tag_accessibility_heading = 2131362578;

    public static final int tag_accessibility_pane_title = 2131362579;

    public static final int tag_on_apply_window_listener = 2131362580;

    public static final int tag_on_receive_content_listener = 2131362581;

    public static final int tag_on_receive_content_mime_types = 2131362582;

    public static final int tag_screen_reader_focusable = 2131362583;

    public static final int tag_state_description = 2131362584;

    public static final int tag_transition_group = 2131362585;

    public static final int tag_unhandled_key_event_manager = 2131362586;

    public static final int tag_unhandled_key_listeners = 2131362587;

    public static final int tag_window_insets_animation_callback = 2131362588;

    /**
     * text (2131362589) and text2 (2131362590) are consecutive, while 2131362591 is skipped before
     * textSpacerNoButtons.
     */
    public static final int text = 2131362589;

    public static final int text2 = 2131362590;

    public static final int textSpacerNoButtons = 2131362592;

    public static final int textSpacerNoTitle = 2131362593;

    public static final int text_desc = 2131362596;

    public static final int text_empty_tip = 2131362597;

    public static final int text_empty_tip_only = 2131362598;

    public static final int text_input = 2131362599;

    public static final int text_input_end_icon = 2131362600;

    public static final int text_input_error_icon = 2131362601;

    public static final int text_input_start_icon = 2131362602;

    public static final int text_label = 2131362603;

    public static final int textinput_counter = 2131362606;

    public static final int textinput_error = 2131362607;

    public static final int textinput_helper_text = 2131362608;

    public static final int textinput_placeholder = 2131362609;

    public static final int textinput_prefix_text = 2131362610;

    public static final int textinput_suffix_text = 2131362611;

    public static final int time = 2131362612;

    public static final int title = 2131362615;

    public static final int titleDividerNoCustom = 2131362616;

    public static final int title_bar = 2131362617;

    public static final int title_bar_back_btn = 2131362618;

    public static final int title_bar_back_img = 2131362619;

    public static final int title_bar_divider = 2131362620;

    public static final int title_bar_left_text = 2131362621;

    public static final int title_bar_right_img = 2131362622;

    public static final int title_bar_right_text = 2131362623;

    public static final int title_bar_root = 2131362624;

    public static final int title_bar_sub_title = 2131362625;

    public static final int title_bar_tab_layout = 2131362626;

    public static final int title_bar_title = 2131362627;

    public static final int title_container = 2131362628;

    public static final int title_template = 2131362629;

    public static final int title_view = 2131362630;

    /**
     * top (2131362632) is a different constant from TOP_START and TOP_END near the start of the
     * table. Names differing only in case and suffix never share a value here.
     */
    public static final int top = 2131362632;

    public static final int topPanel = 2131362633;

    public static final int top_divider = 2131362635;

    public static final int top_label = 2131362636;

    public static final int touch_outside = 2131362638;

    public static final int transition_current_scene = 2131362641;

    public static final int transition_layout_save = 2131362642;

    public static final int transition_position = 2131362643;

    public static final int transition_scene_layoutid_cache = 2131362644;

    public static final int transition_transform = 2131362645;

    public static final int triangle = 2131362646;

    public static final int tv_dialog_msg = 2131362647;

    public static final int unchecked = 2131362648;

    public static final int uniform = 2131362649;

    public static final int unlabeled = 2131362650;

    public static final int up = 2131362651;

    /**
     * useLogo is 2131362660, eight values past up (2131362651).
     */
    public static final int useLogo = 2131362660;

    public static final int utvBottomIconView = 2131362663;

    public static final int utvLeftIconView = 2131362664;

    public static final int utvRightIconView = 2131362665;

    public static final int utvTopIconView = 2131362666;

    public static final int vertical = 2131362671;

    public static final int vertical_only = 2131362672;

    /**
     * Near the end the values grow sparse: 2131362681, 2131362683, 2131362685, 2131362690,
     * 2131362691, 2131362705, 2131362707. Most integers in this stretch belong to no field.
     */
    public static final int viewBannerImg = 2131362681;

    public static final int viewCancel = 2131362683;

    public static final int viewContentContainer = 2131362685;

    /**
     * viewDivider1 and viewDivider2 are consecutive, 2131362690 and 2131362691.
     */
    public static final int viewDivider1 = 2131362690;

    public static final int viewDivider2 = 2131362691;

    public static final int viewSave = 2131362705;

    public static final int viewShareWx = 2131362707;

    /**
     * view_offset_helper is 2131362715, eight above viewShareWx (2131362707). The underscore names
     * sort after every viewXxx name because '_' (95) is higher than any uppercase letter.
     */
    public static final int view_offset_helper = 2131362715;

    public static final int view_pager = 2131362716;

    public static final int view_progress = 2131362717;

    public static final int view_tip = 2131362718;

    public static final int view_transition = 2131362719;

    public static final int view_tree_lifecycle_owner = 2131362720;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131362721;

    public static final int view_tree_saved_state_registry_owner = 2131362722;

    public static final int view_tree_view_model_store_owner = 2131362723;

    public static final int vip_rule = 2131362727;

    public static final int visible = 2131362729;

    public static final int visible_removing_fragment_view_tag = 2131362730;

    /**
     * vp_month (2131362731) and vp_week (2131362732) are adjacent only by spelling.
     */
    public static final int vp_month = 2131362731;

    public static final int vp_week = 2131362732;

    public static final int web_view = 2131362733;

    public static final int web_view_container = 2131362734;

    /**
     * west (2131362736) skips 2131362735 after web_view_container (2131362734).
     */
    public static final int west = 2131362736;

    public static final int width = 2131362737;

    public static final int withText = 2131362738;

    public static final int with_icon = 2131362739;

    public static final int withinBounds = 2131362740;

    public static final int wrap = 2131362741;

    public static final int wrap_content = 2131362742;

    public static final int wrap_content_constrained = 2131362743;

    public static final int wrapper = 2131362744;

    public static final int x_left = 2131362745;

    public static final int x_right = 2131362746;

    /**
     * year_picker holds the highest value, 2131362747, which is 955 above ALT. Any int outside the
     * range 2131361792 to 2131362747 is not one of these constants, but a value inside it may
     * still fall in a gap.
     */
    public static final int year_picker = 2131362747;
}
