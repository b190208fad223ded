/*
 * Holds app settings fetched from the server's apps/config endpoint and answers typed lookups
 * against them. loadConfig fetches a RemoteConfigData on an I/O thread and passes the result or
 * error to closure objects; after either outcome it wakes every thread waiting on configLoaded,
 * holding the lock to do so. getValue and getAsync read through findValue, which checks the
 * configMap of cachedConfig before falling back to reflection over RemoteConfigData's own fields.
 * When that lookup yields nothing, getAsync hands the key to RemoteConfigGetAsyncClosure on a new
 * thread, and the nested classes give the Moshi-mapped shape of the response.
 */
package com.vallenix.android.business.common

import com.vallenix.android.log.logback.ExternalMarker
import com.vallenix.android.network.IJsonable
import com.vallenix.android.retrofit.data.BaseRsp
import java.io.Serializable
import java.util.concurrent.locks.ReentrantLock
import kotlin.reflect.full.memberProperties
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers
import retrofit2.http.GET
import retrofit2.http.Headers
import unnamed.ApiFactory
import unnamed.ApiHost
import unnamed.JsonUtils

object RemoteConfig {
    /**
     * Guards configLoaded; a thread must hold this lock to wait on the condition or signal it.
     */
    internal val lock = ReentrantLock()
    internal val configLoaded = lock.newCondition()
    internal val logMarker = ExternalMarker.create("remoteConfig")

    /**
     * While null, findValue returns null for every key and getAsync always takes the deferred
     * path.
     */
    internal var cachedConfig: RemoteConfigData? = null

    // Answers at once from the loaded config, otherwise resolves the value asynchronously.
    fun <T> getAsync(key: String, clazz: Class<T>): Single<T> {
        if (cachedConfig != null) {
            val config = findValue(key, clazz)
            // A found value is answered synchronously; a null result, whether from an absent key
            // or a value of the wrong type, falls through to the deferred path.
            if (config != null) {
                return Observable.just<T>(config).singleOrError()
            }
        }
        // Emits a dummy 1 only to start a chain whose map runs on a fresh thread, so the closure's
        // work happens off the subscribing thread; its result is cast to T without a check.
        return Observable
            .just(1)
            .observeOn(Schedulers.newThread())
            .map { RemoteConfigGetAsyncClosure(key, clazz).invoke(it) as T }
            .singleOrError()
    }

    /**
     * Synchronous lookup with no fallback: it returns null when cachedConfig is null, when the key
     * is unknown, or when the value does not match clazz.
     */
    fun <T> getValue(key: String, clazz: Class<T>): T? {
        return findValue(key, clazz)
    }

    // Looks the key up in the collected config map first, then as a field of RemoteConfigData.
    internal fun <T> findValue(key: String, clazz: Class<T>): T? {
        // Map entries win over fields of the same name, and the map branch casts with an erased T,
        // so it does not compare the value against clazz.
        return if (cachedConfig?.configMap?.containsKey(key) == true) {
            cachedConfig?.configMap?.get(key) as? T
        } else {
            try {
                // Reflection uses the Kotlin property names, not the JSON names: key "appConfig"
                // finds the params object, while key "params" does not. Any failure, such as
                // NoSuchFieldException for an unknown key, ends in null through the catch.
                cachedConfig?.let { RemoteConfigData::class.java.getDeclaredField(key) }
                    ?.apply {
                        isAccessible = true
                    }?.get(cachedConfig)?.let { value ->
                        if (clazz.isInstance(value)) {
                            value as? T
                        } else {
                            null
                        }
                    }
            } catch (e: Exception) {
                null
            }
        }
    }

    /**
     * Starts one fetch and returns at once; doFinally runs after success or error, so waiters on
     * configLoaded are woken either way.
     */
    fun loadConfig() {
        RemoteConfigApi
            .createApi()
            .fetchConfig()
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .doFinally {
                signalAll()
            }
            .subscribe(RemoteConfigLoadConfigClosure2::invoke, RemoteConfigLoadConfigClosure3::invoke)
    }

    // Copies every non-null property of the given object into the map, keyed by property name.
    internal fun collectFields(value: Any, map: MutableMap<String, Any>) {
        // Null properties are skipped, so an existing entry with that name stays; a non-null value
        // whose name is already in the map replaces it.
        value.javaClass.kotlin.memberProperties.forEach {
            val valueOfProperty = it.get(value)
            if (valueOfProperty != null) {
                map[it.name] = valueOfProperty
            }
        }
    }

    private fun signalAll() {
        // Condition.signalAll requires the owning lock to be held, hence the lock before it and
        // the unlock after.
        lock.lock()
        configLoaded.signalAll()
        lock.unlock()
    }

    interface RemoteConfigApi {
        /**
         * Under HTTP max-stale, a cached response up to 60 seconds past its freshness may be used
         * instead of a new request.
         */
        @Headers("Cache-Control:max-stale=60")
        @GET("apps/config")
        fun fetchConfig(): Single<BaseRsp<RemoteConfigData>>

        companion object {
            fun createApi(): RemoteConfigApi {
                // The trailing slash keeps the base path intact when the relative path apps/config
                // is resolved against it.
                return ApiFactory.getInstance().getApi(ApiHost.getBaseUrl() + "/", RemoteConfigApi::class.java)
            }
        }
    }
    
