// Stand-in for the companion object of Okio's AsyncTimeout (shrunk): the shared timeout-queue owner.
package common;

public final class Lock {
}
