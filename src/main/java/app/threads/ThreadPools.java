/*
 * Creates two executors that share no threads: a scheduled pool of executorSize daemon threads
 * named schedule-pool-N, and, unless withNormalPool is 0, a ThreadPoolExecutor whose threads are
 * named normal-pool-N and keep the default factory's daemon setting. When withNormalPool is 0,
 * normalExecutor stays null.
 */
package app.threads;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {
    public ScheduledExecutorService executor;
    public ThreadPoolExecutor normalExecutor;

    public ThreadPools(int withNormalPool, int executorSize) {
        NamedThreadFactory.Builder scheduledBuilder = new NamedThreadFactory.Builder();
        scheduledBuilder.namePattern = "schedule-pool-%d";
        scheduledBuilder.daemon = true;
        NamedThreadFactory scheduledFactory = new NamedThreadFactory(scheduledBuilder);

        executor =  new ScheduledThreadPoolExecutor(executorSize, scheduledFactory);
        
        if (withNormalPool != 0) {
        	NamedThreadFactory.Builder normalBuilder = new NamedThreadFactory.Builder();
        	normalBuilder.namePattern = "normal-pool-%d";
        	NamedThreadFactory namedThreadFactory = new NamedThreadFactory(normalBuilder);
        	TimeUnit        unit            = TimeUnit.MILLISECONDS;
        	// ThreadPoolExecutor throws IllegalArgumentException if executorSize is negative or
        	// above the maximum of 200.
        	int             corePoolSize    = executorSize;
        	// Threads beyond corePoolSize start only after 1024 tasks are queued; with 200 busy
        	// threads and a full queue, AbortPolicy makes execute throw
        	// RejectedExecutionException. A keepAliveTime of 0 ends those extra threads as soon as
        	// they go idle.
        	int             maximumPoolSize = 200;
        	long            keepAliveTime   = 0L;
        	LinkedBlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<>(1024);
        	ThreadPoolExecutor.AbortPolicy handler = new ThreadPoolExecutor.AbortPolicy();
        	
        	normalExecutor = new ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, 
        			unit, workQueue, namedThreadFactory, handler);
        }
    }
    
}
