/*
 * Declares an edit-mode switch; FactoryFragment implements it to show selection controls.
 */
package com.lantalor.metalsrecycling.ui.collection;

public interface EditModeListener {
    void setEditMode(boolean edit);
}
