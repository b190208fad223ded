package com.vallenix.android.business.upgrade.hotfix

import android.app.ActivityManager
import android.app.Application
import android.app.IntentService
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.os.Looper
import com.vallenix.android.business.common.RemoteConfig
import com.tencent.tinker.lib.service.PatchResult
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowStatFs
import stubserver.GongwenStandInServer
import java.io.ByteArrayOutputStream
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream

/** The hot fix as the start command's step patch:NAME and the test run it: a patch file goes through Tinker's patch path. */
object HotfixSteps {

    /** The device: room on the data partition and a 256 MB heap (HotfixRestartGuard's checks), the app signed with a certificate. */
    fun device(app: Application) {
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 1_000_000, 500_000, 500_000)
        shadowOf(app.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager).setMemoryClass(256)
        val der = java.util.Base64.getMimeDecoder().decode(javaClass.getResource("/hotfix/app-cert.pem")!!.readText()
            .substringAfter("-----BEGIN CERTIFICATE-----").substringBefore("-----END CERTIFICATE-----"))
        shadowOf(app.packageManager).getInternalMutablePackageInfo(app.packageName).signatures = arrayOf(android.content.pm.Signature(der))
    }

    /** "broken": bytes that are no zip; otherwise a Tinker patch's layout (assets/package_meta.txt for this base, no dex/so/res changes), signed with the app's key (src/test/resources/hotfix/app.p12) when NAME starts with "signed". */
    fun patchFile(name: String, baseTinkerId: String): ByteArray {
        if (name == "broken") return "not a patch: $name".toByteArray()
        val bytes = ByteArrayOutputStream()
        ZipOutputStream(bytes).use { zip ->
            zip.putNextEntry(ZipEntry("assets/package_meta.txt"))
            zip.write("TINKER_ID=$baseTinkerId\nNEW_TINKER_ID=$baseTinkerId-$name\npatchMessage=$name\n".toByteArray())
            zip.closeEntry()
        }
        return if (name.startsWith("signed")) sign(bytes.toByteArray()) else bytes.toByteArray()
    }

    private fun sign(zip: ByteArray): ByteArray {
        val password = "android".toCharArray()
        val keys = java.security.KeyStore.getInstance("PKCS12").apply { HotfixSteps::class.java.getResourceAsStream("/hotfix/app.p12").use { load(it, password) } }
        val certs = java.security.cert.CertificateFactory.getInstance("X.509").generateCertPath(keys.getCertificateChain("app").toList())
        val file = java.io.File.createTempFile("patch", ".zip").apply { writeBytes(zip); deleteOnExit() }
        val out = ByteArrayOutputStream()
        java.util.zip.ZipFile(file).use { jdk.security.jarsigner.JarSigner.Builder(keys.getKey("app", password) as java.security.PrivateKey, certs).build().sign(it, out) }
        return out.toByteArray()
    }

    /**
     * The stand-in publishes the patch NAME for the app's base; the app reloads its remote config and checks for patches
     * (what FBTinkerManager.checkHotfix's timer does); then the services the app started run (Tinker's patch service in its
     * ":patch" process, then the result service). Prints Tinker's log lines; gives the patch result (null: none).
     */
    fun patch(app: Application, server: GongwenStandInServer, name: String): PatchResult? {
        val base = FBTinkerPatchManager.getBaseTinkerId(app)
        waitFor(10) { RemoteConfig.getValue("patchRules", List::class.java) != null }
        Thread.sleep(1500) // the app's own check after the consent
        server.platform().putPatch(name, base, patchFile(name, base))
        val logged = ShadowLog.getLogs().size
        RemoteConfig.loadConfig()
        waitFor(10) { RemoteConfig.getValue("patchRules", List::class.java)?.any { (it as RemoteConfig.TinkerPatchConfig).patchUrl.endsWith("/$name") } == true }
        FBTinkerPatchManager.loadRemoteConfig(app)
        var result: PatchResult? = null
        var started: Intent? = null
        val hotfix = { i: Intent? -> i?.component?.className?.let { it.startsWith("com.tencent.tinker") || it.endsWith(".SampleResultService") } == true }
        waitFor(10) { generateSequence { shadowOf(app).nextStartedService }.firstOrNull(hotfix)?.also { started = it } != null }
        while (started != null) {
            val intent = started!!
            result = (intent.getSerializableExtra("result_extra") as? PatchResult) ?: result
            println("  service started: ${intent.component?.className}")
            val service = Robolectric.buildService(Class.forName(intent.component!!.className) as Class<out Service>, intent).create().get()
            if (service is IntentService) IntentService::class.java.getDeclaredMethod("onHandleIntent", Intent::class.java).apply { isAccessible = true }.invoke(service, intent)
            started = generateSequence { shadowOf(app).nextStartedService }.firstOrNull(hotfix)
        }
        ShadowLog.getLogs().drop(logged).filter { it.tag.startsWith("Tinker.") }.forEach { println("  ${it.tag}: ${it.msg}") }
        println("  patch result: " + (result?.let { "success=${it.isSuccess} ${it.e ?: ""}" } ?: "none") + "; applied patch: \"${FBTinkerPatchManager.patchVersion}\"")
        return result
    }

    private fun waitFor(seconds: Int, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
