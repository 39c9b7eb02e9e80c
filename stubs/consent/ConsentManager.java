// Stand-in for the consent SDK's consent information manager: its task runner and its stored consent.
package consent;

import android.content.Context;

import background.TaskRunner;

public final class ConsentManager {
    public final TaskRunner runner = new TaskRunner();
    public final ConsentStore consent;

    public ConsentManager(Context context) {
        consent = new ConsentStore(context.getSharedPreferences("consent_info", Context.MODE_PRIVATE));
    }
}
