/*
 * Keeps AppConfig and WechatConfig in memory after the first successful fetch, and stores a
 * boolean flag in shared preferences. When its cache is filled, each getter calls back at once.
 * Otherwise it runs a ConfigApi request on the io scheduler and delivers the result on the Android
 * main thread. Only successful data is cached. An empty or failed response passes null to the
 * callback and leaves the cache empty, so the next call requests again. init starts both fetches
 * early with callbacks that ignore the result.
 */
package com.fenronia.android.gongwen.common.config

import com.vallenix.android.retrofit.data.BaseRsp
import com.vallenix.android.retrofit.observer.BaseRspObserver

import java.util.concurrent.atomic.AtomicReference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import unnamed.ConfigApi
import unnamed.SharedPrefs

object AppConfigManager {

    /**
     * Both references stay empty until the first success; the atomic holder lets any thread read a
     * value set from a main-thread callback.
     */
    private val appConfigRef: AtomicReference<AppConfig> = AtomicReference()
    private val wechatConfigRef: AtomicReference<WechatConfig> = AtomicReference()


    fun init() {
        getConfig { }
        getWechatConfig { }
    }

    /**
     * Reads the flag from the named preferences file, passing false as the default.
     */
    fun isReviewVersion(): Boolean {
        return SharedPrefs.get(
            "com.fenronia.gongwen.common.spfile",
            "review_version",
            false
        )
    }

    fun setReviewVersion(reviewVersion: Boolean) {
        SharedPrefs.put(
            "com.fenronia.gongwen.common.spfile",
            "review_version",
            reviewVersion
        )
    }

    fun getConfig(callback: (AppConfig?) -> Unit){
        val config = appConfigRef.get()
        if(config != null){
            // On a cache hit the callback runs synchronously on the caller's thread, not
            // necessarily the main thread.
            callback(config)
        }else{
            ConfigApi.Companion.getInstance().getAppConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseRspObserver<AppConfig>() {
                override fun onEmptyData(tBaseRsp: BaseRsp<AppConfig>) {
                    callback(null)
                }

                override fun onSuccessData(data: AppConfig) {
                    appConfigRef.set(data)
                    callback(data)
                }

                override fun handleError(code: Int, error: Throwable?) {
                    // Errors are not passed on; the callback sees the same null as for empty data.
                    callback(null)
                }
            })
        }
    }

    fun getWechatConfig(callback: (WechatConfig?) -> Unit){
        val config = wechatConfigRef.get()
        if(config != null){
            // Same as getConfig: a cached value is handed over immediately on the calling thread.
            callback(config)
        }else{
            ConfigApi.Companion.getInstance().getWechatConfig().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(object : BaseRspObserver<WechatConfig>() {
                override fun onEmptyData(tBaseRsp: BaseRsp<WechatConfig>) {
                    callback(null)
                }

                override fun onSuccessData(data: WechatConfig) {
                    wechatConfigRef.set(data)
                    callback(data)
                }

                override fun handleError(code: Int, error: Throwable?) {
                    callback(null)
                }
            })
        }
    }

}
