/*
 * Stand-in for androidx.databinding:viewbinding, which no registry here serves:
 * only the member that the generated binding classes call.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
