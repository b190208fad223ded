/*
 * Buffers log entries and sends them through the Aliyun SLS log producer. addLog puts a
 * topic-tagged entry into a bounded queue, requests a producer client through genLogClient if none
 * exists, and starts an UploadWorker thread if none is running. The worker waits until a
 * LogProducerClient exists, then drains the queue into it. genLogClient fetches credentials from
 * the ILogStore on the io scheduler and builds the producer config and client. delayRefreshToken
 * then schedules refreshToken for when the credentials expire, and an unauthorized send result
 * also triggers refreshToken. genLogClient and refreshToken share logStoreDisposable, so only one
 * credential request runs at a time.
 */
package com.vallenix.android.log.aliyun;

import android.content.Context;

import com.aliyun.sls.android.producer.Log;
import com.aliyun.sls.android.producer.LogProducerCallback;
import com.aliyun.sls.android.producer.LogProducerClient;
import com.aliyun.sls.android.producer.LogProducerConfig;
import com.aliyun.sls.android.producer.LogProducerResult;

import java.io.Serializable;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;

/**
 * 日志的数据服务器上报，无法保证上报。只能保证尽量上报。
 * 日志上报采用异步方式。
 */
public class AliLogClient {
    /**
     * These callbacks are invoked on io-scheduler threads, not on the caller's thread.
     */
    public interface AliLogListener {
        void onRefreshTokenStart();
        void onRefreshTokenSucc();
        void onClientCreated();
    }

    /**
     * Pairs a log with its topic; the worker writes the topic into the log as a "topic" content
     * field just before sending it.
     */
    public static class TopicLog implements Serializable {
        public final String topic;
        public final Log log;
        public TopicLog(String topic, Log log) {
            this.topic = topic;
            this.log = log;
        }
    }

    /**
     * Number of oldest entries dropped when the buffer is full: with 255 queued, addLog polls
     * until 205 remain, and the new entry then makes 206.
     */
    private static final int CLEAR_SIE = 50;
    private static final int BUFFER_SIZE = 255;

    Context context;
    UploadWorker worker;
    ILogStore logStore;
    LogProducerConfig config;
    LogProducerClient logClient;
    /**
     * add throws on a full LinkedBlockingQueue, which is why addLog trims the queue before adding.
     */
    LinkedBlockingQueue<TopicLog> buffer = new LinkedBlockingQueue<>(BUFFER_SIZE);
    LogProducerCallback errorCallback;
    /**
     * Non-null while a delayed refresh is pending; it stops a second one from being scheduled.
     */
    private Disposable delayRefreshTokenDisposable;
    /**
     * Passed to the config as the packet timeout only when positive; zero or a negative value
     * keeps the producer's default.
     */
    int maxCacheTime;
    /**
     * Non-null while a getLogStore or refreshLogStore request is in flight; doFinally resets it so
     * later calls can retry.
     */
    private Disposable logStoreDisposable;
    AliLogListener aliLogListener;

