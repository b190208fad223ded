/*
 * Holds a flat table of named int constants and nothing else: there are no methods, no instance
 * state and no initialization logic, so no call order applies. Every field is static, final and
 * set from a hexadecimal literal, which makes it a constant variable in Java terms: the compiler
 * copies the number into each class that names the field, and reading one does not trigger
 * initialization of this class. All values share the upper 16 bits 0x7F0A and differ only in the
 * low half, which runs from 0x0000 at ALT to 0x03BB at year_picker with many unused numbers in
 * between.
 */
package unnamed;

/**
 * Marked final, so it cannot be subclassed; it declares no constructor, so Java supplies a public
 * no-argument one, but an instance would carry nothing because every member is static. Declaration
 * order tracks rising value almost everywhere, and the values rise with the names in
 * character-code order, which is why the upper-case names ALT to TOP_START come before every
 * lower-case one. Because each field is a compile-time constant, it may appear as a case label in
 * a switch; two labels in one switch that resolve to the same number fail to compile.
 */
public final class ViewIds3 {

    /**
     * ALT has the lowest value in the table, 0x7F0A0000, which is 2131361792 in decimal (127 ×
     * 16777216 + 10 × 65536). The top bit is clear, so this and every later value is a positive
     * int, and the difference between any two of them is at most 0x3BB.
     */
    public static final int ALT = 0x7F0A0000;

    public static final int BOTTOM_END = 0x7F0A0001;

    public static final int BOTTOM_START = 0x7F0A0002;

    /**
     * CTRL is 0x7F0A0004, not BOTTOM_START + 1: the value 0x7F0A0003 belongs to no field here, and
     * neither does 0x7F0A0005 before FUNCTION. An id must therefore be read from its own field and
     * never computed from a neighbour by adding an offset.
     */
    public static final int CTRL = 0x7F0A0004;

    public static final int FUNCTION = 0x7F0A0006;

    /**
     * META sits at 0x000A after FUNCTION at 0x0006, leaving 0x0007 to 0x0009 unused, and NO_DEBUG
     * at 0x000C then skips 0x000B. An array indexed by the low 16 bits of these values would hold
     * empty slots at every such hole.
     */
    public static final int META = 0x7F0A000A;

    public static final int NO_DEBUG = 0x7F0A000C;

    public static final int SHIFT = 0x7F0A000D;

    public static final int SHOW_ALL = 0x7F0A000E;

    public static final int SHOW_PATH = 0x7F0A000F;

    public static final int SHOW_PROGRESS = 0x7F0A0010;

    public static final int SYM = 0x7F0A0011;

    public static final int TOP_END = 0x7F0A0013;

    public static final int TOP_START = 0x7F0A0014;

    /**
     * accelerate, at 0x0016, is the first lower-case name. Both 0x0012 (between SYM and TOP_END)
     * and 0x0015 (between TOP_START and here) are unused, so the upper-case names do not form one
     * unbroken block from 0x0000 to 0x0014.
     */
    public static final int accelerate = 0x7F0A0016;

    public static final int accessibility_action_clickable_span = 0x7F0A0017;

    /**
     * The 32 accessibility_custom_action fields, _0 to _31, fill 0x0018 through 0x0037 with no
     * hole, but they are ordered by the suffix read as text, not as a number: _0, _1, _10 to _19,
     * _2, _20 to _29, _3, _30, _31, then _4 to _9. So _0 + N does not give _N; for example _0 + 2
     * is 0x001A, which is _10.
     */
    public static final int accessibility_custom_action_0 = 0x7F0A0018;

    public static final int accessibility_custom_action_1 = 0x7F0A0019;

    public static final int accessibility_custom_action_10 = 0x7F0A001A;

    public static final int accessibility_custom_action_11 = 0x7F0A001B;

    public static final int accessibility_custom_action_12 = 0x7F0A001C;

    public static final int accessibility_custom_action_13 = 0x7F0A001D;

    public static final int accessibility_custom_action_14 = 0x7F0A001E;

    public static final int accessibility_custom_action_15 = 0x7F0A001F;

    public static final int accessibility_custom_action_16 = 0x7F0A0020;

    public static final int accessibility_custom_action_17 = 0x7F0A0021;

    public static final int accessibility_custom_action_18 = 0x7F0A0022;

    public static final int accessibility_custom_action_19 = 0x7F0A0023;

    /**
     * _2 is 0x0024, twelve above _0 at 0x0018, because _0, _1 and the ten fields _10 to _19 all
     * come before it in text order. Tracing _0 + 2 lands on _10 instead, which is why each of
     * these fields has to be named directly.
     */
    public static final int accessibility_custom_action_2 = 0x7F0A0024;

    public static final int accessibility_custom_action_20 = 0x7F0A0025;

    public static final int accessibility_custom_action_21 = 0x7F0A0026;

    public static final int accessibility_custom_action_22 = 0x7F0A0027;

    public static final int accessibility_custom_action_23 = 0x7F0A0028;

    public static final int accessibility_custom_action_24 = 0x7F0A0029;

    public static final int accessibility_custom_action_25 = 0x7F0A002A;

    public static final int accessibility_custom_action_26 = 0x7F0A002B;

    public static final int accessibility_custom_action_27 = 0x7F0A002C;

    public static final int accessibility_custom_action_28 = 0x7F0A002D;

    public static final int accessibility_custom_action_29 = 0x7F0A002E;

    /**
     * _3 lies 23 steps above _0, since 0x002F − 0x0018 = 0x17. The 23 fields before it are the
     * twelve that precede _2, then _2 itself, then the ten from _20 to _29.
     */
    public static final int accessibility_custom_action_3 = 0x7F0A002F;

    public static final int accessibility_custom_action_30 = 0x7F0A0030;

    public static final int accessibility_custom_action_31 = 0x7F0A0031;

    /**
     * From _4 to _9 the text order and the numeric order agree, so inside this tail alone _N
     * equals _4 + (N − 4): for N = 9 that gives 0x0032 + 5 = 0x0037, matching _9. The same formula
     * gives the wrong field for any N below 4 or above 9.
     */
    public static final int accessibility_custom_action_4 = 0x7F0A0032;

    public static final int accessibility_custom_action_5 = 0x7F0A0033;

    public static final int accessibility_custom_action_6 = 0x7F0A0034;

    public static final int accessibility_custom_action_7 = 0x7F0A0035;

    public static final int accessibility_custom_action_8 = 0x7F0A0036;

    public static final int accessibility_custom_action_9 = 0x7F0A0037;

    /**
     * account_entry at 0x0038 follows _9 at 0x0037 with no hole, so the block of 32 ends exactly
     * where the next name begins.
     */
    public static final int account_entry = 0x7F0A0038;

    /**
     * actionDown, actionDownUp and actionUp (0x0039 to 0x003B) come before action_bar because 'D'
     * and 'U' have lower character codes than '_', and the numbers follow that same order.
     */
    public static final int actionDown = 0x7F0A0039;

    public static final int actionDownUp = 0x7F0A003A;

    public static final int actionUp = 0x7F0A003B;

    public static final int action_bar = 0x7F0A003C;

    public static final int action_bar_activity_content = 0x7F0A003D;

    public static final int action_bar_container = 0x7F0A003E;

    public static final int action_bar_root = 0x7F0A003F;

    public static final int action_bar_spinner = 0x7F0A0040;

