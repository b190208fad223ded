/*
 * Classifies the running device as phone, pad or foldable from its shortest screen side and model
 * string, keeps the result in currentType and logs each decision as a marker. checkDeviceType
 * measures the shortest side and runs each ApcTypeChecker in declaration order. It keeps the first
 * result other than TYPE_NONE. The last checker always answers, so a type is always set. Vendor
 * fold probes use system features, model codes or reflection into vendor classes. When a wide
 * screen is first labelled pad, a background coroutine probes further vendors and may change
 * currentType to TYPE_FOLD; otherwise it registers activity lifecycle callbacks.
 */
package com.vallenix.android.business.common.api

import android.app.Application
import android.content.Context
import android.graphics.Point
import android.os.Build
import android.view.WindowManager
import com.blankj.utilcode.util.Utils
import com.vallenix.android.log.logback.ExternalMarker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.ConcurrentLinkedQueue
import kotlin.math.min
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SizeUtils

/**
 * ApcId 设备类型管理者
 */
internal object ApcIdManager {

    /**
     * Stays TYPE_NONE until checkDeviceType runs; afterwards asyncCheckIsFoldDevice may overwrite
     * it with TYPE_FOLD on the main thread.
     */
    internal var currentType = ApcType.TYPE_NONE
    /**
     * Record calls append here both from the caller's thread and from the IO coroutine, hence the
     * concurrent queue; nothing in this object removes entries.
     */
    val markers = ConcurrentLinkedQueue<ExternalMarker>()

    internal fun checkFoldWhenActivityCreated() {
        // Returns silently when no application is available; each call otherwise registers one
        // more set of callbacks.
        val application = Utils.getApp() ?: return

        val activityLifecycleCallbacks = ApcIdManagerCheckFoldWhenActivityCreatedClosure(application)
        application.registerActivityLifecycleCallbacks(activityLifecycleCallbacks)
    }

