// Stand-in for the consent SDK's stored consent information: preferences holds "consent_status".
package consent;

import android.content.SharedPreferences;

public final class ConsentStore {
    public static final int STATUS_UNKNOWN = 0;
    public static final int STATUS_REQUIRED = 2;
    public static final int STATUS_OBTAINED = 3;

    public final SharedPreferences preferences;

    public ConsentStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
