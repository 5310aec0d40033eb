// Stand-in for the coroutine context element of kotlinx.coroutines: hands on to the Kotlin stdlib.
package elements

typealias Element = kotlin.coroutines.CoroutineContext.Element
