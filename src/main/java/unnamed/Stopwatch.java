package unnamed;

import android.os.SystemClock;

/**
 * 计时器：创建时开始，stop() 记下结束时间，elapsed() 返回经过的毫秒数。
 */
public class Stopwatch {
    private final long start = SystemClock.elapsedRealtime();
    private long end = -1;

    public void stop() {
        end = SystemClock.elapsedRealtime();
    }

    public long elapsed() {
        return (end < 0 ? SystemClock.elapsedRealtime() : end) - start;
    }
}
