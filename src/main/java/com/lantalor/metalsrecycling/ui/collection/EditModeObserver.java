/*
 * Declares a single method that receives the new edit state as a boolean.
 */
package com.lantalor.metalsrecycling.ui.collection;

public interface EditModeObserver {
    void setEditMode(boolean isEdit);
}
