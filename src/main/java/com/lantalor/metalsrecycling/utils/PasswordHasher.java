package com.lantalor.metalsrecycling.utils;

import com.lantalor.metalsrecycling.api.detail.ShopApi;

import java.nio.charset.Charset;

/**
 * Hashes a password the way the server stores it: the lower-case hex MD5 of the UTF-8 bytes, the
 * same MD5 hex that ShopApi.md5Hex computes. Callers pass the typed password with "!@#" appended.
 */
public final class PasswordHasher {

    private static final Charset UTF_8 = Charset.forName("UTF-8");

    private PasswordHasher() {
    }

    public static String hash(String password) {
        return ShopApi.md5Hex(password.getBytes(UTF_8));
    }
}
