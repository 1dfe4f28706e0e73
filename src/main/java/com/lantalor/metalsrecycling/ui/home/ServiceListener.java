package com.lantalor.metalsrecycling.ui.home;

/**
 * Listener slot of ServicesFragment. Nothing in the app sets it or calls it.
 */
public interface ServiceListener {
}
