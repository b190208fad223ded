package unnamed

/** Reports crashes (Bugly behind it, see BuglyFree); found through ServiceRegistry. */
interface CrashReporter {
    fun init(appId: String, appKey: String)

    fun putUserData(key: String, value: String)

    fun reportException(thread: Thread, tr: Throwable, extraMessage: Map<String, String>?)

    fun report(thread: Thread, tr: Throwable, appendMap: Map<String, String>) = reportException(thread, tr, appendMap)
}
