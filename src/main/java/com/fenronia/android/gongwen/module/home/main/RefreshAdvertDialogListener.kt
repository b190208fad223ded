/*
 * Handles clicks in the home pop-up advert dialog: it opens the clicked content's jump URL from
 * the fragment's context, so the fragment must still be attached, then dismisses the dialog.
 */
package com.fenronia.android.gongwen.module.home.main

import com.fenronia.android.gongwen.common.advert.AdvertActivityDialog
import com.fenronia.android.gongwen.common.config.ActivityContent
import com.vallenix.android.app.ui.dialog.BaseDialog
import unnamed.Router

class RefreshAdvertDialogListener(val fragment: MainFragment) : AdvertActivityDialog.Listener {
    override fun onAdvertClick(dialog: BaseDialog, content: ActivityContent) {
        Router.getInstance().open(fragment.requireContext(), content.jumpUrl)
        dialog.dismiss()
    }
}
