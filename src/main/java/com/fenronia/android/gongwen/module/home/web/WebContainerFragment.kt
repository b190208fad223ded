/*
 * Declares an empty fragment on the shared base fragment, with an empty companion object.
 */
package com.fenronia.android.gongwen.module.home.web

import com.vallenix.android.base.activity.BaseFragment

class WebContainerFragment : BaseFragment() {

    companion object

}
