package unnamed;

/**
 * 持有会话失效时的回调。
 */
public class SessionManager {
    public interface Callback {
        void onSessionExpired();
    }

    private static final SessionManager instance = new SessionManager();

    public static SessionManager instance() {
        return instance;
    }

    public Callback callback;

    public void setCallback(Callback callback) {
        this.callback = callback;
    }
}
