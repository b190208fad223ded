package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 一次路由请求：目标 url（可含查询参数）、附加参数、requestCode、Intent flags。
 */
public class RouteRequest {
    public final String url;
    public final Map<String, Object> params;
    public final int requestCode;
    public final int flags;

    public RouteRequest(String url, Map<String, Object> params, int requestCode, int flags) {
        this.url = url;
        this.params = params;
        this.requestCode = requestCode;
        this.flags = flags;
    }

    public static class RouteRequestBuilder {
        private String url;
        private final Map<String, Object> params = new LinkedHashMap<>();
        private int requestCode = -1;
        private int flags;

        public RouteRequestBuilder url(String url) {
            this.url = url;
            return this;
        }

        /** The route's path (the same as its url). */
        public RouteRequestBuilder path(String path) {
            return url(path);
        }

        public RouteRequestBuilder param(String name, Object value) {
            return addParam(name, value);
        }

        public RouteRequestBuilder requestCode(int requestCode) {
            this.requestCode = requestCode;
            return this;
        }

        public RouteRequestBuilder flags(int flags) {
            this.flags = flags;
            return this;
        }

        public RouteRequestBuilder addParam(String name, Object value) {
            params.put(name, value);
            return this;
        }

        public RouteRequest build() {
            return new RouteRequest(url, params, requestCode, flags);
        }
    }
}