    public static final int action_bar_subtitle = 0x7F0A0041;

    public static final int action_bar_title = 0x7F0A0042;

    /**
     * action_container at 0x0044 skips 0x0043, the number just after action_bar_title at 0x0042.
     */
    public static final int action_container = 0x7F0A0044;

    public static final int action_context_bar = 0x7F0A0045;

    public static final int action_divider = 0x7F0A0046;

    public static final int action_image = 0x7F0A0047;

    public static final int action_menu_divider = 0x7F0A0048;

    public static final int action_menu_presenter = 0x7F0A0049;

    public static final int action_mode_bar = 0x7F0A004A;

    public static final int action_mode_bar_stub = 0x7F0A004B;

    public static final int action_mode_close_button = 0x7F0A004C;

    public static final int action_text = 0x7F0A004D;

    public static final int actions = 0x7F0A004E;

    public static final int activity_chooser_view_content = 0x7F0A004F;

    public static final int add = 0x7F0A0050;

    /**
     * agreement_entry at 0x0053 leaves 0x0051 and 0x0052 unused after add at 0x0050.
     */
    public static final int agreement_entry = 0x7F0A0053;

    public static final int ai_writing_anim = 0x7F0A0054;

    public static final int alertTitle = 0x7F0A0055;

    public static final int aligned = 0x7F0A0056;

    public static final int all = 0x7F0A0057;

    public static final int allStates = 0x7F0A0058;

    public static final int always = 0x7F0A0059;

    public static final int androidx_window_activity_scope = 0x7F0A005A;

    public static final int anim_view = 0x7F0A005B;

    public static final int animateToEnd = 0x7F0A005C;

    public static final int animateToStart = 0x7F0A005D;

    public static final int antiClockwise = 0x7F0A005E;

    public static final int anticipate = 0x7F0A005F;

    public static final int anticlockwise = 0x7F0A0060;

    public static final int arc = 0x7F0A0061;

    public static final int arrow = 0x7F0A0062;

    public static final int arrow_view = 0x7F0A0063;

    public static final int asConfigured = 0x7F0A0064;

    public static final int async = 0x7F0A0065;

    /**
     * auto jumps to 0x007C from async at 0x0065, so the 22 numbers 0x0066 through 0x007B belong to
     * no field here. Code that walks a numeric range of these values must expect long runs like
     * this one, not only single holes.
     */
    public static final int auto = 0x7F0A007C;

    public static final int autoComplete = 0x7F0A007D;

    public static final int autoCompleteToEnd = 0x7F0A007E;

    public static final int autoCompleteToStart = 0x7F0A007F;

    /**
     * automatic at 0x0081 skips 0x0080, the number after autoCompleteToStart at 0x007F.
     */
    public static final int automatic = 0x7F0A0081;

    public static final int avatar = 0x7F0A0082;

    /**
     * background_view at 0x0084 skips 0x0083, one above avatar at 0x0082.
     */
    public static final int background_view = 0x7F0A0084;

    public static final int bar_back = 0x7F0A0085;

    public static final int bar_divider = 0x7F0A0086;

    public static final int bar_title = 0x7F0A0087;

    public static final int barrier = 0x7F0A0088;

    public static final int baseline = 0x7F0A0089;

    /**
     * beginning at 0x008B skips 0x008A after baseline at 0x0089.
     */
    public static final int beginning = 0x7F0A008B;

    public static final int beian_icp = 0x7F0A008C;

    public static final int beian_label = 0x7F0A008D;

    public static final int beian_wangxin = 0x7F0A008E;

    public static final int bestChoice = 0x7F0A008F;

    public static final int bg = 0x7F0A0090;

    public static final int bg_disable = 0x7F0A0092;

    public static final int bg_enable = 0x7F0A0093;

    /**
     * blocking at 0x0096 leaves 0x0094 and 0x0095 unused after bg_enable at 0x0093.
     */
    public static final int blocking = 0x7F0A0096;

    public static final int bold = 0x7F0A0097;

    public static final int both_month_week_view = 0x7F0A0098;

    public static final int bottom = 0x7F0A0099;

    public static final int bottom_divider = 0x7F0A009A;

    public static final int bounce = 0x7F0A009B;

    /**
     * btn_color_blue at 0x009F follows bounce at 0x009B, so the three numbers 0x009C to 0x009E are
     * unused.
     */
    public static final int btn_color_blue = 0x7F0A009F;

    public static final int btn_color_delete = 0x7F0A00A0;

    public static final int btn_color_green = 0x7F0A00A1;

    public static final int btn_color_pink = 0x7F0A00A2;

    public static final int btn_copy_to_clipboard = 0x7F0A00A3;

    public static final int btn_left = 0x7F0A00A4;

    /**
     * btn_right is 0x00A7, three above btn_left at 0x00A4, with 0x00A5 and 0x00A6 unused, so the
     * two cannot be paired by adding one.
     */
    public static final int btn_right = 0x7F0A00A7;

    public static final int buttonPanel = 0x7F0A00A8;

    public static final int callMeasure = 0x7F0A00AA;

    public static final int cancel = 0x7F0A00AB;

    public static final int cancel_button = 0x7F0A00AC;

    public static final int cancel_view = 0x7F0A00AD;

    public static final int carryVelocity = 0x7F0A00AE;

    public static final int center = 0x7F0A00AF;

    public static final int centerCrop = 0x7F0A00B0;

    public static final int centerInside = 0x7F0A00B1;

    public static final int center_horizontal = 0x7F0A00B2;

    public static final int center_vertical = 0x7F0A00B3;

    public static final int chain = 0x7F0A00B4;

    public static final int chain2 = 0x7F0A00B5;

    /**
     * checkbox at 0x00BB follows chain2 at 0x00B5, leaving the five numbers 0x00B6 to 0x00BA
     * unused.
     */
    public static final int checkbox = 0x7F0A00BB;

    public static final int checked = 0x7F0A00BC;

    public static final int chronometer = 0x7F0A00BD;

    public static final int circle_center = 0x7F0A00BE;

    public static final int clear_text = 0x7F0A00BF;

    public static final int clip_horizontal = 0x7F0A00C0;

    public static final int clip_vertical = 0x7F0A00C1;

    public static final int clockwise = 0x7F0A00C2;

    public static final int close = 0x7F0A00C3;

    public static final int closest = 0x7F0A00C4;

    public static final int collapseActionView = 0x7F0A00C5;

    public static final int collapse_view = 0x7F0A00C6;

    public static final int color_container = 0x7F0A00C7;

    public static final int complain_email_cell = 0x7F0A00C8;

    public static final int compress = 0x7F0A00C9;

    public static final int confirm = 0x7F0A00CA;

    public static final int confirm_button = 0x7F0A00CB;

    public static final int constraint = 0x7F0A00CC;

    public static final int container = 0x7F0A00CD;

    public static final int container_empty = 0x7F0A00CE;

    public static final int container_root = 0x7F0A00CF;

    public static final int content = 0x7F0A00D0;

    public static final int contentPanel = 0x7F0A00D1;

    public static final int content_container = 0x7F0A00D2;

    public static final int contiguous = 0x7F0A00D3;

    public static final int continuousVelocity = 0x7F0A00D4;

    public static final int coordinator = 0x7F0A00D5;

    public static final int copy = 0x7F0A00D6;

    public static final int copy_container = 0x7F0A00D7;

    public static final int copy_wechat_code = 0x7F0A00D8;

