/*
 * Wraps another ThreadFactory and adjusts each thread it makes with an optional numbered name,
 * uncaught-exception handler, priority and daemon flag. The constructor copies the settings once
 * from a Builder, so reassigning that Builder's fields later does not reach the factory. A setting
 * left null keeps whatever the delegate chose.
 */
package app.threads;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public class NamedThreadFactory  implements ThreadFactory {
	public Boolean daemon;
	public String namePattern;
	public ThreadFactory delegate;
	public Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
	public Integer priority;
	/**
	 * There is one counter per factory, shared by all its threads; incrementAndGet gives
	 * concurrent calls distinct numbers starting at 1.
	 */
	public AtomicLong threadCounter;

	public NamedThreadFactory(Buildable<NamedThreadFactory> original) {
		if(original instanceof Builder) {
			Builder builder=(Builder)original;
			// A null Builder threadFactory falls back to Executors.defaultThreadFactory.
			this.delegate = builder.threadFactory == null ? Executors.defaultThreadFactory() : builder.threadFactory;
			this.namePattern = builder.namePattern;
			this.daemon = builder.daemon;
			this.uncaughtExceptionHandler = builder.uncaughtExceptionHandler;
			this.priority = builder.priority;
			this.threadCounter = new AtomicLong();
		}
	}

	public final Boolean getDaemon() {
		return daemon;
	}

	public final String getNamePattern() {
		return namePattern;
	}

	public final Integer getPriority() {
		return priority;
	}

	@Override
	public Thread newThread(Runnable runnable) {
		Thread thread = delegate.newThread(runnable);
		if (getNamePattern() != null) {
			// The counter advances only when a pattern is set; with "pool-%d" the first named
			// thread is pool-1 and the next is pool-2.
			Long count = threadCounter.incrementAndGet();
			thread.setName(String.format(getNamePattern(), count));
		}
		if (getUncaughtExceptionHandler() != null) {
			thread.setUncaughtExceptionHandler(getUncaughtExceptionHandler());
		}
		if (getPriority() != null) {
			thread.setPriority(getPriority());
		}
		if (getDaemon() != null) {
			thread.setDaemon(getDaemon());
		}
		return thread;
	}

	public final Thread.UncaughtExceptionHandler getUncaughtExceptionHandler() {
		return uncaughtExceptionHandler;
	}

	public static final class Builder implements Buildable<NamedThreadFactory> {
		public ThreadFactory threadFactory;
		public Thread.UncaughtExceptionHandler uncaughtExceptionHandler;
		public String namePattern;
		public Integer priority;
		public Boolean daemon;
	}

}
