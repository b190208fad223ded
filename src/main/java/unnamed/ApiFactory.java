package unnamed;

import com.vallenix.android.network.cookie.PersistentCookieStore;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.moshi.MoshiConverterFactory;

/**
 * The Retrofit service factory: one OkHttp client (session cookies in PersistentCookieStore, the app hosts moved onto
 * the base URL setting of {@link ApiHost}, {@link RequestInterceptor}), Moshi, RxJava2; one Retrofit per base URL.
 */
public class ApiFactory {

    private static volatile ApiFactory instance;

    public static ApiFactory getInstance() {
        if (instance == null) {
            synchronized (ApiFactory.class) {
                if (instance == null) {
                    instance = new ApiFactory();
                }
            }
        }
        return instance;
    }

    private final Map<String, Retrofit> retrofits = new ConcurrentHashMap<>();
    private OkHttpClient client;

    public synchronized OkHttpClient client() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .cookieJar(new CookieJar() {
                        @Override
                        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
                            for (Cookie cookie : cookies) {
                                PersistentCookieStore.getInstance().saveCookie(cookie);
                            }
                        }

                        @Override
                        public List<Cookie> loadForRequest(HttpUrl url) {
                            return PersistentCookieStore.getInstance().getCookies(url);
                        }
                    })
                    .addInterceptor(chain -> chain.proceed(
                            chain.request().newBuilder().url(ApiHost.redirect(chain.request().url())).build()))
                    .addInterceptor(new RequestInterceptor(PrivacyStore::isAgreed))
                    .build();
        }
        return client;
    }

    public <T> T getApi(String baseUrl, Class<T> cls) {
        String root = baseUrl.endsWith("/") ? baseUrl : baseUrl + "/";
        Retrofit retrofit = retrofits.get(root);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(root)
                    .client(client())
                    .addConverterFactory(MoshiConverterFactory.create(MoshiProvider.get()))
                    .addCallAdapterFactory(new WrapperConverterFactory(Schedulers.io(), AndroidSchedulers.mainThread()))
                    .build();
            retrofits.put(root, retrofit);
        }
        return retrofit.create(cls);
    }
}
