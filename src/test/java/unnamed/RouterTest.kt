package unnamed

import android.content.Context
import android.os.Bundle
import com.vallenix.android.base.activity.BaseActivity
import com.vallenix.android.router.annotation.PathVariable
import com.vallenix.android.router.annotation.RequestParam
import com.vallenix.android.router.model.RouteMeta
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The app's router: which route wins, what reaches the page, and ROUTING handlers. */
@RunWith(RobolectricTestRunner::class)
class RouterTest {

    class Host : BaseActivity()
    class Other : BaseActivity()

    class Article : BaseActivity() {
        @PathVariable
        var articleId: Long = 0

        @RequestParam(alternate = ["name"])
        var title: String? = null

        @RequestParam("show")
        var showTitle = false
    }

    class Handler : RouteHandler {
        override fun handle(context: Context, launcher: RouteLauncher?, request: RouteRequest, params: Bundle, callback: RouteCallback?): Boolean {
            handled = params.getString("id")
            return true
        }
    }

    companion object {
        var handled: String? = null
    }

    private fun routes(vararg metas: RouteMeta) = Router.getInstance().init { metas.toList() }

    @Test
    fun highestPriorityMatchGetsPathAndQueryParamsInjected() {
        routes(
            RouteMeta("/article/{articleId}", 1, Other::class.java, RouteMeta.Type.ACTIVITY),
            RouteMeta("/article/{articleId}", 5, Article::class.java, RouteMeta.Type.ACTIVITY)
        )
        val host = Robolectric.buildActivity(Host::class.java).setup().get()

        Router.getInstance().open(host, "/article/42?name=%E5%85%AC%E6%96%87&show=true")

        val intent = shadowOf(host).nextStartedActivity
        assertEquals(Article::class.java.name, intent.component!!.className)
        val article = Robolectric.buildActivity(Article::class.java, intent).setup().get()
        assertEquals(42L, article.articleId)
        assertEquals("公文", article.title)
        assertEquals(true, article.showTitle)
    }

    @Test
    fun routingTargetHandlesWebUrlGoesToBrowserAndUnknownPathOpensNothing() {
        routes(
            RouteMeta("/login/{id}", 1, Handler::class.java, RouteMeta.Type.ROUTING),
            RouteMeta("/browser", 1, Other::class.java, RouteMeta.Type.ACTIVITY)
        )
        val host = Robolectric.buildActivity(Host::class.java).setup().get()

        Router.getInstance().open(host, "https://www.app.example/agreement/user?x=1")
        assertEquals("https://www.app.example/agreement/user?x=1", shadowOf(host).nextStartedActivity.getStringExtra("url"))

        Router.getInstance().open(host, "/login/7")
        assertEquals("7", handled)
        assertNull(shadowOf(host).nextStartedActivity)

        assertFalse(Router.getInstance().open(host, "/nowhere"))
        assertNull(shadowOf(host).nextStartedActivity)
    }
}
