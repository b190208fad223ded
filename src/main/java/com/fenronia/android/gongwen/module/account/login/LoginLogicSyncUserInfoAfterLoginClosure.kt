/*
 * A do-nothing callback matching the loginSuccessConsumer type of syncUserInfoAfterLogin.
 */
package com.fenronia.android.gongwen.module.account.login

private object LoginLogicSyncUserInfoAfterLoginClosure : () -> Unit {
    override fun invoke() = Unit
}
