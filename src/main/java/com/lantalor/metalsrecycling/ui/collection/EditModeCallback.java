/*
 * Declares a single callback that switches an edit mode on or off.
 */
package com.lantalor.metalsrecycling.ui.collection;

public interface EditModeCallback {
    void setEditMode(boolean edit);
}
