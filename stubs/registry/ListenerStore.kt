// Stand-in for the CameraX observable's observer store: active and waiting observers under one lock.
package registry

class ListenerStore {
    @JvmField val lock = Any()
    @JvmField val active = LinkedHashSet<Any?>()
    @JvmField val waiting = LinkedHashSet<Any?>()
}
