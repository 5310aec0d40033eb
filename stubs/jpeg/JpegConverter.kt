// Stand-in for CameraX YuvToJpegProcessor: writer is its image writer, closed once no images are open.
package jpeg

class JpegConverter(@JvmField val writer: AutoCloseable?) {
    @JvmField val lock = Any()
    @JvmField var closed = false
    @JvmField var openImages = 0
}
