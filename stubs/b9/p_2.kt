// Stand-in for OkHttp's MediaType under its shrunk name: the real class.
package b9

typealias p_2 = okhttp3.MediaType
