package unnamed;

import android.content.res.Configuration;

/**
 * 把配置变化分发给页面登记的观察者。
 */
public class ConfigurationDispatcher {
    public static void dispatch(ConfigurationObservable observable, Configuration configuration) {
        for (ConfigurationObserver observer : observable.getConfigurationObservers()) {
            observer.onConfigurationChanged(configuration);
        }
    }

    public static void dispatch(ListenerHolder holder, Configuration configuration) {
        for (ConfigurationObserver observer : holder.getListeners()) {
            observer.onConfigurationChanged(configuration);
        }
    }
}