    public static final int cos = 0x7F0A00D9;

    public static final int count = 0x7F0A00DA;

    public static final int count_down = 0x7F0A00DB;

    public static final int count_down_bg = 0x7F0A00DC;

    /**
     * counterclockwise at 0x00DE skips 0x00DD after count_down_bg at 0x00DC.
     */
    public static final int counterclockwise = 0x7F0A00DE;

    public static final int cradle = 0x7F0A00DF;

    public static final int credential_entry = 0x7F0A00E0;

    public static final int currentState = 0x7F0A00E1;

    public static final int custom = 0x7F0A00E2;

    public static final int customPanel = 0x7F0A00E3;

    public static final int custom_service_entry = 0x7F0A00E4;

    public static final int cut = 0x7F0A00E5;

    public static final int date_picker_actions = 0x7F0A00E6;

    public static final int day_picker = 0x7F0A00E7;

    public static final int decelerate = 0x7F0A00E8;

    public static final int decelerateAndComplete = 0x7F0A00E9;

    public static final int decor_content_parent = 0x7F0A00EA;

    public static final int default_activity_button = 0x7F0A00EB;

    public static final int default_mode = 0x7F0A00EC;

    public static final int delete_view = 0x7F0A00ED;

    public static final int deltaRelative = 0x7F0A00EE;

    /**
     * design_bottom_sheet at 0x00F2 follows deltaRelative at 0x00EE, leaving 0x00EF to 0x00F1
     * unused; the five design_ fields then run unbroken from 0x00F2 to 0x00F6.
     */
    public static final int design_bottom_sheet = 0x7F0A00F2;

    public static final int design_menu_item_action_area = 0x7F0A00F3;

    public static final int design_menu_item_action_area_stub = 0x7F0A00F4;

    public static final int design_menu_item_text = 0x7F0A00F5;

    public static final int design_navigation_view = 0x7F0A00F6;

    public static final int destroy_account_entry = 0x7F0A00F7;

    public static final int dialog_button = 0x7F0A00F8;

    public static final int dialog_content = 0x7F0A00F9;

    public static final int dialog_mask = 0x7F0A00FA;

    public static final int dialog_message = 0x7F0A00FB;

    public static final int dialog_negative_btn = 0x7F0A00FC;

    public static final int dialog_not_alert_again = 0x7F0A00FD;

    public static final int dialog_positive_btn = 0x7F0A00FE;

    public static final int dialog_title = 0x7F0A00FF;

    /**
     * disableHome at 0x0102 leaves 0x0100 and 0x0101 unused after dialog_title at 0x00FF.
     */
    public static final int disableHome = 0x7F0A0102;

    /**
     * disabled at 0x0106 leaves 0x0103 to 0x0105 unused, and disjoint at 0x010B then leaves 0x0107
     * to 0x010A, so the holes widen here from two to three to four numbers.
     */
    public static final int disabled = 0x7F0A0106;

    public static final int disjoint = 0x7F0A010B;

    public static final int divider_label = 0x7F0A010C;

    public static final int divider_section = 0x7F0A010D;

    public static final int domain = 0x7F0A010E;

    public static final int dot1 = 0x7F0A010F;

    public static final int dot2 = 0x7F0A0110;

    /**
     * dragAnticlockwise at 0x0113 leaves 0x0111 and 0x0112 unused after dot2 at 0x0110; the eight
     * drag fields then run unbroken to dragUp at 0x011A.
     */
    public static final int dragAnticlockwise = 0x7F0A0113;

    public static final int dragClockwise = 0x7F0A0114;

    public static final int dragDown = 0x7F0A0115;

    public static final int dragEnd = 0x7F0A0116;

    public static final int dragLeft = 0x7F0A0117;

    public static final int dragRight = 0x7F0A0118;

    public static final int dragStart = 0x7F0A0119;

    public static final int dragUp = 0x7F0A011A;

    public static final int dropdown_menu = 0x7F0A011B;

    public static final int easeIn = 0x7F0A011C;

    public static final int easeInOut = 0x7F0A011D;

    public static final int easeOut = 0x7F0A011E;

    public static final int east = 0x7F0A011F;

    public static final int edge = 0x7F0A0120;

    public static final int edit_bg_view = 0x7F0A0121;

    public static final int edit_delete_bar = 0x7F0A0122;

    public static final int edit_delete_btn = 0x7F0A0123;

    public static final int edit_delete_select = 0x7F0A0124;

    public static final int edit_query = 0x7F0A0125;

    public static final int edit_view = 0x7F0A0126;

    public static final int elastic = 0x7F0A0127;

    public static final int embed = 0x7F0A0128;

    /**
     * empty_view at 0x012A and enabled at 0x012C each skip one number, 0x0129 and 0x012B.
     */
    public static final int empty_view = 0x7F0A012A;

    public static final int enabled = 0x7F0A012C;

    public static final int end = 0x7F0A012D;

    public static final int endToStart = 0x7F0A012E;

    public static final int enterAlways = 0x7F0A012F;

    public static final int enterAlwaysCollapsed = 0x7F0A0130;

    public static final int entry_left = 0x7F0A0131;

    public static final int entry_right_bottom = 0x7F0A0132;

    public static final int entry_right_top = 0x7F0A0133;

    public static final int exitUntilCollapsed = 0x7F0A0134;

    public static final int expand = 0x7F0A0135;

    public static final int expand_activities_button = 0x7F0A0136;

    public static final int expandable_cardview_title_custom = 0x7F0A0137;

    public static final int expanded_menu = 0x7F0A0138;

    public static final int fade = 0x7F0A0139;

    public static final int fail_view = 0x7F0A013A;

    /**
     * fill at 0x013D follows fail_view at 0x013A, so 0x013B and 0x013C are unused.
     */
    public static final int fill = 0x7F0A013D;

    public static final int fill_horizontal = 0x7F0A013E;

    public static final int fill_vertical = 0x7F0A013F;

    public static final int filled = 0x7F0A0140;

    public static final int finish = 0x7F0A0141;

    public static final int first_day_of_month = 0x7F0A0142;

    public static final int fitCenter = 0x7F0A0143;

    public static final int fitEnd = 0x7F0A0144;

    public static final int fitStart = 0x7F0A0145;

    public static final int fitXY = 0x7F0A0147;

    public static final int fixed = 0x7F0A0148;

    public static final int flip = 0x7F0A0149;

    public static final int floating = 0x7F0A014A;

    public static final int forever = 0x7F0A014B;

    public static final int fragment_container_view_tag = 0x7F0A014C;

    public static final int frameContent = 0x7F0A014D;

    public static final int frost = 0x7F0A014E;

    public static final int full_screen_view = 0x7F0A014F;

    public static final int fullscreen_header = 0x7F0A0150;

    public static final int ghost_view = 0x7F0A0152;

    public static final int ghost_view_holder = 0x7F0A0153;

    public static final int gift_key_entry = 0x7F0A0154;

    public static final int glide_custom_view_target_tag = 0x7F0A0155;

    public static final int gone = 0x7F0A0156;

    /**
     * group_divider at 0x015A leaves 0x0157 to 0x0159 unused after gone at 0x0156, and hardware at
     * 0x015D leaves 0x015B and 0x015C unused after it.
     */
    public static final int group_divider = 0x7F0A015A;

    public static final int hardware = 0x7F0A015D;

    public static final int header_title = 0x7F0A015E;

