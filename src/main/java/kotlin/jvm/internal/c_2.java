/*
 * Declares one method, a(), that returns a Java Class.
 */
package kotlin.jvm.internal;

public interface c_2 extends u8.c_2 {
    Class a();
}