    /**
     * Waits storeInfo.effectiveTime seconds, then calls refreshToken; for example, 3600 gives a
     * refresh after one hour. Errors are swallowed, and doFinally clears the field so the next
     * round can be scheduled.
     */
    private synchronized void delayRefreshToken(final ILogStore logStore, LogStoreInfo storeInfo) {
        if (delayRefreshTokenDisposable != null) {
            return;
        }
        delayRefreshTokenDisposable = Observable.just(1)
                .delay(storeInfo.effectiveTime, TimeUnit.SECONDS)
                .map(integer -> {
                    refreshToken(logStore);
                    return integer;
                })
                .doFinally(() -> {
                    delayRefreshTokenDisposable = null;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(integer -> {
                }, e -> {
                });
    }

    /**
     * Returns without doing anything when offline or when a request is already running; addLog
     * calls this again while logClient is still null.
     */
    private synchronized void genLogClient() {
        if (!Utils.isNetworkConnected(context)) {
            return;
        }
        if (logStoreDisposable != null) {
            return;
        }
        logStoreDisposable = logStore.getLogStore()
                .map(storeInfo -> {
                    // 创建log producer config
                    config = new LogProducerConfig(context,
                            storeInfo.endpoint,
                            storeInfo.project,
                            storeInfo.logStore,
                            storeInfo.accessKeyId,
                            storeInfo.accessKeySecret,
                            storeInfo.securityToken);
                    // The config is created and the client is built inside map, so both are set on
                    // an io thread before the listener is told.
                    config.resetSecurityToken(storeInfo.accessKeyId, storeInfo.accessKeySecret, storeInfo.securityToken);
                    config.setSendThreadCount(1);
                    config.setDropUnauthorizedLog(0);
                    config.setDropDelayLog(0);
                    // Persistent mode stores unsent logs in a binlog in the external cache, with
                    // at most 4 files of 4 MiB each and 64×1024 logs.
                    config.setPersistent(1);
                    config.setPersistentForceFlush(1);
                    String filePath = context.getApplicationContext().getExternalCacheDir()+"/aliyun.log.binlog";
                    config.setPersistentFilePath(filePath);
                    config.setPersistentMaxFileSize(4 * 1024 * 1024);
                    config.setPersistentMaxFileCount(4);
                    config.setPersistentMaxLogCount(64 * 1024);
                    if (maxCacheTime > 0) {
                        config.setPacketTimeout(maxCacheTime);
                    }

                    // 创建log producer client
                    logClient = new LogProducerClient(config, errorCallback);
                    // Schedules renewal before the current credentials run out.
                    delayRefreshToken(logStore, storeInfo);

                    if (aliLogListener != null) {
                        aliLogListener.onClientCreated();
                    }

                    return logClient;
                })
                .doOnError(e -> debugLogE(String.format("get log store fail: " + e.getMessage())))
                .doFinally(() -> {
                    logStoreDisposable = null;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(client -> {
                }, throwable -> {
                    throwable.printStackTrace();
                    debugLogE("genLogClient error:" + throwable.getMessage());
                });
    }


    public static class LogStoreInfo implements Serializable {
        public final String endpoint;
        public final String project;
        public final String logStore;
        public final String accessKeyId;
        public final String accessKeySecret;
        public final String securityToken;
        public final int effectiveTime;//有效秒数

        public LogStoreInfo(String endpoint, String project, String logStore,
                            String accessKeyId, String accessKeySecret, String securityToken, int effectiveTime) {
            this.endpoint = endpoint;
            this.project = project;
            this.logStore = logStore;
            this.accessKeyId = accessKeyId;
            this.accessKeySecret = accessKeySecret;
            this.securityToken = securityToken;
            this.effectiveTime = effectiveTime;
        }
    }

    /**
     * The error callback ignores OK results, logs every other code except network errors, and
     * refreshes credentials on an unauthorized result. The client request starts right away,
     * before any log is added.
     */
    public AliLogClient(Context context, ILogStore storePermission, int maxCacheTime, final String userId) {
        this.context = context;
        this.logStore = storePermission;
        this.maxCacheTime = maxCacheTime;
        this.errorCallback = new LogProducerCallback() {
            @Override
            public void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes) {
                if (LogProducerResult.LOG_PRODUCER_OK == LogProducerResult.fromInt(resultCode)) {
                    return;
                }
                if (LogProducerResult.LOG_PRODUCER_SEND_NETWORK_ERROR != LogProducerResult.fromInt(resultCode)) {
                    debugLogE(String.format("log producer error code:%s, message:%s", resultCode, errorMessage));
                }
                if (LogProducerResult.LOG_PRODUCER_SEND_UNAUTHORIZED == LogProducerResult.fromInt(resultCode)) {
                    refreshToken(logStore);
                }
            }
        };
        genLogClient();
    }

    /**
     * Returns an empty string instead of null when no Android ID is available.
     */
    public static String getAndroidID(Context context) {
        String androidID = android.provider.Settings.Secure.getString(context.getApplicationContext().getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);
        if (androidID == null) {
            androidID = "";
        }
        return androidID;
    }

    public void addLog(Log log) {
        // Sends with an empty topic.
        addLog("", log);
    }

    /**
     * Stopping the worker only sets its flag, so the worker exits within about 500 ms. Entries
     * still in the buffer are not sent, and the producer is destroyed after the pending credential
     * requests are disposed.
     */
    public void destroy() {
        if (worker != null) {
            worker.stopWorker();
        }
        if (delayRefreshTokenDisposable != null) {
            delayRefreshTokenDisposable.dispose();
            delayRefreshTokenDisposable = null;
        }
        if (logStoreDisposable != null) {
            logStoreDisposable.dispose();
            logStoreDisposable = null;
        }
        if (logClient != null) {
            logClient.destroyLogProducer();
            logClient = null;
        }
    }

    // 添加一条日志内容
    public synchronized void addLog(String topic, Log log) {
        // Trimming happens only once the queue reaches capacity, and it drops CLEAR_SIE entries at
        // once rather than one per call.
        if (buffer.size() >= BUFFER_SIZE) {
            while (buffer.size() > BUFFER_SIZE - CLEAR_SIE) {
                try {
                    // poll removes the head, which is the oldest entry; an interrupt stops the
                    // trimming early.
                    buffer.poll(10, TimeUnit.MICROSECONDS);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                    break;
                }
            }
        }

        buffer.add(new TopicLog(topic, log));

        // Client creation is retried lazily on every add until it succeeds.
        if (logClient == null) {
            genLogClient();
        }
        // A new worker is started when there is none or when the previous one was stopped by
        // destroy.
        if (worker == null || worker.isStop()) {
            worker = new UploadWorker();
            worker.start();
        }
    }


    /**
     * Single consumer of the buffer; it sends entries in queue order to logClient.
     */
    public class UploadWorker extends Thread {
        boolean stop;

        private UploadWorker() {
        }

        @Override
        public void run() {
            while (!stop) {
                // Sleeps until genLogClient publishes a client, leaving queued entries in place.
                if (logClient == null) {
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        // The timed poll lets the loop recheck stop at least every 500 ms while
                        // the queue is empty.
                        TopicLog topicLog = buffer.poll(500, TimeUnit.MILLISECONDS);
                        if (topicLog == null) {
                            continue;
                        }

                        topicLog.log.putContent("topic", topicLog.topic);
                        logClient.addLog(topicLog.log);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }

            }
            stop = true;
        }

        public boolean isStop() {
            return stop;
        }

        /**
         * Cooperative stop: the thread is not interrupted and notices the flag on its next loop
         * check.
         */
        public void stopWorker() {
            stop = true;
        }
    }

    private void debugLogD(String msg) {
    }

    private void debugLogE(String msg) {
    }

    /**
     * Shares logStoreDisposable and the offline check with genLogClient, so a refresh is skipped
     * while another request is in flight. On success it updates the existing config's credentials
     * in place and schedules the next refresh.
     */
    private synchronized void refreshToken(ILogStore logStore) {
        if (!Utils.isNetworkConnected(context)) {
            return;
        }
        if (logStoreDisposable != null) {
            return;
        }
        logStoreDisposable = logStore.refreshLogStore()
                .doOnError(e -> debugLogE(String.format("refreshToken get log store fail: " + e.getMessage())))
                .doFinally(() -> {
                    logStoreDisposable = null;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(storeInfo -> {
                    config.resetSecurityToken(storeInfo.accessKeyId, storeInfo.accessKeySecret, storeInfo.securityToken);
                    delayRefreshToken(logStore, storeInfo);

                    if (aliLogListener != null) {
                        aliLogListener.onRefreshTokenSucc();
                    }
                }, e -> debugLogE("refreshToken error " + e.getMessage()));
    }

    /**
     * A listener set after construction can miss onClientCreated if the client was already built.
     */
    public void setAliLogListener(AliLogListener aliLogListener) {
        this.aliLogListener = aliLogListener;
    }
}
