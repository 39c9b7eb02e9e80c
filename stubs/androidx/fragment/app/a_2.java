// Stand-in for the support library's fragment transaction (R8 name a_2): collects add/remove operations and runs them on commit.
package androidx.fragment.app;

import java.util.ArrayList;

public final class a_2 {
    public static final int OP_ADD = 1;
    public static final int OP_REMOVE = 3;

    public final n0_2 manager;
    public final ArrayList<Object[]> ops = new ArrayList<>();
    public boolean committed;

    public a_2(n0_2 manager) {
        this.manager = manager;
    }

    /** Records an operation on a fragment: OP_ADD into the container (0 for none) under the tag, or OP_REMOVE. */
    public void e(int containerId, s_2 fragment, String tag, int op) {
        if (op != OP_ADD && op != OP_REMOVE) {
            throw new IllegalArgumentException("Unknown fragment operation " + op);
        }
        ops.add(new Object[] {op, containerId, fragment, tag});
    }

    /** Commits: runs the operations now, in order. Returns -1, as no back stack entry is made. */
    public int d(boolean allowStateLoss) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        for (Object[] op : ops) {
            s_2 fragment = (s_2) op[2];
            if ((Integer) op[0] == OP_ADD) {
                manager.add(fragment, (Integer) op[1], (String) op[3]);
            } else {
                manager.remove(fragment);
            }
        }
        return -1;
    }
}
