package unnamed;

import androidx.annotation.NonNull;

import java.util.Collections;
import java.util.List;

/**
 * 持有配置变化监听者的页面。
 */
public interface ListenerHolder {
    @NonNull
    default List<ConfigurationObserver> getListeners() {
        return Collections.emptyList();
    }
}
