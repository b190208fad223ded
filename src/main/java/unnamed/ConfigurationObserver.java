package unnamed;

import android.content.res.Configuration;

public interface ConfigurationObserver {
    void onConfigurationChanged(Configuration configuration);
}
