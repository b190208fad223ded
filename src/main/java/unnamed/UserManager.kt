package unnamed

import android.content.Context
import com.fenronia.android.gongwen.common.user.GongwenUser
import com.squareup.moshi.Moshi
import com.vallenix.android.common.FbRuntime

/**
 * 当前账号：保存的用户信息与登录状态（持久保存）；登录时发出本地广播 action.account.login。
 */
object UserManager {
    private const val PREFS = "preference.user"

    private val adapter = Moshi.Builder().build().adapter(GongwenUser::class.java)

    @JvmStatic
    fun getInstance(): UserManager = this

    @JvmStatic
    fun getUserId(): Int = getUser()?.id?.toInt() ?: 0

    @JvmStatic
    fun getUser(): GongwenUser? =
        SharedPrefs.get(PREFS, "user", "").takeIf { it.isNotEmpty() }?.let { adapter.fromJson(it) }

    @JvmStatic
    fun hasSavedUser(): Boolean = getUser() != null

    @JvmStatic
    fun isLoggedIn(): Boolean = SharedPrefs.get(PREFS, "logged.in", false) && hasSavedUser()

    @JvmStatic
    fun isNotLogin(): Boolean = !isLoggedIn()

    /** Runs the action when logged in; otherwise opens the login page first. */
    @JvmStatic
    @JvmOverloads
    fun login(context: Context, action: (() -> Unit)? = null) {
        if (isLoggedIn()) {
            action?.invoke()
        } else {
            Router.getInstance().open(context, "/login/router")
        }
    }

    @JvmStatic
    @JvmOverloads
    fun updateUser(user: GongwenUser, login: Boolean = false) {
        SharedPrefs.put(PREFS, "user", adapter.toJson(user))
        if (login) {
            SharedPrefs.put(PREFS, "logged.in", true)
            FbRuntime.getInstance().sendBroadcastAction("action.account.login")
        }
    }

    @JvmStatic
    fun logout() {
        SharedPrefs.put(PREFS, "logged.in", false)
    }

    @JvmStatic
    fun clear() {
        SharedPrefs.of(PREFS).edit().clear().apply()
    }
}
