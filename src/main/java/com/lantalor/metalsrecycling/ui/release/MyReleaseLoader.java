/*
 * Interface that supplies a page of the user's release entries, filtered by an int type.
 */
package com.lantalor.metalsrecycling.ui.release;

import com.lantalor.metalsrecycling.api.model.MyReleaseModel;

import java.util.List;

public interface MyReleaseLoader {
    //获得我的发布信息
    List<MyReleaseModel> loadMyReleases(long pageIndex, long pageSize, int type);
}
