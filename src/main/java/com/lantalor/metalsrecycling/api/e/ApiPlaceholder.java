/*
 * Declares an empty public class with no fields or methods.
 */
package com.lantalor.metalsrecycling.api.e;

public class ApiPlaceholder {

}
