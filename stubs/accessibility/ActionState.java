// Stand-in for AndroidX AccessibilityNodeInfoCompat.AccessibilityActionCompat: wraps a framework action.
package accessibility;

import android.view.accessibility.AccessibilityNodeInfo;

public class ActionState {
    public static final ActionState CLICK = new ActionState(AccessibilityNodeInfo.AccessibilityAction.ACTION_CLICK);

    public final AccessibilityNodeInfo.AccessibilityAction action;

    public ActionState(AccessibilityNodeInfo.AccessibilityAction action) {
        this.action = action;
    }
}
