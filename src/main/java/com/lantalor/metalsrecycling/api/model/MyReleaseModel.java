package com.lantalor.metalsrecycling.api.model;

/**
 * Element type of MyReleaseLoader.loadMyReleases. Nothing implements that interface and no
 * member of this class is read anywhere.
 */
public class MyReleaseModel {
}
