/*
 * An unsupported-operation error that carries a feature object and builds its message on each call
 * as "Missing " plus that object's string form.
 */
package app.task;

import j4.c_2;

public final class MissingFeatureException extends UnsupportedOperationException {
    public final c_2 feature;

    public MissingFeatureException(c_2 feature) {
        this.feature = feature;
    }

    @Override
    public final String getMessage() {
        return "Missing " + feature;
    }
}
