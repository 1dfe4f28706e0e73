package com.lantalor.metalsrecycling.api.model;

/**
 * Store part of OrderStore. No member of it is read anywhere.
 */
public class StoreInfo {
}
