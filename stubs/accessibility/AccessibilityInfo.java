// Stand-in for AndroidX AccessibilityNodeInfoCompat: wraps the framework node.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class AccessibilityInfo {
    public final AccessibilityNodeInfo node;

    public AccessibilityInfo(AccessibilityNodeInfo node) {
        this.node = node;
    }

    public void addAction(ActionState action) {
        node.addAction(action.action);
    }

    public void setClassName(CharSequence className) {
        node.setClassName(className);
    }
}
