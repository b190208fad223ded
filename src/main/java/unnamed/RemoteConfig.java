/*
 * Holds a lazily created shared config that is downloaded as JSON from a set URL, cached in
 * memory, and turned into log store credentials. setConfig must run before the first fetch, since
 * fetchConfig reads url and unwrapData. getConfig either replays the cached map or builds a
 * deferred download on the io scheduler that stores the parsed map in data. Each ILogStore from
 * createLogStore maps that config to a LogStoreInfo for one named store entry.
 */
package unnamed;

import com.vallenix.android.log.aliyun.AliLogClient;
import com.vallenix.android.log.aliyun.ILogStore;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.schedulers.Schedulers;

public class RemoteConfig {
    public static RemoteConfig instance = null;
    public Map<String, Object> data;
    public String url;
    public boolean unwrapData = false;

    /**
     * Double-checked creation under the class lock, so concurrent first callers share one
     * instance.
     */
    public static RemoteConfig getInstance() {
        if (instance == null) {
            synchronized (RemoteConfig.class) {
                if (instance == null) {
                    instance = new RemoteConfig();
                }
            }
        }
        return instance;
    }

    public void setConfig(String url, boolean unwrapData) {
        this.url = url;
        this.unwrapData = unwrapData;
    }

    /**
     * Runs blocking on the subscribing thread, and any network, parsing or cast exception thrown
     * here is passed by Observable.create to the subscriber's onError.
     */
    private void fetchConfig(ObservableEmitter<Map<String, Object>> emitter) throws Exception {
        OkHttpClient client = new OkHttpClient();
        Request req = new Request.Builder()
                .url(url)
                .header("User-Agent", "sample-android")
                .build();
        Response rsp = client.newCall(req).execute();
        Map<String, Object> map = new Gson().fromJson(
                rsp.body().string(),
                new TypeToken<Map<String, Object>>() {
                }.getType()
        );
        // The payload is either the config itself or wrapped in a "data" entry
        if (unwrapData) {
            data = (Map<String, Object>) map.get("data");
        } else {
            data = map;
        }
        // The stored map is what later getConfig(true) calls replay without a network round trip.
        emitter.onNext(data);
        emitter.onComplete();
    }

    // Serves the cached config when allowed, otherwise downloads it on the io scheduler
    public final Observable<Map<String, Object>> getConfig(boolean allowInCache) {
        Observable<Map<String, Object>> config;
        if (allowInCache && data != null) {
            config = Observable.just(data);
        } else {
            // Nothing is fetched until subscription, and each subscription performs its own
            // download.
            config = Observable.<Map<String, Object>>create(emitter -> fetchConfig(emitter)).subscribeOn(Schedulers.io());
        }
        return config;
    }

    public ILogStore getDebugLogStore() {
        return createLogStore("debugLogStore");
    }

    public ILogStore getSensorLogStore() {
        return createLogStore("sensorLogStore");
    }

    public final ILogStore createLogStore(final String logStoreName) {
        return new ILogStore() {
            public AliLogClient.LogStoreInfo parseLogStoreInfo(String logStoreName,
                                                               Map<String, Object> data) throws Exception {
                // Endpoint and credentials are shared top-level keys, while project and store come
                // from the entry named by logStoreName.
                Map<String, Object> logStoreData = (Map<String, Object>) data.get(logStoreName);
                return new AliLogClient.LogStoreInfo(
                        "https://" + data.get("endPoint").toString(),
                        logStoreData.get("project").toString(),
                        logStoreData.get("store").toString(),
                        data.get("accessKeyID").toString(),
                        data.get("accessKeySecret").toString(),
                        data.get("securityToken").toString(),
                        (int) Float.parseFloat(data.get("effectiveTime").toString())
                );
            }

            public final Observable<AliLogClient.LogStoreInfo> fetchLogStore(boolean allowInCache) {
                return getConfig(allowInCache)
                        .map(config -> parseLogStoreInfo(logStoreName, config));
            }

            @Override
            public Observable<AliLogClient.LogStoreInfo> getLogStore() {
                return fetchLogStore(true);
            }

            // Bypasses the cache so new credentials are fetched from the URL.
            @Override
            public Observable<AliLogClient.LogStoreInfo> refreshLogStore() {
                return fetchLogStore(false);
            }
        };
    }
}
