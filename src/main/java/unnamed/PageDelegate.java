package unnamed;

import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;

/**
 * 页面生命周期代理，默认不处理任何事件。
 */
public class PageDelegate<T extends Activity> {
    public final T page;

    public PageDelegate(T page) {
        this.page = page;
    }

    public void onCreate(Bundle bundle) {
    }

    public void onStart() {
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
    }

    public void onDestroy() {
    }

    public void onSaveInstanceState(Bundle outState) {
    }

    public boolean onOptionsItemSelected(MenuItem item) {
        return false;
    }

    public boolean onBackPressed() {
        return false;
    }
}
