// Stand-in for the consent SDK's form-load failure listener (R8 name e2_2).
package androidx.appcompat.widget;

import consent.FormError;

public interface e2_2 {
    void onFormLoadFailed(FormError error);
}