    public static final int height = 0x7F0A015F;

    public static final int hint = 0x7F0A0161;

    public static final int home = 0x7F0A0162;

    public static final int homeAsUp = 0x7F0A0163;

    public static final int honorRequest = 0x7F0A0164;

    public static final int horizontal = 0x7F0A0165;

    public static final int horizontal_only = 0x7F0A0166;

    public static final int hour = 0x7F0A0167;

    public static final int hour_picker = 0x7F0A0168;

    public static final int icon = 0x7F0A0169;

    public static final int icon_group = 0x7F0A016A;

    public static final int ifRoom = 0x7F0A016B;

    public static final int ignore = 0x7F0A016C;

    public static final int ignoreRequest = 0x7F0A016D;

    public static final int image = 0x7F0A016E;

    public static final int image_empty = 0x7F0A016F;

    public static final int image_ubbselector_arrow_down = 0x7F0A0170;

    public static final int img_ubbselector_popup_arrow_above = 0x7F0A0171;

    public static final int immediateStop = 0x7F0A0172;

    public static final int included = 0x7F0A0173;

    public static final int indeterminate = 0x7F0A0174;

    public static final int index = 0x7F0A0175;

    public static final int indicator = 0x7F0A0176;

    public static final int info = 0x7F0A0177;

    public static final int inner = 0x7F0A0178;

    public static final int invisible = 0x7F0A0179;

    public static final int inward = 0x7F0A017A;

    /**
     * italic at 0x017C skips 0x017B, the number after inward at 0x017A.
     */
    public static final int italic = 0x7F0A017C;

    public static final int item_touch_helper_previous_elevation = 0x7F0A017D;

    public static final int jumpToEnd = 0x7F0A017E;

    public static final int jumpToStart = 0x7F0A017F;

    public static final int key_input = 0x7F0A0180;

    public static final int key_rule1 = 0x7F0A0181;

    public static final int key_rule2 = 0x7F0A0182;

    public static final int key_rule3 = 0x7F0A0183;

    public static final int know = 0x7F0A0184;

    public static final int labeled = 0x7F0A0185;

    public static final int last_select_day = 0x7F0A0186;

    public static final int last_select_day_ignore_current = 0x7F0A0187;

    public static final int layout = 0x7F0A0189;

    public static final int learn_more = 0x7F0A018A;

    public static final int left = 0x7F0A018B;

    public static final int leftToRight = 0x7F0A018C;

    public static final int legacy = 0x7F0A018E;

    public static final int line = 0x7F0A018F;

    public static final int line1 = 0x7F0A0190;

    public static final int line3 = 0x7F0A0191;

    public static final int linear = 0x7F0A0192;

    public static final int listMode = 0x7F0A0193;

    public static final int list_item = 0x7F0A0194;

    public static final int list_view = 0x7F0A0195;

    public static final int ll_week = 0x7F0A0196;

    public static final int loading = 0x7F0A0197;

    public static final int loadmore_message = 0x7F0A0198;

    public static final int loadmore_progress = 0x7F0A0199;

    public static final int locale = 0x7F0A019A;

    public static final int log_out_cell = 0x7F0A019B;

    public static final int login_icon = 0x7F0A019D;

    public static final int lottie_layer_name = 0x7F0A019F;

    public static final int ltr = 0x7F0A01A0;

    public static final int m3_side_sheet = 0x7F0A01A1;

    public static final int main = 0x7F0A01A2;

    public static final int main_banner = 0x7F0A01A3;

    public static final int main_container = 0x7F0A01A4;

    public static final int main_menu = 0x7F0A01A5;

    public static final int main_pull_refresh = 0x7F0A01A6;

    public static final int main_title = 0x7F0A01A7;

    public static final int main_topping_entry = 0x7F0A01A8;

    public static final int marquee = 0x7F0A01A9;

    public static final int mask = 0x7F0A01AA;

    public static final int masked = 0x7F0A01AB;

    public static final int match_constraint = 0x7F0A01AC;

    public static final int match_parent = 0x7F0A01AD;

    /**
     * From material_clock_display at 0x01AE to material_value_index at 0x01C1, 20 fields take
     * consecutive values, so within this run a field's value equals the first one's plus its
     * distance in declaration order; for example material_hour_tv is 0x01AE + 9 = 0x01B7.
     */
    public static final int material_clock_display = 0x7F0A01AE;

    public static final int material_clock_display_and_toggle = 0x7F0A01AF;

    public static final int material_clock_face = 0x7F0A01B0;

    public static final int material_clock_hand = 0x7F0A01B1;

    public static final int material_clock_level = 0x7F0A01B2;

    public static final int material_clock_period_am_button = 0x7F0A01B3;

    public static final int material_clock_period_pm_button = 0x7F0A01B4;

    public static final int material_clock_period_toggle = 0x7F0A01B5;

    public static final int material_hour_text_input = 0x7F0A01B6;

    public static final int material_hour_tv = 0x7F0A01B7;

    public static final int material_label = 0x7F0A01B8;

    public static final int material_minute_text_input = 0x7F0A01B9;

    public static final int material_minute_tv = 0x7F0A01BA;

    public static final int material_textinput_timepicker = 0x7F0A01BB;

    public static final int material_timepicker_cancel_button = 0x7F0A01BC;

    public static final int material_timepicker_container = 0x7F0A01BD;

    public static final int material_timepicker_mode_button = 0x7F0A01BE;

    public static final int material_timepicker_ok_button = 0x7F0A01BF;

    public static final int material_timepicker_view = 0x7F0A01C0;

    public static final int material_value_index = 0x7F0A01C1;

    public static final int matrix = 0x7F0A01C2;

    public static final int menu_image = 0x7F0A01C3;

    public static final int menu_name = 0x7F0A01C4;

    public static final int message = 0x7F0A01C5;

    public static final int message_view = 0x7F0A01C6;

    public static final int middle = 0x7F0A01C7;

    public static final int mini = 0x7F0A01C8;

    public static final int minute = 0x7F0A01C9;

    public static final int minute_picker = 0x7F0A01CA;

    public static final int mode_all = 0x7F0A01CB;

    public static final int mode_fix = 0x7F0A01CC;

    public static final int mode_only_current = 0x7F0A01CD;

    public static final int mon = 0x7F0A01CE;

    public static final int month_grid = 0x7F0A01CF;

    public static final int month_navigation_bar = 0x7F0A01D0;

    public static final int month_navigation_fragment_toggle = 0x7F0A01D1;

    public static final int month_navigation_next = 0x7F0A01D2;

    public static final int month_navigation_previous = 0x7F0A01D3;

    public static final int month_picker = 0x7F0A01D4;

    public static final int month_title = 0x7F0A01D5;

    public static final int motion_base = 0x7F0A01D6;

    /**
     * The 23 fields from mtrl_anchor_parent at 0x01D7 to mtrl_view_tag_bottom_padding at 0x01ED
     * are consecutive, as 0x01ED − 0x01D7 + 1 = 23.
     */
    public static final int mtrl_anchor_parent = 0x7F0A01D7;

    public static final int mtrl_calendar_day_selector_frame = 0x7F0A01D8;

    public static final int mtrl_calendar_days_of_week = 0x7F0A01D9;

    public static final int mtrl_calendar_frame = 0x7F0A01DA;

    public static final int mtrl_calendar_main_pane = 0x7F0A01DB;

