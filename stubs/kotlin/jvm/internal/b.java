// Stand-in for Kotlin's CallableReference (shrunk name): NO_RECEIVER is the stdlib's marker.
package kotlin.jvm.internal;

import java.io.Serializable;

import kotlin.jvm.KotlinReflectionNotSupportedError;

public abstract class b implements u8.b, Serializable {
    public static final Object NO_RECEIVER = CallableReference.NO_RECEIVER;

    private transient u8.b reflected;
    protected final Object receiver;
    private final Class owner;
    private final String name;
    private final String signature;

    public b(Object receiver, Class owner, String name, String signature) {
        this.receiver = receiver;
        this.owner = owner;
        this.name = name;
        this.signature = signature;
    }

    protected abstract u8.b computeReflected();

    public u8.b compute() {
        u8.b result = reflected;
        if (result == null) {
            result = computeReflected();
            reflected = result;
        }
        return result;
    }

    // Without kotlin-reflect the reference computes itself, so there is nothing to hand on to.
    protected u8.b getReflected() {
        u8.b result = compute();
        if (result == this) throw new KotlinReflectionNotSupportedError();
        return result;
    }

    public Class getOwner() {
        // Gives the stored Java class, where Kotlin's CallableReference wraps it as a
        // KDeclarationContainer, a package for top-level owners.
        return owner;
    }

    public String getName() {
        return name;
    }

    public String getSignature() {
        return signature;
    }
}
