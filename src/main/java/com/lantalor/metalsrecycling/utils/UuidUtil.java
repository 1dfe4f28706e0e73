package com.lantalor.metalsrecycling.utils;

import com.common.log.Logger;

import java.util.UUID;

/**
 * Utility class of Uuid.
 *
 */
public final class UuidUtil {

	private static final int UUID_LENGTH = 32;
	private static final String TAG = UuidUtil.class.getSimpleName();

	/**
	 * Generate uuid.
	 * @return generated uuid.
	 */
	public static String genarateUuid() {
		// toString gives 36 chars: 32 hex digits in 8-4-4-4-12 groups joined by four hyphens.
		// Dropping the hyphens leaves 32.
		String uuid = UUID.randomUUID().toString();
		char[] all = uuid.toCharArray();
		// Sized for all 36 chars, but only the first index entries are used.
		char[] filtered = new char[all.length];
		int index = 0;
		for (char c : all) {
			if (c == '-') {
				continue;
			} else {
				filtered[index++] = c;
			}
		}
		if (index != UUID_LENGTH)
			Logger.warn(TAG, "Bad UUID [" + uuid + "].");
		return new String(filtered, 0, index);
	}

	/**
	 * Check the uuid is valid.
	 * @param uuid the uuid checked.
	 * @return whether the uuid is valid.
	 */
	public static boolean isValidUuid(String uuid) {
		// Accepts either hex case, so genarateUuid's lowercase output passes.
		if (uuid == null || uuid.length() != 32) {
			return false;
		}
		boolean result = true;
		for (char c : uuid.toCharArray()) {
			if ((c < '0' || c > '9')
					&& (c < 'a' || c > 'f')
					&& (c < 'A' || c > 'F')) {
				result = false;
				break;
			}
		}
		return result;
	}
}