    public static final int mtrl_calendar_months = 0x7F0A01DC;

    public static final int mtrl_calendar_selection_frame = 0x7F0A01DD;

    public static final int mtrl_calendar_text_input_frame = 0x7F0A01DE;

    public static final int mtrl_calendar_year_selector_frame = 0x7F0A01DF;

    public static final int mtrl_card_checked_layer_id = 0x7F0A01E0;

    public static final int mtrl_child_content_container = 0x7F0A01E1;

    public static final int mtrl_internal_children_alpha_tag = 0x7F0A01E2;

    public static final int mtrl_motion_snapshot_view = 0x7F0A01E3;

    public static final int mtrl_picker_fullscreen = 0x7F0A01E4;

    public static final int mtrl_picker_header = 0x7F0A01E5;

    public static final int mtrl_picker_header_selection_text = 0x7F0A01E6;

    public static final int mtrl_picker_header_title_and_selection = 0x7F0A01E7;

    public static final int mtrl_picker_header_toggle = 0x7F0A01E8;

    public static final int mtrl_picker_text_input_date = 0x7F0A01E9;

    public static final int mtrl_picker_text_input_range_end = 0x7F0A01EA;

    public static final int mtrl_picker_text_input_range_start = 0x7F0A01EB;

    public static final int mtrl_picker_title_text = 0x7F0A01EC;

    public static final int mtrl_view_tag_bottom_padding = 0x7F0A01ED;

    public static final int multi_mode = 0x7F0A01EE;

    public static final int multiply = 0x7F0A01EF;

    public static final int my_document = 0x7F0A01F0;

    public static final int my_document_icon = 0x7F0A01F1;

    public static final int my_favorite = 0x7F0A01F2;

    public static final int my_list = 0x7F0A01F3;

    public static final int name = 0x7F0A01F4;

    public static final int nav_ai_zhushou = 0x7F0A01F5;

    public static final int nav_ai_zhushou_container = 0x7F0A01F6;

    public static final int nav_ai_zhushou_icon = 0x7F0A01F7;

    public static final int nav_baodian_container = 0x7F0A01F8;

    public static final int nav_baodian_icon = 0x7F0A01F9;

    public static final int nav_baodian_text = 0x7F0A01FA;

    public static final int nav_bar = 0x7F0A01FB;

    public static final int nav_main_container = 0x7F0A01FC;

    public static final int nav_main_icon = 0x7F0A01FD;

    public static final int nav_main_text = 0x7F0A01FE;

    public static final int nav_my_container = 0x7F0A01FF;

    public static final int nav_my_icon = 0x7F0A0200;

    public static final int nav_my_text = 0x7F0A0201;

    public static final int nav_writing_container = 0x7F0A0202;

    public static final int navigation_bar_item_active_indicator_view = 0x7F0A0203;

    public static final int navigation_bar_item_icon_container = 0x7F0A0204;

    public static final int navigation_bar_item_icon_view = 0x7F0A0205;

    public static final int navigation_bar_item_labels_group = 0x7F0A0206;

    public static final int navigation_bar_item_large_label_view = 0x7F0A0207;

    public static final int navigation_bar_item_small_label_view = 0x7F0A0208;

    public static final int navigation_header_container = 0x7F0A0209;

    public static final int never = 0x7F0A020A;

    public static final int neverCompleteToEnd = 0x7F0A020B;

    public static final int neverCompleteToStart = 0x7F0A020C;

    public static final int nick_name = 0x7F0A020D;

    /**
     * noState at 0x020F skips 0x020E after nick_name at 0x020D.
     */
    public static final int noState = 0x7F0A020F;

    public static final int none = 0x7F0A0210;

    public static final int normal = 0x7F0A0211;

    public static final int north = 0x7F0A0212;

    public static final int notification_background = 0x7F0A0213;

    public static final int notification_main_column = 0x7F0A0214;

    public static final int notification_main_column_container = 0x7F0A0215;

    public static final int num_title = 0x7F0A0216;

    public static final int num_value = 0x7F0A0217;

    public static final int off = 0x7F0A0218;

    public static final int on = 0x7F0A0219;

    public static final int only_month_view = 0x7F0A021B;

    public static final int only_week_view = 0x7F0A021C;

    public static final int order_list_entry = 0x7F0A021D;

    /**
     * outer at 0x0224 follows order_list_entry at 0x021D, leaving the six numbers 0x021E to 0x0223
     * unused.
     */
    public static final int outer = 0x7F0A0224;

    public static final int outline = 0x7F0A0225;

    public static final int outward = 0x7F0A0226;

    public static final int overshoot = 0x7F0A0227;

    public static final int packed = 0x7F0A0228;

    public static final int page_container = 0x7F0A0229;

    public static final int paging_no_more_hint = 0x7F0A022A;

    public static final int paging_progress_bar = 0x7F0A022B;

    public static final int parallax = 0x7F0A022C;

    public static final int parent = 0x7F0A022D;

    public static final int parentPanel = 0x7F0A022E;

    public static final int parentRelative = 0x7F0A022F;

    public static final int parent_matrix = 0x7F0A0230;

    public static final int password_toggle = 0x7F0A0231;

    public static final int path = 0x7F0A0232;

    public static final int pathRelative = 0x7F0A0233;

    /**
     * pc_tip at 0x023C follows pathRelative at 0x0233, leaving the eight numbers 0x0234 to 0x023B
     * unused.
     */
    public static final int pc_tip = 0x7F0A023C;

    public static final int pc_tip_desc = 0x7F0A023D;

    /**
     * Declaration order and numeric order part here: permission_entry is 0x0241 yet comes before
     * percent at 0x023F. The values still follow name order, since "perc" sorts before "perm", so
     * only code that depends on the order of the lines, not of the names or numbers, would see the
     * difference.
     */
    public static final int permission_entry = 0x7F0A0241;

    public static final int percent = 0x7F0A023F;

    /**
     * permission_reason at 0x0244 leaves 0x0242 and 0x0243 unused, and 0x0240 between percent and
     * permission_entry is unused as well.
     */
    public static final int permission_reason = 0x7F0A0244;

    public static final int permission_reason_root = 0x7F0A0245;

    public static final int permission_title = 0x7F0A0246;

    public static final int pin = 0x7F0A0248;

    /**
     * position at 0x024F follows pin at 0x0248, so the six numbers 0x0249 to 0x024E are unused.
     */
    public static final int position = 0x7F0A024F;

    public static final int postLayout = 0x7F0A0250;

    public static final int pressed = 0x7F0A0251;

    public static final int preview = 0x7F0A0252;

    public static final int privacy_entry = 0x7F0A0255;

    public static final int privacy_note_entry = 0x7F0A0257;

    /**
     * profileArrow at 0x025C leaves 0x0258 to 0x025B unused after privacy_note_entry at 0x0257.
     * The camel-case profile names (0x025C to 0x0261) precede the profile_ names because
     * upper-case letters have lower character codes than '_'.
     */
    public static final int profileArrow = 0x7F0A025C;

    public static final int profileDesc = 0x7F0A025D;

    public static final int profileDivider = 0x7F0A025E;

    public static final int profileIcon = 0x7F0A025F;

    public static final int profileName = 0x7F0A0260;

    public static final int profileRemind = 0x7F0A0261;

    public static final int profile_content_icon = 0x7F0A0262;

    public static final int profile_divider = 0x7F0A0263;

