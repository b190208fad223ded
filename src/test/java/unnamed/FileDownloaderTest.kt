package unnamed

import android.os.Looper
import com.vallenix.android.downloader.FileMeta
import com.vallenix.android.network.cookie.PersistentCookieStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubserver.GongwenStandInServer
import java.io.File

/** The downloader's callback API: a file into its path, running downloads known, a missing file reported with its status. */
@RunWith(RobolectricTestRunner::class)
class FileDownloaderTest {

    private val server = GongwenStandInServer().start(0)

    @Before
    fun setUp() {
        System.setProperty(ApiHost.BASE_URL_PROPERTY, server.baseUrl())
        PersistentCookieStore.instance = null
    }

    @After
    fun tearDown() {
        server.stop()
        System.clearProperty(ApiHost.BASE_URL_PROPERTY)
    }

    private fun download(downloader: FileDownloader, url: String, path: String): Any? {
        var result: Any? = null
        downloader.download(url, path, FileMeta(url, "guide", 0, ""), object : DownloadCallback {
            override fun onSuccess() { result = "ok" }
            override fun onFailure(error: DownloadError) { result = error }
        })
        assertTrue(downloader.isDownloading(url, path))
        for (i in 0 until 100) {
            if (result != null) break
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertFalse(downloader.isDownloading(url, path))
        return result
    }

    @Test
    fun downloadsIntoThePathOrReportsTheStatus() {
        val downloader = FileDownloader()
        val path = File(RuntimeEnvironment.getApplication().cacheDir, "guide.pdf").path

        assertEquals("ok", download(downloader, "${server.baseUrl()}/files/pdf/writing-guide.pdf", path))
        assertTrue(File(path).readText().startsWith("%PDF"))
        assertFalse(File("$path.tmp").exists())

        val error = download(downloader, "${server.baseUrl()}/files/pdf/missing.pdf", path) as DownloadError
        assertEquals(404, error.code)
    }
}
