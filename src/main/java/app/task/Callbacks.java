/*
 * Declares checks for readiness, connection and closed state, setters for session, name and
 * config, and an apply step that takes a set. It has no behaviour of its own.
 */
package app.task;

import app.ui.CallbackAdapter;

import j4.c_2;

import m4.b;
import m4.f_2;

import java.util.Set;

public interface Callbacks {
    boolean isReady();

    Set getScopes();

    void setSession(b session);

    void setName(String path);

    void setConfig(CallbackAdapter config);

    int getCount();

    boolean isConnected();

    c_2[] getChildren();

    void apply(f_2 animation, Set views);

    void reset();

    String getTag();

    boolean isClosed();
}