    public static final int profile_name = 0x7F0A0264;

    public static final int profile_switch = 0x7F0A0265;

    public static final int progress_bar = 0x7F0A0266;

    public static final int progress_circular = 0x7F0A0267;

    public static final int progress_horizontal = 0x7F0A0268;

    /**
     * The five ptr_classic_header_rotate_view fields take 0x0269 to 0x026D in order, and
     * pull_refresh_container at 0x026F then skips 0x026E.
     */
    public static final int ptr_classic_header_rotate_view = 0x7F0A0269;

    public static final int ptr_classic_header_rotate_view_header_last_update = 0x7F0A026A;

    public static final int ptr_classic_header_rotate_view_header_text = 0x7F0A026B;

    public static final int ptr_classic_header_rotate_view_header_title = 0x7F0A026C;

    public static final int ptr_classic_header_rotate_view_progressbar = 0x7F0A026D;

    public static final int pull_refresh_container = 0x7F0A026F;

    public static final int qr_code = 0x7F0A0270;

    public static final int quota_data = 0x7F0A0271;

    public static final int quota_decorate = 0x7F0A0272;

    /**
     * quota_icon at 0x0277 follows quota_decorate at 0x0272, leaving 0x0273 to 0x0276 unused.
     */
    public static final int quota_icon = 0x7F0A0277;

    public static final int quota_name = 0x7F0A0278;

    public static final int quota_unit = 0x7F0A0279;

    /**
     * radio at 0x027B skips 0x027A after quota_unit at 0x0279, and rectangles at 0x027E then skips
     * 0x027D.
     */
    public static final int radio = 0x7F0A027B;

    public static final int range_mode = 0x7F0A027C;

    public static final int rectangles = 0x7F0A027E;

    public static final int recycler_view_invalid_item_decoration_listener = 0x7F0A027F;

    public static final int restart = 0x7F0A0280;

    public static final int reverse = 0x7F0A0281;

    public static final int reverseSawtooth = 0x7F0A0282;

    public static final int revoke_privacy_entry = 0x7F0A0283;

    public static final int right = 0x7F0A0284;

    public static final int rightToLeft = 0x7F0A0285;

    public static final int right_arrow = 0x7F0A0286;

    public static final int right_icon = 0x7F0A0287;

    /**
     * right_side at 0x0289 skips 0x0288, the number after right_icon at 0x0287.
     */
    public static final int right_side = 0x7F0A0289;

    public static final int right_text = 0x7F0A028A;

    public static final int ripple = 0x7F0A028B;

    public static final int rl_layout = 0x7F0A028C;

    public static final int root_container = 0x7F0A028D;

    public static final int root_view = 0x7F0A028E;

    public static final int rounded = 0x7F0A028F;

    public static final int row_index_key = 0x7F0A0290;

    public static final int rtl = 0x7F0A0291;

    public static final int rule_bg = 0x7F0A0292;

    public static final int rule_title = 0x7F0A0294;

    /**
     * sat at 0x0296 skips 0x0295 after rule_title at 0x0294 and opens a run of 80 consecutive
     * values that lasts through single_mode at 0x02E5, as 0x02E5 − 0x0296 + 1 = 0x50.
     */
    public static final int sat = 0x7F0A0296;

    public static final int save_image = 0x7F0A0297;

    public static final int save_non_transition_alpha = 0x7F0A0298;

    public static final int save_overlay_view = 0x7F0A0299;

    public static final int sawtooth = 0x7F0A029A;

    public static final int scale = 0x7F0A029B;

    public static final int screen = 0x7F0A029C;

    public static final int scroll = 0x7F0A029D;

    public static final int scrollIndicatorDown = 0x7F0A029E;

    public static final int scrollIndicatorUp = 0x7F0A029F;

    public static final int scrollView = 0x7F0A02A0;

    public static final int scrollable = 0x7F0A02A1;

    public static final int sdk_privacy_entry = 0x7F0A02A2;

    /**
     * search_badge at 0x02A3 through search_voice_btn at 0x02BC gives 26 consecutive search fields
     * inside that longer run, ordered by name with search_bar before search_button because '_'
     * sorts before 'u'.
     */
    public static final int search_badge = 0x7F0A02A3;

    public static final int search_bar = 0x7F0A02A4;

    public static final int search_bar_start_switcher = 0x7F0A02A5;

    public static final int search_bar_text_view = 0x7F0A02A6;

    public static final int search_button = 0x7F0A02A7;

    public static final int search_close_btn = 0x7F0A02A8;

    public static final int search_edit_frame = 0x7F0A02A9;

    public static final int search_go_btn = 0x7F0A02AA;

    public static final int search_icon = 0x7F0A02AB;

    public static final int search_mag_icon = 0x7F0A02AC;

    public static final int search_plate = 0x7F0A02AD;

    public static final int search_src_text = 0x7F0A02AE;

    public static final int search_view_background = 0x7F0A02AF;

    public static final int search_view_clear_button = 0x7F0A02B0;

    public static final int search_view_content_container = 0x7F0A02B1;

    public static final int search_view_divider = 0x7F0A02B2;

    public static final int search_view_dummy_toolbar = 0x7F0A02B3;

    public static final int search_view_edit_text = 0x7F0A02B4;

    public static final int search_view_header_container = 0x7F0A02B5;

    public static final int search_view_root = 0x7F0A02B6;

    public static final int search_view_scrim = 0x7F0A02B7;

    public static final int search_view_search_prefix = 0x7F0A02B8;

    public static final int search_view_status_bar_spacer = 0x7F0A02B9;

    public static final int search_view_toolbar = 0x7F0A02BA;

    public static final int search_view_toolbar_container = 0x7F0A02BB;

    public static final int search_voice_btn = 0x7F0A02BC;

    public static final int second = 0x7F0A02BD;

    public static final int selectLayout = 0x7F0A02BE;

    public static final int select_dialog_listview = 0x7F0A02BF;

    public static final int selected = 0x7F0A02C0;

    public static final int selection_type = 0x7F0A02C1;

    public static final int sensors_analytics_debug_mode_cancel = 0x7F0A02C2;

    public static final int sensors_analytics_debug_mode_message = 0x7F0A02C3;

    public static final int sensors_analytics_debug_mode_only = 0x7F0A02C4;

    public static final int sensors_analytics_debug_mode_title = 0x7F0A02C5;

    public static final int sensors_analytics_debug_mode_track = 0x7F0A02C6;

    public static final int sensors_analytics_loading = 0x7F0A02C7;

    public static final int sensors_analytics_pairing_code = 0x7F0A02C8;

    public static final int sensors_analytics_rotate_layout = 0x7F0A02C9;

    public static final int sensors_analytics_tag_view_activity = 0x7F0A02CA;

    public static final int sensors_analytics_tag_view_exposure_key = 0x7F0A02CB;

    public static final int sensors_analytics_tag_view_fragment_name = 0x7F0A02CC;

    public static final int sensors_analytics_tag_view_fragment_name2 = 0x7F0A02CD;

    public static final int sensors_analytics_tag_view_id = 0x7F0A02CE;

    public static final int sensors_analytics_tag_view_ignored = 0x7F0A02CF;

    public static final int sensors_analytics_tag_view_keyboard = 0x7F0A02D0;

    public static final int sensors_analytics_tag_view_onclick_timestamp = 0x7F0A02D1;

    public static final int sensors_analytics_tag_view_properties = 0x7F0A02D2;

