/*
 * Empty interface; ApiServiceImpl implements it and declares all its own methods.
 */
package net.ellazo;

public interface ApiService {
}