    /**
     * Takes the minimum of both sides, so the result does not change with rotation: a 1080x2400
     * display gives 1080. On API 23+ it reads the display mode's physical size, earlier the real
     * size including system bars, and if the service is not a WindowManager it falls back to
     * ScreenUtils.
     */
    fun getShortestSidePx(context: Context): Int {
        val wm: Any? = context.applicationContext.getSystemService(Context.WINDOW_SERVICE)

        return if (wm is WindowManager) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                with(wm.defaultDisplay.mode) {
                    min(physicalWidth, physicalHeight)
                }
            } else {
                with(Point()) {
                    wm.defaultDisplay.getRealSize(this)
                    min(this.x, this.y)
                }
            }
        } else {
            min(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight())
        }
    }

    /**
     * Example: sw 1080 at density 2.75 gives swdp of about 393, so the phone-model rule is skipped
     * and DpChecker yields TYPE_PHONE unless an earlier checker matched. The model is uppercased
     * once here and every checker compares against that form.
     */
    fun checkDeviceType(application: Application) {
        val sw = getShortestSidePx(application)
        val swdp = SizeUtils.px2dp(sw.toFloat())
        val model = Build.MODEL.uppercase()
        // The measured sizes are recorded before any checker runs, so each classification's
        // markers begin with sw and swdp.
        recordScreenDp(sw, swdp)
        // values() follows declaration order, and DpChecker, declared last, never returns
        // TYPE_NONE, so the loop always assigns currentType.
        for (checker in ApcTypeChecker.values()) {
            val type = checker.check(sw, swdp, model)
            if (type != ApcType.TYPE_NONE) {
                currentType = type
                break
            }
        }
    }

    fun getTypeValue(): Int {
        // TYPE_PHONE and TYPE_FOLD both map to 2, so this number cannot tell them apart; 0 means
        // no type has been assigned yet.
        return currentType.value
    }

    // 华为平折设备代码
    internal fun isHuaweiFold(): Boolean {
        // All three must hold: a Huawei ROM, manufacturer HUAWEI ignoring case, and the posture
        // sensor feature. Any failure returns false without recording a marker.
        if (!RomUtils.isHuawei() || !"HUAWEI".equals(
                Build.MANUFACTURER,
                ignoreCase = true
            ) || !Utils.getApp().packageManager.hasSystemFeature("com.huawei.hardware.sensor.posture")
        ) {
            return false
        }
        recordScreenType("fold", "isHuaweiFold")
        return true
    }

    // 荣耀折叠屏检测
    internal fun isHonorFold(model: String): Boolean {
        // The two listed model codes count as folds without further checks; any other model needs
        // manufacturer HONOR and the posture sensor feature.
        val res = when (model) {
            "VER-AN00" -> true
            "VER-AN10" -> true
            else -> {
                "HONOR".equals(
                    Build.MANUFACTURER,
                    ignoreCase = true
                ) && Utils.getApp().packageManager.hasSystemFeature("com.hihonor.hardware.sensor.posture")
            }
        }
        if (res) {
            recordScreenType("fold", "isHonorFold")
        }
        return res
    }

    // OPPO 折叠屏设备代码
    internal fun isOppoFold(): Boolean {
        if (!RomUtils.isOppo()) return false
        // Only the four listed reflection exceptions are caught; any other propagates to the
        // caller, and under asyncCheckIsFoldDevice it ends in that function's Throwable catch.
        try {
            val clazz = Class.forName("com.oplus.content.OplusFeatureConfigManager")
            val getInstanceMethod = clazz.getMethod("getInstance")
            // getInstance is invoked with a null receiver, and its result becomes the receiver for
            // hasFeature.
            val ret = getInstanceMethod.invoke(null)
            val method = clazz.getDeclaredMethod("hasFeature", String::class.java)
            val hasFeatureIndex = method.invoke(ret, "oplus.hardware.type.fold")
            // invoke returns Any?, so only a boxed true passes; false, null or another type falls
            // through to false.
            if (hasFeatureIndex == true) {
                recordScreenType("fold", "isOPPOFold")
                return true
            }
            return false
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        return false
    }

    internal fun isSamsungFold(model: String): Boolean {
        // Uppercases again, so mixed-case input also works; any model beginning SM-F counts.
        val result = model.uppercase().startsWith("SM-F")
        if (result) {
            recordScreenType("fold", "isSamsungFold")
        }

        return result
    }

    // VIVO 设备代码，通过 android.util.FtDeviceInfo 读取设备类型
    internal fun isVivoFold(): Boolean {
        if (!RomUtils.isVivo()) return false
        try {
            val clazz = Class.forName("android.util.FtDeviceInfo")
            val methodgetDeviceType = clazz.getMethod("getDeviceType")
            // The reflective result must equal the string foldable; null or any other value gives
            // false.
            val res =
                ("foldable" == methodgetDeviceType.invoke(clazz))

            if (res) {
                recordScreenType("fold", "isVivoFold")
            }

            return res
        } catch (e: Exception) {
            // Unlike the OPPO and Xiaomi probes, any Exception is caught here and reported as not
            // foldable.
            e.printStackTrace()
        }

        return false
    }

    internal fun isXiaomiFold(): Boolean {
        // 先判断厂商，再反射读取系统属性
        if (!RomUtils.isXiaomi()) return false
        try {
            // getInt falls back to the default 0 passed below when the property is unset, so an
            // unset property never matches.
            val clazz = Class.forName("android.os.SystemProperties")
            val getIntMethod =
                clazz.getMethod("getInt", String::class.java, Int::class.javaPrimitiveType)
            val muiltdisplayType = getIntMethod.invoke(clazz, "persist.sys.muiltdisplay_type", 0)

            // invoke returns a boxed Integer and == compares with equals, so only the value 2 is
            // taken as fold.
            if (muiltdisplayType == 2) {
                recordScreenType("fold", "isXiaomiFold")
                return true
            }
        } catch (e: ClassNotFoundException) {
            e.printStackTrace()
        } catch (e: NoSuchMethodException) {
            e.printStackTrace()
        } catch (e: InvocationTargetException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }

        return false
    }

    fun recordScreenDp(sw: Int, swdp: Int) {
        // Each entry is tagged screen_dp and carries the pixel and dp shortest side, e.g. sw 1080
        // and swdp 393.
        markers.add(
            ExternalMarker.create(
                "screen_dp",
                "sw", "$sw",
                "swdp", "$swdp"
            )
        )
    }

    internal fun recordScreenType(type: String, reason: String) {
        // Shares the screen_dp tag with recordScreenDp but carries the verdict and the rule that
        // produced it.
        markers.add(
            ExternalMarker.create(
                "screen_dp",
                "type", type,
                "reason", reason
            )
        )
    }

    internal fun asyncCheckIsFoldDevice() {
        // Launched on GlobalScope, so it is not tied to any lifecycle; nothing here cancels it.
        GlobalScope.launch(Dispatchers.IO) {
            try {
                // The probes short-circuit in the order Xiaomi, OPPO, vivo; on timeout the result
                // is null, which is handled like false.
                val fold = withTimeoutOrNull(1000L) {
                    isXiaomiFold()
                        || isOppoFold()
                        || isVivoFold()
                }
                if (fold == true) {
                    // The write happens on the main thread and replaces the TYPE_PAD that
                    // DpChecker produced.
                    withContext(Dispatchers.Main) {
                        currentType = ApcType.TYPE_FOLD
                    }
                } else {
                    // No fold found or the probe timed out: fall back to registering activity
                    // lifecycle callbacks.
                    checkFoldWhenActivityCreated()
                }
            } catch (e: Throwable) {
                // 检测失败时忽略
            }
        }
    }

    /**
     * Each type carries the integer returned by getTypeValue; TYPE_FOLD reuses TYPE_PHONE's 2.
     */
    enum class ApcType(val value: Int) {
        TYPE_NONE(0),
        TYPE_PHONE(2),
        TYPE_PAD(3),
        TYPE_FOLD(2),
    }

    /**
     * Each constant is one rule; checkDeviceType stops at the first that returns something other
     * than TYPE_NONE, so earlier rules override later ones.
     */
    enum class ApcTypeChecker {
        // 平板判断逻辑，基于屏幕像素
        WidthPxChecker {
            override fun check(sw: Int, swdp: Int, model: String): ApcType {
                // Exact pixel match only: a short side of 1599 or 1601 px is left to later
                // checkers.
                if (sw == 1600) {
                    recordScreenType("pad", "sw == 1600")
                    return ApcType.TYPE_PAD
                }
                return ApcType.TYPE_NONE
            }
        },
        // 折叠屏设备识别
        SyncFoldChecker {
            override fun check(sw: Int, swdp: Int, model: String): ApcType {
                // These fold checks run before any dp rule, so a matching Huawei, Honor or Samsung
                // SM-F device is FOLD even with swdp below 600.
                if (isHuaweiFold() || isHonorFold(model) || isSamsungFold(model)) {
                    return ApcType.TYPE_FOLD
                }
                return ApcType.TYPE_NONE
            }
        },
        // 手机判断逻辑，根据设备型号识别
        PhoneModelChecker {
            override fun check(sw: Int, swdp: Int, model: String): ApcType {
                // 仅处理 swdp >= 600 的设备
                if (swdp < 600) {
                    return ApcType.TYPE_NONE
                }

                // 三星 SM-G/SM-N 型号视为手机
                if (model.startsWith("SM-G") || model.startsWith("SM-N")) {
                    recordScreenType("phone", "三星 SM-G/SM-N")
                    return ApcType.TYPE_PHONE
                }

                // 根据特定的设备编号判别是否手机。
                val phoneWithLargeDpDevices = setOf(
                    "LENOVO L79031",
                    "PCRT00",
                    "NX627J",
                    "NX629J",
                    "V1936A",
                    "HD1910",
                    "GM1910",
                    "DT1901A",
                    "V1938T",
                    "RMX1931",
                    "V1824A",
                    "V1938CT",
                    "MI 9",
                    "SKW-A0",
                    "HD1900",
                    "DLT-A0",
                    "V1923A",
                    "GM1900",
                    "PCLM10",
                    "M973Q",
                    "PEUM00",
                    "LIO-AN00",
                )

                // Exact match against the uppercased model, so every entry must be written in
                // upper case.
                if (phoneWithLargeDpDevices.contains(model)) {
                    recordScreenType("phone", "phoneWithLargeDp")
                    return ApcType.TYPE_PHONE
                }

                return ApcType.TYPE_NONE
            }
        },
        // 平板判断逻辑，根据设备型号识别
        PadModelChecker {
            override fun check(sw: Int, swdp: Int, model: String): ApcType {
                // 仅处理 swdp < 600 的设备
                if (swdp >= 600) {
                    return ApcType.TYPE_NONE
                }

                // The Huawei rules apply only on a Huawei ROM; -W anywhere in the model marks a
                // pad.
                if (RomUtils.isHuawei()) {
                    if (model.contains("-W")) {
                        recordScreenType("pad", "model.contains -W")
                        return ApcType.TYPE_PAD
                    }

                    // 华为平板型号前缀
                    val padPrefixDevices = setOf(
                        "VRD",
                        "JDN",
                        "AGS",
                        "BAH",
                        "MRX",
                        "BTV",
                        "SHT",
                        "SCM",
                        "MON",
                        "CPN",
                        "BAH",
                        "KOB",
                        "PLE",
                        "BZD",
                        "BZK",
                        "KRJ",
                        "GOT",
                        "BZW",
                        "CMR",
                    )
                    // min keeps substring in range: a two-letter model yields itself, which
                    // matches no three-letter prefix.
                    val padPrefixModelResult = model.substring(
                        0, min(
                            model.length, 3
                        )
                    )
                    if (padPrefixDevices.contains(padPrefixModelResult)) {
                        recordScreenType("pad", "huawei padPrefixDevice")
                        return ApcType.TYPE_PAD
                    }
                }

                // Checks the brand rather than the model, uppercased before the lookup.
                if (setOf("VANHON").contains(
                        Build.BRAND.uppercase()
                    )
                ) {
                    recordScreenType("pad", "padWithSmallDpBrand")
                    return ApcType.TYPE_PAD
                }

                // 特定的平板设备型号
                val padWithSmallDpDevices = setOf(
                    "IPLAY30",
                    "HITV105C",
                    "TABLEPC",
                    "S90",
                )

                // Needs an exact match of the full model string.
                if (padWithSmallDpDevices.contains(model)) {
                    recordScreenType("pad", "padWithSmallDpModel")
                    return ApcType.TYPE_PAD
                }

                return ApcType.TYPE_NONE
            }
        },
        DpChecker {
            override fun check(sw: Int, swdp: Int, model: String): ApcType {
                // Final fallback with a 600 dp threshold: swdp 393 is phone and swdp 800 is pad.
                if (swdp < 600) {
                    recordScreenType("phone", "swdp < 600")
                    return ApcType.TYPE_PHONE
                }

                recordScreenType("pad", "swdp >= 600")
                // A wide screen may also be a foldable from a vendor the sync checks do not cover,
                // so the background probe starts here and may later switch the type to TYPE_FOLD.
                asyncCheckIsFoldDevice()

                return ApcType.TYPE_PAD
            }
        }
        ;

        /**
         * sw is in pixels, swdp in dp, and model is the uppercased Build.MODEL.
         */
        abstract fun check(sw: Int, swdp: Int, model: String): ApcType
    }
}
