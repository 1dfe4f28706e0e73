/*
 * Adds nothing to BaseModel, so it carries only status and errorMsg.
 */
package com.lantalor.metalsrecycling.api.model;

public class HomeBannerModel extends BaseModel{

}
