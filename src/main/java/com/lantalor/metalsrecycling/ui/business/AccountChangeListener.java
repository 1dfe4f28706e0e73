/*
 * Callback run after the server confirms an account role change.
 */
package com.lantalor.metalsrecycling.ui.business;

public interface AccountChangeListener {
    public void onChanged();
}
