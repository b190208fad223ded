/*
 * Holds fixed int constants that code refers to by name; since they are literal values, they only
 * stay valid while they match the identifiers they are looked up against.
 */
package unnamed;

public final class HmsPushIds {

    public static final int hms_spoof_hints = 2131755128;

    public static final int hms_is_spoof = 2131755124;

    public static final int hms_confirm = 2131755123;

    public static final int hms_bindfaildlg_title = 2131755122;

    public static final int hms_bindfaildlg_message = 2131755121;

    public static final int hms_apk_not_installed_hints = 2131755120;

    public static final int push_cat_head = 2131755274;

    public static final int push_cat_body = 2131755273;
}
