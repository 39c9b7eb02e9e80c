// Stand-in for the support library's fragment transaction: collects add/remove operations and runs them on commit.
package androidx.fragment.app;

import java.util.ArrayList;

public final class BackStackRecord {
    public static final int OP_ADD = 1;
    public static final int OP_REMOVE = 3;

    public final FragmentManagerImpl manager;
    public final ArrayList<Object[]> ops = new ArrayList<>();
    public boolean committed;

    public BackStackRecord(FragmentManagerImpl manager) {
        this.manager = manager;
    }

    /** Records an operation on a fragment: OP_ADD into the container (0 for none) under the tag, or OP_REMOVE. */
    public void doAddOp(int containerId, Fragment fragment, String tag, int op) {
        if (op != OP_ADD && op != OP_REMOVE) {
            throw new IllegalArgumentException("Unknown fragment operation " + op);
        }
        ops.add(new Object[] {op, containerId, fragment, tag});
    }

    /** Commits: runs the operations now, in order. Returns -1, as no back stack entry is made. */
    public int commitInternal(boolean allowStateLoss) {
        if (committed) {
            throw new IllegalStateException("commit already called");
        }
        committed = true;
        // The operations run at once here, unlike the library, which queues a commit for the main
        // thread.
        for (Object[] op : ops) {
            Fragment fragment = (Fragment) op[2];
            if ((Integer) op[0] == OP_ADD) {
                manager.add(fragment, (Integer) op[1], (String) op[3]);
            } else {
                manager.remove(fragment);
            }
        }
        return -1;
    }
}