    public static final int sensors_analytics_tag_view_rn_key = 0x7F0A02D3;

    public static final int sensors_analytics_tag_view_value = 0x7F0A02D4;

    public static final int sensors_analytics_tag_view_webview = 0x7F0A02D5;

    public static final int sensors_analytics_tag_view_webview_visual = 0x7F0A02D6;

    public static final int sensors_analytics_verification_code_title = 0x7F0A02D7;

    public static final int sensorsdata_analytics_loading_image1 = 0x7F0A02D8;

    public static final int sensorsdata_analytics_loading_image2 = 0x7F0A02D9;

    public static final int sensorsdata_analytics_loading_image3 = 0x7F0A02DA;

    public static final int sensorsdata_analytics_loading_image4 = 0x7F0A02DB;

    public static final int setting_entry = 0x7F0A02DC;

    public static final int sharedValueSet = 0x7F0A02DD;

    public static final int sharedValueUnset = 0x7F0A02DE;

    public static final int shortcut = 0x7F0A02DF;

    public static final int showCustom = 0x7F0A02E0;

    public static final int showHome = 0x7F0A02E1;

    public static final int showTitle = 0x7F0A02E2;

    public static final int shrink = 0x7F0A02E3;

    public static final int sin = 0x7F0A02E4;

    public static final int single_mode = 0x7F0A02E5;

    /**
     * skipped at 0x02E7 ends the run of 80 that began at sat, leaving 0x02E6 unused.
     */
    public static final int skipped = 0x7F0A02E7;

    public static final int slide = 0x7F0A02E8;

    /**
     * snackbar_action at 0x02EA skips 0x02E9 after slide at 0x02E8, and software at 0x02EE later
     * skips 0x02ED after snap at 0x02EC.
     */
    public static final int snackbar_action = 0x7F0A02EA;

    public static final int snackbar_text = 0x7F0A02EB;

    public static final int snap = 0x7F0A02EC;

    public static final int software = 0x7F0A02EE;

    public static final int solid = 0x7F0A02EF;

    public static final int south = 0x7F0A02F0;

    public static final int spacer = 0x7F0A02F1;

    public static final int special_effects_controller_view_tag = 0x7F0A02F2;

    public static final int spline = 0x7F0A02F3;

    public static final int split_action_bar = 0x7F0A02F4;

    public static final int spread = 0x7F0A02F5;

    public static final int spread_inside = 0x7F0A02F6;

    public static final int spring = 0x7F0A02F7;

    public static final int square = 0x7F0A02F8;

    public static final int src_atop = 0x7F0A02F9;

    public static final int src_in = 0x7F0A02FA;

    public static final int src_over = 0x7F0A02FB;

    public static final int standard = 0x7F0A02FC;

    public static final int start = 0x7F0A02FD;

    public static final int startHorizontal = 0x7F0A02FE;

    public static final int startToEnd = 0x7F0A02FF;

    public static final int startVertical = 0x7F0A0300;

    public static final int staticLayout = 0x7F0A0301;

    public static final int staticPostLayout = 0x7F0A0302;

    public static final int statusbarutil_fake_status_bar_view = 0x7F0A0303;

    public static final int statusbarutil_translucent_view = 0x7F0A0304;

    public static final int stop = 0x7F0A0305;

    public static final int stretch = 0x7F0A0306;

    public static final int submenuarrow = 0x7F0A0308;

    public static final int submit_area = 0x7F0A0309;

    public static final int sun = 0x7F0A030A;

    /**
     * tabMode at 0x030F follows sun at 0x030A, leaving 0x030B to 0x030E unused; the thirteen tag_
     * fields then take 0x0310 to 0x031C without a hole.
     */
    public static final int tabMode = 0x7F0A030F;

    public static final int tag_accessibility_actions = 0x7F0A0310;

    public static final int tag_accessibility_clickable_spans = 0x7F0A0311;

    public static final int tag_accessibility_heading = 0x7F0A0312;

    public static final int tag_accessibility_pane_title = 0x7F0A0313;

    public static final int tag_on_apply_window_listener = 0x7F0A0314;

    public static final int tag_on_receive_content_listener = 0x7F0A0315;

    public static final int tag_on_receive_content_mime_types = 0x7F0A0316;

    public static final int tag_screen_reader_focusable = 0x7F0A0317;

    public static final int tag_state_description = 0x7F0A0318;

    public static final int tag_transition_group = 0x7F0A0319;

    public static final int tag_unhandled_key_event_manager = 0x7F0A031A;

    public static final int tag_unhandled_key_listeners = 0x7F0A031B;

    public static final int tag_window_insets_animation_callback = 0x7F0A031C;

    public static final int text = 0x7F0A031D;

    public static final int text2 = 0x7F0A031E;

    /**
     * textSpacerNoButtons at 0x0320 skips 0x031F after text2 at 0x031E, and it comes before
     * text_desc because 'S' sorts before '_'.
     */
    public static final int textSpacerNoButtons = 0x7F0A0320;

    public static final int textSpacerNoTitle = 0x7F0A0321;

    /**
     * text_desc at 0x0324 leaves 0x0322 and 0x0323 unused after textSpacerNoTitle at 0x0321.
     */
    public static final int text_desc = 0x7F0A0324;

    public static final int text_empty_tip = 0x7F0A0325;

    public static final int text_empty_tip_only = 0x7F0A0326;

    public static final int text_input = 0x7F0A0327;

    public static final int text_input_end_icon = 0x7F0A0328;

    public static final int text_input_error_icon = 0x7F0A0329;

    public static final int text_input_start_icon = 0x7F0A032A;

    public static final int text_label = 0x7F0A032B;

    /**
     * textinput_counter at 0x032E leaves 0x032C and 0x032D unused after text_label at 0x032B; the
     * text_ names precede textinput_ because '_' (95) sorts before 'i' (105).
     */
    public static final int textinput_counter = 0x7F0A032E;

    public static final int textinput_error = 0x7F0A032F;

    public static final int textinput_helper_text = 0x7F0A0330;

    public static final int textinput_placeholder = 0x7F0A0331;

    public static final int textinput_prefix_text = 0x7F0A0332;

    public static final int textinput_suffix_text = 0x7F0A0333;

    public static final int time = 0x7F0A0334;

    /**
     * tip at 0x0336 skips 0x0335, the number after time at 0x0334.
     */
    public static final int tip = 0x7F0A0336;

    public static final int title = 0x7F0A0337;

    public static final int titleDividerNoCustom = 0x7F0A0338;

    public static final int title_bar = 0x7F0A0339;

    public static final int title_bar_back_btn = 0x7F0A033A;

    public static final int title_bar_back_img = 0x7F0A033B;

    public static final int title_bar_divider = 0x7F0A033C;

    public static final int title_bar_left_text = 0x7F0A033D;

    public static final int title_bar_right_img = 0x7F0A033E;

    public static final int title_bar_right_text = 0x7F0A033F;

    public static final int title_bar_root = 0x7F0A0340;

    public static final int title_bar_sub_title = 0x7F0A0341;

    public static final int title_bar_tab_layout = 0x7F0A0342;

    public static final int title_bar_title = 0x7F0A0343;

    public static final int title_container = 0x7F0A0344;

    public static final int title_template = 0x7F0A0345;

    public static final int title_view = 0x7F0A0346;

