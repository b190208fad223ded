package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 本地广播 action 与回调的映射：按 action 注册到 LocalBroadcastManager，收到广播时分发给对应回调。
 */
public class BroadcastReceiverMap {

    public interface Callback {
        void onBroadcast(Intent intent);
    }

    public interface Receiver extends Callback {
        BroadcastReceiverMap getReceiverMap();
    }

    public final Map<String, Callback> callbacks = new LinkedHashMap<>();

    private BroadcastReceiver receiver;

    private Context context;

    public BroadcastReceiverMap put(String action, Callback callback) {
        callbacks.put(action, callback);
        return this;
    }

    public void registerTo(Context context) {
        if (receiver != null || callbacks.isEmpty()) {
            return;
        }
        this.context = context.getApplicationContext();
        IntentFilter filter = new IntentFilter();
        for (String action : callbacks.keySet()) {
            filter.addAction(action);
        }
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                Callback callback = callbacks.get(intent.getAction());
                if (callback != null) {
                    callback.onBroadcast(intent);
                }
            }
        };
        LocalBroadcastManager.getInstance(this.context).registerReceiver(receiver, filter);
    }

    public void unregister() {
        if (receiver != null) {
            LocalBroadcastManager.getInstance(context).unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
