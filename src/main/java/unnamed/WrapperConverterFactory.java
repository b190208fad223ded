/*
 * Plugs into Retrofit as a call adapter factory for RxJava 2 return types. For Observable, Single,
 * Flowable, Completable and Maybe it wraps the adapter of an RxJava2CallAdapterFactory built with
 * the first scheduler. It then makes the adapted stream deliver its results on the second
 * scheduler through observeOn. Every other return type gets null, so Retrofit moves on to its next
 * factory.
 */
package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;
import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

public class WrapperConverterFactory extends CallAdapter.Factory {
    /**
     * Built with createWithScheduler, so the calls it adapts are subscribed on the first
     * constructor scheduler.
     */
    public RxJava2CallAdapterFactory converterDelegate;
    /**
     * Scheduler on which adapted streams emit to their subscribers.
     */
    public final Scheduler unwrapConfig;

    public WrapperConverterFactory(@NonNull Scheduler converterConfig, @NonNull Scheduler unwrapConfig) {
        super();
        converterDelegate = RxJava2CallAdapterFactory.createWithScheduler(converterConfig);
        this.unwrapConfig = unwrapConfig;
    }

    @Nullable
    @Override
    public CallAdapter<?, ?> get(Type type, Annotation[] annotations, Retrofit client) {
        Class<?> rawType = getRawType(type);
        if (rawType == Observable.class || rawType == Single.class || rawType == Flowable.class
                || rawType == Completable.class || rawType == Maybe.class) {
            return wrapConverter(type, annotations, client);
        } else {
            return null;
        }
    }

    public static RxJava2CallAdapterFactory converterDelegateOf(WrapperConverterFactory factory) {
        return factory.converterDelegate;
    }

    public CallAdapter<Object, Object> wrapConverter(
            final Type type, final Annotation[] annotations, final Retrofit client) {
        return new CallAdapter<Object, Object>() {
            // Resolved once per adapter, when Retrofit asks for one, with the same type,
            // annotations and client.
            public CallAdapter<Object, Object> delegate = (CallAdapter<Object, Object>)
                    converterDelegateOf(WrapperConverterFactory.this)
                    .get(type, annotations, client);

            @Override
            public Type responseType() {
                return delegate.responseType();
            }

            @Override
            public Object adapt(Call<Object> call) {
                // The delegate builds the stream. Each of the five known types gets observeOn, so
                // results arrive on unwrapConfig, and anything else is returned unchanged.
                Object delegateObject = delegate.adapt(call);
                if (delegateObject instanceof Observable){
                    return ((Observable) delegateObject).observeOn(unwrapConfig);
                } else if (delegateObject instanceof Single) {
                    return ((Single) delegateObject).observeOn(unwrapConfig);
                } else if (delegateObject instanceof Flowable) {
                    return ((Flowable) delegateObject).observeOn(unwrapConfig);
                } else if (delegateObject instanceof Completable) {
                    return ((Completable) delegateObject).observeOn(unwrapConfig);
                } else if (delegateObject instanceof Maybe) {
                    return ((Maybe) delegateObject).observeOn(unwrapConfig);
                }
                return delegateObject;
            }
        };
    }
}
