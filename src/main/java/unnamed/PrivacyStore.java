package unnamed;

/**
 * 用户是否已同意隐私政策（持久保存）。
 */
public class PrivacyStore {
    private static final String PREFS = "preference.privacy";

    public static boolean isAgreed() {
        return SharedPrefs.get(PREFS, "agreed", false);
    }

    public static void setAgreed(boolean agreed) {
        SharedPrefs.put(PREFS, "agreed", agreed);
    }
}
