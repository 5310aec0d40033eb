// Stand-in for AndroidX FullyDrawnReporter (shrunk name): reports "fully drawn" once, when no reporter is still drawing.
package androidx.activity

class n_2(private val reportFullyDrawn: () -> Unit) {
    @JvmField val lock = Any()
    @JvmField var reporterCount = 0
    @JvmField var reportedFullyDrawn = false

    companion object {
        /** The posted report: reports unless reporters remain or it was done. */
        @JvmStatic
        fun b(reporter: n_2) {
            synchronized(reporter.lock) {
                if (reporter.reporterCount == 0 && !reporter.reportedFullyDrawn) {
                    reporter.reportFullyDrawn()
                    // Unlike AndroidX, no added report listeners run after reporting.
                    reporter.reportedFullyDrawn = true
                }
            }
        }
    }
}
