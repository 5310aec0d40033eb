// Stand-in for kotlinx.coroutines' thread-context fold state: the accumulator a BinaryOp fold passes on.
package app.ops

class FoldState
