/*
 * Turns a no-argument ViewModel producer into a CreationExtras function; the extras are ignored,
 * so each call just runs the producer.
 */
package com.fenronia.android.gongwen.module.home.main

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityViewModelInitializer<VM : ViewModel>(
    private val producer: () -> VM
) : (CreationExtras) -> VM {
    override fun invoke(extras: CreationExtras): VM = producer()
}
