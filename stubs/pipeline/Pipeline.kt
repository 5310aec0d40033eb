// Stand-ins for the CameraX capture pipeline: a stage told once when complete, its result, and the cleanup closing its resources.
package pipeline

/** A step of the pipeline; complete() marks it done once and starts the next step. */
class Stage(private val next: Runnable?) {
    @JvmField var completed = false

    fun complete() {
        if (!completed) {
            completed = true
            next?.run()
        }
    }
}

/** What a stage produced. */
class StageResult

/** Closes the resources a pipeline holds. */
class Cleanup(private val resources: List<AutoCloseable>) {
    fun perform() {
        for (resource in resources) {
            resource.close()
        }
    }
}
