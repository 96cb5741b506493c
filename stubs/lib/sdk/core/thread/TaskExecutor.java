// Stand-in for the push SDK's internal task runner (sdk.core.thread.TaskExecutor): one executor
// per name.
package sdk.core.thread;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class TaskExecutor {

    public static final Map<String, ExecutorService> executors = new HashMap<>();

    public static synchronized void execute(String name, Runnable task) {
        ExecutorService executor = executors.get(name);
        if (executor == null) {
            executor = Executors.newSingleThreadExecutor();
            executors.put(name, executor);
        }
        executor.execute(task);
    }
}
