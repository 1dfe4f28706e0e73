/*
 * Callback contract for address list rows: edit, delete and set-default clicks each pass the
 * tapped view and its address model.
 */
package com.lantalor.metalsrecycling.ui.location;

import android.view.View;

import com.lantalor.metalsrecycling.api.model.AddressModel;

public interface AddressActionListener {
    void onEditClick(View view, AddressModel model);
    void onDeleteClick(View view, AddressModel model);
    void onSetDefaultClick(View view, AddressModel model);
}
