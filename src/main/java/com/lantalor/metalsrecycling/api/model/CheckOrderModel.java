package com.lantalor.metalsrecycling.api.model;

/**
 * Element type of CheckOrderCommitModel's list. No member of it is read anywhere.
 */
public class CheckOrderModel {
}
