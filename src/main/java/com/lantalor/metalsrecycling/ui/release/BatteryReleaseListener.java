/*
 * Callback that receives a battery release model once it has been loaded.
 */
package com.lantalor.metalsrecycling.ui.release;

import com.lantalor.metalsrecycling.api.nowmodel.BatteryReleaseModel;

public interface BatteryReleaseListener {
    void onBatteryReleaseLoaded(BatteryReleaseModel model);
}
