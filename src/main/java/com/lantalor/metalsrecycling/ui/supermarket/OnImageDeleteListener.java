/*
 * Reports the index of a deleted image; the image viewer implements it.
 */
package com.lantalor.metalsrecycling.ui.supermarket;

public interface OnImageDeleteListener {
    void onImageDeleted(int position);
}