    /**
     * The Json annotations map the server's names params, stableParams, defaultAppConfig and
     * emotions onto these Kotlin names, and only the Kotlin names work as keys in findValue's
     * reflective lookup.
     */
    @JsonClass(generateAdapter = true)
    data class RemoteConfigData(
        @field:Json(name = "params")
        val appConfig: AppConfig?,
        @field:Json(name = "stableParams")
        val appStableConfig: AppStableConfig?,
        @field:Json(name = "defaultAppConfig")
        val globalConfig: GlobalConfig?,
        val verticalSwitchOn: Boolean,
        val appKefuConfig: KefuAppConfig,
        @Json(name = "emotions")
        val aiEmotions: List<AiEmotion>?,
        val bottomIconInfos: Map<String, BottomIconVO>?): Serializable {
         @Transient
         val configMap: MutableMap<String, Any> = mutableMapOf()
    }

    @JsonClass(generateAdapter = true)
    data class AppConfig(
        val versionUpgradeRules: List<AppUpgradeConfig>?,
        val grayFilters: Map<String, GrayFilter>?,
        val patchRules: List<TinkerPatchConfig>?,
    ): Serializable
    
    @JsonClass(generateAdapter = true)
    data class AppStableConfig(
        val oaidConfig: OaidConfig?
    ): Serializable

    @JsonClass(generateAdapter = true)
    class KefuAppConfig(
        val defaultUrl: String,
        val webPluginIdConfig: PluginConfig?,
    ) : IJsonable {
        fun writeJson(): String = JsonUtils.toJson(this)

        @JsonClass(generateAdapter = true)
        class PluginConfig(
            val imUserKey: String?,
        ) : IJsonable {
            fun writeJson(): String = JsonUtils.toJson(this)
        }
    }

    @JsonClass(generateAdapter = true)
    data class GlobalConfig(
        val params: GlobalParams?,
        val stableParams: GlobalStableParams?,
    ): Serializable

    @JsonClass(generateAdapter = true)
    data class SmartpenConfig(
        val minVersion: String,
        val upgradeDesc: String,
    ): Serializable

    @JsonClass(generateAdapter = true)
    data class GlobalParams(
        val smartpen: SmartpenConfig?
    ): Serializable

    @JsonClass(generateAdapter = true)
    data class DnspodConfig(
        val dnspodId: String,
        val dnspodKey: String,
    ): Serializable

    @JsonClass(generateAdapter = true)
    data class GlobalStableParams(
        val dnspod: DnspodConfig?,
    ): Serializable

    @JsonClass(generateAdapter = true)
    data class AppUpgradeConfig(
        val destPackageUrl: String,
        val destVersion: String,
        val changeLog: String,
        val comment: String?,
        val minSrcVersionCode: Int,
        val maxSrcVersionCode: Int,
        val minIdentityCode: Int,
        val maxIdentityCode: Int,
        val minAndroidVersion: Int,
        val mustSupportARM64: Boolean
    ): Serializable

    /**
     * Defaults apply when the JSON omits a bound, which leaves that side as open as an Int allows.
     */
    @JsonClass(generateAdapter = true)
    data class GrayFilter(
        val minIdentityCode: Int = 0,
        val maxIdentityCode: Int = Int.MAX_VALUE,
        val minSrcVersionCode: Int = 0,
        val maxSrcVersionCode: Int = Int.MAX_VALUE
    ): Serializable {
        /**
         * Both ranges are half-open, with min inclusive and max exclusive. With the defaults,
         * identity 5 and versionCode 100 pass, but an identity equal to maxIdentityCode fails, and
         * no Long at or above Int.MAX_VALUE can pass.
         */
        fun include(identity: Long, versionCode: Long): Boolean {
            return if (identity < maxIdentityCode && identity >= minIdentityCode) {
                versionCode < maxSrcVersionCode && versionCode >= minSrcVersionCode
            } else {
                false
            }
        }
    }

    @JsonClass(generateAdapter = true)
    data class OaidConfig(
        val pem: String,
        val expireDay: Int
    ): Serializable

    /**
     * As with GrayFilter, omitted numeric fields take these defaults, and the var fields can be
     * changed after parsing.
     */
    @JsonClass(generateAdapter = true)
    data class TinkerPatchConfig(
        val patchUrl: String,
        val baseTinkerId: String,
        val changeLog: String?,
        val enable: Int = 0,
        var debugMode: Int = 0,
        val minIdentityCode: Int = 0,
        val maxIdentityCode: Int = Int.MAX_VALUE,
        var minApiLevel: Int = 0,
        var maxApiLevel: Int = Int.MAX_VALUE
    ): Serializable
    
    /**
     * The server's thumbUrl and originUrl arrive under these Kotlin names.
     */
    @JsonClass(generateAdapter = true)
    class AiEmotion(
        val name: String,
        @Json(name = "thumbUrl")
        val smallAnimUrl: String?,
        @Json(name = "originUrl")
        val bigAnimUrl: String?
    ) {
        /**
         * Known values of name; ENCOURAGE and WAVING map to strings that differ from their
         * constant names.
         */
        companion object {
            const val HAPPY = "HAPPY"
            const val ENCOURAGE = "ENCOURAGING"
            const val SAD = "SAD"
            const val DISAPPOINTED = "DISAPPOINTED"
            const val BLINKING = "BLINKING"
            const val WAVING = "MAGIC_WAND_WAVING"
            const val WELCOMING = "WELCOMING"
            const val THINKING = "THINKING"
            const val ADMIRABLE = "ADMIRABLE"
        }
    }

    @JsonClass(generateAdapter = true)
    data class BottomIconVO(
        val iconName: String,
        val iconLabel: String,
        val iconDefaultUrl: String,
        val iconSelectedUrl: String,
        val nightModeIconDefaultUrl: String,
        val nightModeIconSelectedUrl: String,
    ) : Serializable
}
