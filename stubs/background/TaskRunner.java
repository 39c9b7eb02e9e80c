// Stand-in for the consent SDK's task runner: executor runs a task in place (the stand-in does no network work), so results stay deterministic.
package background;

import java.util.concurrent.Executor;

public final class TaskRunner {
    public final Object executor = (Executor) Runnable::run;
}
