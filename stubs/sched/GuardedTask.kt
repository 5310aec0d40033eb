// Stand-in for CameraX's scheduled reopen (ScheduleReopenTask): skipped once cancelled; target is the device callback.
package sched

class GuardedTask(@JvmField val target: Any) {
    @JvmField var cancelled = false
}
