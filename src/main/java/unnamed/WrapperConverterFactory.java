package unnamed;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

public class WrapperConverterFactory extends ResponseConverter.Factory {
    public ReactiveConverterFactory converterDelegate;
    public final ExecutionConfig unwrapConfig;

    public WrapperConverterFactory(@NonNull ExecutionConfig converterConfig, @NonNull ExecutionConfig unwrapConfig) {
        super();
        converterDelegate = ReactiveConverterFactory.of(converterConfig);
        this.unwrapConfig = unwrapConfig;
    }

    @Nullable
    @Override
    public ResponseConverter<?, ?> createConverter(Type type, Annotation[] annotations, RestClient client) {
        Class<?> rawType = rawTypeOf(type);
        if (rawType == ObservableResult.class || rawType == SingleResult.class || rawType == FlowableResult.class
                || rawType == CompletableResult.class || rawType == MaybeResult.class) {
            return wrapConverter(type, annotations, client);
        } else {
            return null;
        }
    }

    public static ReactiveConverterFactory converterDelegateOf(WrapperConverterFactory factory) {
        return factory.converterDelegate;
    }

    public ResponseConverter<Object, Object> wrapConverter(
            final Type type, final Annotation[] annotations, final RestClient client) {
        return new ResponseConverter<Object, Object>() {
            public ResponseConverter<Object, Object> delegate = (ResponseConverter<Object, Object>)
                    converterDelegateOf(WrapperConverterFactory.this)
                    .createConverter(type, annotations, client);

            @Override
            public Type responseType() {
                return delegate.responseType();
            }

            @Override
            public Object convert(PendingCall<Object> call) {
                Object delegateObject = delegate.convert(call);
                if (delegateObject instanceof ObservableResult){
                    return ((ObservableResult) delegateObject).applyConfig(unwrapConfig);
                }
                return delegateObject;
            }
        };
    }
}
