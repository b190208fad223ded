package unnamed

/** Takes each line LogcatCatcher reads from logcat. */
fun interface LineProcessor {
    fun onLine(line: String)
}
