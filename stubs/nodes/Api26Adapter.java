// Stand-in for the support library's accessibility node provider adapter (API 26 and newer).
package nodes;

import app.compat.CompatHandle;

public class Api26Adapter extends LegacyAdapter {
    public Api26Adapter(CompatHandle handle) {
        super(handle);
    }
}