    /**
     * top at 0x0348 skips 0x0347 after title_view at 0x0346.
     */
    public static final int top = 0x7F0A0348;

    public static final int topPanel = 0x7F0A0349;

    public static final int top_advert = 0x7F0A034A;

    /**
     * touch_outside at 0x034E leaves 0x034B to 0x034D unused after top_advert at 0x034A, and
     * transition_current_scene at 0x0351 then leaves 0x034F and 0x0350 unused.
     */
    public static final int touch_outside = 0x7F0A034E;

    public static final int transition_current_scene = 0x7F0A0351;

    public static final int transition_layout_save = 0x7F0A0352;

    public static final int transition_position = 0x7F0A0353;

    public static final int transition_scene_layoutid_cache = 0x7F0A0354;

    public static final int transition_transform = 0x7F0A0355;

    public static final int triangle = 0x7F0A0356;

    public static final int tv_dialog_msg = 0x7F0A0357;

    public static final int unchecked = 0x7F0A0358;

    public static final int uniform = 0x7F0A0359;

    public static final int unlabeled = 0x7F0A035A;

    public static final int up = 0x7F0A035B;

    public static final int upgrade_app_version = 0x7F0A035C;

    public static final int upgrade_bottom = 0x7F0A035D;

    public static final int upgrade_btn = 0x7F0A035E;

    public static final int upgrade_desc = 0x7F0A035F;

    public static final int upgrade_top = 0x7F0A0360;

    public static final int url = 0x7F0A0361;

    public static final int url_bg = 0x7F0A0362;

    public static final int url_title = 0x7F0A0363;

    public static final int useLogo = 0x7F0A0364;

    public static final int user_entry = 0x7F0A0365;

    public static final int user_id = 0x7F0A0366;

    public static final int utvBottomIconView = 0x7F0A0367;

    public static final int utvLeftIconView = 0x7F0A0368;

    public static final int utvRightIconView = 0x7F0A0369;

    public static final int utvTopIconView = 0x7F0A036A;

    public static final int valid_time = 0x7F0A036B;

    /**
     * version_cell at 0x036E leaves 0x036C and 0x036D unused after valid_time at 0x036B, then
     * opens a run of 57 consecutive values through vip_quota_list at 0x03A6.
     */
    public static final int version_cell = 0x7F0A036E;

    public static final int vertical = 0x7F0A036F;

    public static final int vertical_only = 0x7F0A0370;

    public static final int viewAiDes = 0x7F0A0371;

    public static final int viewAiLabel = 0x7F0A0372;

    public static final int viewAiLogo = 0x7F0A0373;

    public static final int viewAiWritingContent = 0x7F0A0374;

    public static final int viewAll = 0x7F0A0375;

    public static final int viewArrow = 0x7F0A0376;

    public static final int viewArticleContainer = 0x7F0A0377;

    public static final int viewArticleTab = 0x7F0A0378;

    public static final int viewBannerImg = 0x7F0A0379;

    public static final int viewBottomLabel = 0x7F0A037A;

    public static final int viewCancel = 0x7F0A037B;

    public static final int viewContent = 0x7F0A037C;

    public static final int viewContentContainer = 0x7F0A037D;

    public static final int viewCopy = 0x7F0A037E;

    public static final int viewCopyBg = 0x7F0A037F;

    public static final int viewDes = 0x7F0A0380;

    public static final int viewDivider = 0x7F0A0381;

    public static final int viewDivider1 = 0x7F0A0382;

    public static final int viewDivider2 = 0x7F0A0383;

    public static final int viewDosGroup = 0x7F0A0384;

    public static final int viewDots = 0x7F0A0385;

    public static final int viewDotsBg = 0x7F0A0386;

    public static final int viewFloatBannerClose = 0x7F0A0387;

    public static final int viewImg = 0x7F0A0388;

    public static final int viewIndexImg = 0x7F0A0389;

    public static final int viewIndicator = 0x7F0A038A;

    public static final int viewInspirationArticleModular = 0x7F0A038B;

    public static final int viewLabelDes = 0x7F0A038C;

    public static final int viewMainBottom = 0x7F0A038D;

    public static final int viewMaterialArticleModular = 0x7F0A038E;

    public static final int viewMenuModular = 0x7F0A038F;

    public static final int viewOuterContainer = 0x7F0A0390;

    public static final int viewSave = 0x7F0A0391;

    public static final int viewScrollRoot = 0x7F0A0392;

    public static final int viewShareWx = 0x7F0A0393;

    public static final int viewTabContent = 0x7F0A0394;

    public static final int viewTemplateModular = 0x7F0A0395;

    public static final int viewTop = 0x7F0A0396;

    public static final int viewWriting = 0x7F0A0397;

    public static final int viewWritingContainer = 0x7F0A0398;

    public static final int viewWritingModular = 0x7F0A0399;

    public static final int viewWritingTab = 0x7F0A039A;

    /**
     * view_offset_helper at 0x039B comes right after viewWritingTab at 0x039A because every
     * camel-case view name sorts before the view_ names, upper-case letters having lower codes
     * than '_'.
     */
    public static final int view_offset_helper = 0x7F0A039B;

    public static final int view_pager = 0x7F0A039C;

    public static final int view_progress = 0x7F0A039D;

    public static final int view_tip = 0x7F0A039E;

    public static final int view_transition = 0x7F0A039F;

    public static final int view_tree_lifecycle_owner = 0x7F0A03A0;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7F0A03A1;

    public static final int view_tree_saved_state_registry_owner = 0x7F0A03A2;

    public static final int view_tree_view_model_store_owner = 0x7F0A03A3;

    public static final int vip_entry = 0x7F0A03A4;

    public static final int vip_icon = 0x7F0A03A5;

    public static final int vip_quota_list = 0x7F0A03A6;

    /**
     * vip_subtitle at 0x03A8 skips 0x03A7, ending the run of 57 that began at version_cell.
     */
    public static final int vip_subtitle = 0x7F0A03A8;

    public static final int visible = 0x7F0A03A9;

    public static final int visible_removing_fragment_view_tag = 0x7F0A03AA;

    public static final int vp_month = 0x7F0A03AB;

    public static final int vp_week = 0x7F0A03AC;

    public static final int web_view = 0x7F0A03AD;

    public static final int web_view_container = 0x7F0A03AE;

    /**
     * west at 0x03B0 skips 0x03AF after web_view_container at 0x03AE; the remaining fields through
     * year_picker take consecutive values.
     */
    public static final int west = 0x7F0A03B0;

    public static final int width = 0x7F0A03B1;

    public static final int withText = 0x7F0A03B2;

    public static final int with_icon = 0x7F0A03B3;

    public static final int withinBounds = 0x7F0A03B4;

    public static final int wrap = 0x7F0A03B5;

    public static final int wrap_content = 0x7F0A03B6;

    public static final int wrap_content_constrained = 0x7F0A03B7;

    public static final int wrapper = 0x7F0A03B8;

    public static final int x_left = 0x7F0A03B9;

    public static final int x_right = 0x7F0A03BA;

    /**
     * year_picker holds the highest value, 0x7F0A03BB or 2131362747 in decimal, so the low halves
     * span 0x000 to 0x3BB, which is 956 numbers for 806 fields and leaves 150 unused. Because
     * callers receive copies of these constants at compile time, changing any value here takes
     * effect in another class only once that class is recompiled.
     */
    public static final int year_picker = 0x7F0A03BB;
}
