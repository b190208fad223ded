package com.fenronia.android.gongwen.module.home

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenronia.android.gongwen.module.home.main.bean.MainEntry
import com.vallenix.android.retrofit.extension.await
import kotlinx.coroutines.launch
import unnamed.AppLogger
import unnamed.RetrofitClient

/** 首页各 tab 共用：首页入口数据（按屏幕宽高向服务端取）。 */
class HomeViewModel : ViewModel() {

    private val mainEntry = MutableLiveData<MainEntry>()

    val mainEntryObservable: LiveData<MainEntry>
        get() = mainEntry

    fun loadMainEntry(width: Int, height: Int) {
        viewModelScope.launch {
            try {
                mainEntry.value = RetrofitClient.mainApi.mainEntry(width, height).await()
            } catch (e: Exception) {
                AppLogger.logger.warn("home entries not loaded", e)
            }
        }
    }
}
