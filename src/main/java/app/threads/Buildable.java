/*
 * Empty marker type; NamedThreadFactory's constructor takes settings only from its Builder.
 */
package app.threads;

public interface Buildable<T> {
}
