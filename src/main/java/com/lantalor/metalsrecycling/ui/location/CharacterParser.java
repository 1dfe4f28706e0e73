package com.lantalor.metalsrecycling.ui.location;

import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.Map;

/**
 * Turns Chinese text into the first pinyin letters of its characters, for sorting cities and car
 * brands by letter: "北京" gives "bj", "重庆" gives "cq". Other characters (Latin letters, digits)
 * are kept as they are, so "BMW" gives "BMW".
 *
 * The common characters (GB2312 level 1) are stored in GB2312 in pinyin order, so their first
 * letter follows from their GB2312 code and the code where each letter starts. The rarer
 * characters (level 2, ordered by radical) that begin place and brand names, and "重" (read chong
 * in 重庆), come from a table. A character found in neither is kept as it is.
 */
public class CharacterParser {

    private static final Charset GB2312 = Charset.forName("GB2312");

    /**
     * The GB2312 code (row * 100 + column) where each letter of LETTERS starts; the last entry is
     * the end of level 1.
     */
    private static final int[] LETTER_STARTS = {
            1601, 1637, 1833, 2078, 2274, 2302, 2433, 2594, 2787, 3106, 3212, 3472,
            3635, 3722, 3730, 3858, 4027, 4086, 4390, 4558, 4684, 4925, 5249, 5590
    };
    private static final char[] LETTERS = {
            'a', 'b', 'c', 'd', 'e', 'f', 'g', 'h', 'j', 'k', 'l', 'm',
            'n', 'o', 'p', 'q', 'r', 's', 't', 'w', 'x', 'y', 'z'
    };

    /**
     * First letters the GB2312 order does not give.
     */
    private static final String[][] EXTRA_LETTERS = {
            {"c", "重昶茌岑"},
            {"b", "亳璧"},
            {"d", "儋"},
            {"g", "珙藁莞"},
            {"h", "邗潢珲桦"},
            {"j", "筠莒郏暨缙鄄泾旌蛟"},
            {"k", "岢"},
            {"l", "漯泸岚浏醴耒阆栾蠡涞溧澧麟"},
            {"m", "闵汨湄渑沐"},
            {"n", "讷"},
            {"o", "讴"},
            {"p", "濮邳郫鄱"},
            {"q", "衢綦骐麒邛犍淇蕲岐杞"},
            {"r", "芮"},
            {"s", "嵊睢沭泗濉歙莘"},
            {"t", "潼郯洮"},
            {"w", "婺"},
            {"x", "盱隰岫荥浠"},
            {"y", "鄞郓邕兖颍黟弋猗郾鄢攸禺沅偃"},
            {"z", "涿枞秭柘圳"},
            {"f", "沣"}
    };

    private static final Map<Character, Character> EXTRA = new HashMap<Character, Character>();

    static {
        for (String[] entry : EXTRA_LETTERS) {
            char letter = entry[0].charAt(0);
            for (char c : entry[1].toCharArray()) {
                EXTRA.put(c, letter);
            }
        }
    }

    private static CharacterParser instance = null;

    public static synchronized CharacterParser getInstance() {
        if (instance == null) {
            instance = new CharacterParser();
        }
        return instance;
    }

    /**
     * The first pinyin letters of text (lower case), other characters kept; "" for null.
     */
    public String getSelling(String text) {
        if (text == null) {
            return "";
        }
        StringBuilder letters = new StringBuilder(text.length());
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            Character letter = firstLetter(c);
            letters.append(letter != null ? letter.charValue() : c);
        }
        return letters.toString();
    }

    /**
     * The same as {@link #getSelling(String)}.
     */
    public String convertToPinyin(String text) {
        return getSelling(text);
    }

    private static Character firstLetter(char c) {
        if (c < 0x80) {
            return null;
        }
        Character extra = EXTRA.get(c);
        if (extra != null) {
            return extra;
        }
        byte[] bytes = String.valueOf(c).getBytes(GB2312);
        if (bytes.length != 2) {
            return null;
        }
        int code = ((bytes[0] & 0xff) - 160) * 100 + ((bytes[1] & 0xff) - 160);
        if (code < LETTER_STARTS[0] || code >= LETTER_STARTS[LETTER_STARTS.length - 1]) {
            return null;
        }
        for (int i = LETTERS.length - 1; i >= 0; i--) {
            if (code >= LETTER_STARTS[i]) {
                return LETTERS[i];
            }
        }
        return null;
    }
}
