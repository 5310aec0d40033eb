// Stand-in for AndroidX ExploreByTouchHelper: exposes virtual views of the host through a node provider and tracks which one has keyboard focus.
package touch;

import android.os.Bundle;
import android.view.View;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.accessibility.AccessibilityNodeProvider;

import java.util.ArrayList;

import accessibility.AccessibilityInfo;

public abstract class ExploreHelper extends View.AccessibilityDelegate {
    public static final int INVALID_ID = Integer.MIN_VALUE;
    public static final int HOST_ID = View.NO_ID;

    protected final View host;
    private int focusedVirtualViewId = INVALID_ID;
    private AccessibilityNodeProvider provider;

    public ExploreHelper(View host) {
        this.host = host;
    }

    /** Adds the ids of the virtual views shown now. */
    public abstract void collectVirtualViews(ArrayList ids);

    /** Fills in the node of one virtual view. */
    public abstract void populateNode(int id, AccessibilityInfo info);

    public void onVirtualViewFocusChanged(int id, boolean hasFocus) {
    }

    public final boolean requestKeyboardFocusForVirtualView(int id) {
        if (!host.isFocused() && !host.requestFocus()) {
            return false;
        }
        if (focusedVirtualViewId == id) {
            return false;
        }
        if (focusedVirtualViewId != INVALID_ID) {
            clearKeyboardFocusForVirtualView(focusedVirtualViewId);
        }
        // No accessibility event is sent and INVALID_ID is accepted as a target, unlike
        // ExploreByTouchHelper, which rejects INVALID_ID and announces the focus change.
        focusedVirtualViewId = id;
        onVirtualViewFocusChanged(id, true);
        return true;
    }

    public final boolean clearKeyboardFocusForVirtualView(int id) {
        if (focusedVirtualViewId != id) {
            return false;
        }
        focusedVirtualViewId = INVALID_ID;
        onVirtualViewFocusChanged(id, false);
        return true;
    }

    @Override
    public AccessibilityNodeProvider getAccessibilityNodeProvider(View view) {
        if (provider == null) {
            provider = new AccessibilityNodeProvider() {
                @Override
                public AccessibilityNodeInfo createAccessibilityNodeInfo(int id) {
                    if (id == HOST_ID) {
                        AccessibilityNodeInfo node = new AccessibilityNodeInfo(host);
                        host.onInitializeAccessibilityNodeInfo(node);
                        ArrayList<Integer> ids = new ArrayList<>();
                        collectVirtualViews(ids);
                        for (Integer virtualId : ids) {
                            node.addChild(host, virtualId);
                        }
                        return node;
                    }
                    AccessibilityNodeInfo node = new AccessibilityNodeInfo(host, id);
                    node.setEnabled(true);
                    node.setFocusable(true);
                    node.setPackageName(host.getContext().getPackageName());
                    node.setParent(host);
                    populateNode(id, new AccessibilityInfo(node));
                    node.setFocused(focusedVirtualViewId == id);
                    // The node is returned unchecked, whereas ExploreByTouchHelper throws when
                    // populateNodeForVirtualView sets neither text nor content description, or no
                    // parent bounds.
                    return node;
                }

                @Override
                public boolean performAction(int id, int action, Bundle arguments) {
                    if (id == HOST_ID) {
                        return host.performAccessibilityAction(action, arguments);
                    }
                    if (action == AccessibilityNodeInfo.ACTION_FOCUS) {
                        return requestKeyboardFocusForVirtualView(id);
                    }
                    if (action == AccessibilityNodeInfo.ACTION_CLEAR_FOCUS) {
                        return clearKeyboardFocusForVirtualView(id);
                    }
                    // Accessibility-focus actions and all other actions give false here, whereas
                    // ExploreByTouchHelper handles accessibility focus itself and passes other
                    // actions to onPerformActionForVirtualView.
                    return false;
                }
            };
        }
        return provider;
    }
}
