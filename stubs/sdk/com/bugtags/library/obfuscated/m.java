/*
 * Stand-in for com.bugtags.library.obfuscated.m of the Bugtags SDK (obfuscated name kept), which is
 * not on the build path: a small streaming JSON writer (l adds the rest of what the app calls).
 * a(long) writes a number value.
 */
package com.bugtags.library.obfuscated;

import java.io.IOException;
import java.io.Writer;
import java.util.ArrayDeque;

public class m {

    protected final Writer out;
    /** One entry per open object or array: true until its first member is written. */
    private final ArrayDeque<Boolean> open = new ArrayDeque<Boolean>();
    private boolean afterName;

    public m(Writer out) {
        this.out = out;
    }

    public m a(long value) throws IOException {
        beforeValue();
        out.write(Long.toString(value));
        return this;
    }

    /** Writes the comma a value or name needs; a value right after its name needs none. */
    protected void beforeValue() throws IOException {
        if (afterName) {
            afterName = false;
            return;
        }
        if (!open.isEmpty()) {
            if (!open.pop()) {
                out.write(',');
            }
            open.push(false);
        }
    }

    protected void openContainer(char bracket) throws IOException {
        beforeValue();
        out.write(bracket);
        open.push(true);
    }

    protected void closeContainer(char bracket) throws IOException {
        open.pop();
        out.write(bracket);
    }

    protected void name(String name) throws IOException {
        beforeValue();
        string(name);
        out.write(':');
        afterName = true;
    }

    protected void string(String value) throws IOException {
        out.write('"');
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '"':
                    out.write("\\\"");
                    break;
                case '\\':
                    out.write("\\\\");
                    break;
                case '\n':
                    out.write("\\n");
                    break;
                case '\r':
                    out.write("\\r");
                    break;
                case '\t':
                    out.write("\\t");
                    break;
                default:
                    if (c < 0x20) {
                        out.write(String.format("\\u%04x", (int) c));
                    } else {
                        out.write(c);
                    }
            }
        }
        out.write('"');
    }
}
