package unnamed;

import androidx.annotation.NonNull;

import java.util.List;

public interface ConfigurationObservable {
    @NonNull
    List<ConfigurationObserver> getConfigurationObservers();
}
