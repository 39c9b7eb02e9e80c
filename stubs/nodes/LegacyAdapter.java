// Stand-in for the support library's accessibility node provider adapter (older platforms): keeps its handle.
package nodes;

import app.compat.CompatHandle;

public class LegacyAdapter {
    public final CompatHandle handle;

    public LegacyAdapter(CompatHandle handle) {
        this.handle = handle;
    }
}
