package unnamed;

import android.content.Context;

import io.reactivex.schedulers.Schedulers;

/**
 * 推送 token 管理：各平台（2 小米、3 华为、5 vivo、8 荣耀）的新 token 保存在本地并上报服务器；
 * 上报成功前的 token 在 retryRegister 时（如应用启动、某平台拿到空 token）再次上报。
 */
public class PushChannelManager {
    private static final String PREF = "push_tokens";
    private static final int[] PLATS = {2, 3, 5, 8};
    private static final PushChannelManager instance = new PushChannelManager();

    public static PushChannelManager getInstance() {
        return instance;
    }

    public void onNewToken(Context context, int plat, String token) {
        SharedPrefs.put(PREF, "token." + plat, token);
        SharedPrefs.put(PREF, "reported." + plat, false);
        report(plat, token);
    }

    /** Reports again the tokens the server has not taken yet. */
    public void retryRegister(Context context) {
        for (int plat : PLATS) {
            String token = SharedPrefs.get(PREF, "token." + plat, "");
            if (!token.isEmpty() && !SharedPrefs.get(PREF, "reported." + plat, false)) {
                report(plat, token);
            }
        }
    }

    private void report(int plat, String token) {
        PushApi.get().reportToken(PushContext.getInstance().getId(), plat, token)
                .subscribeOn(Schedulers.io())
                .subscribe(rsp -> SharedPrefs.put(PREF, "reported." + plat, rsp.isSuccess()),
                        e -> PushLog.logTokenFailed(plat, -1L, e.getMessage()));
    }
}
