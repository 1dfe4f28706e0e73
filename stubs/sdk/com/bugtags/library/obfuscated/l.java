/*
 * Stand-in for com.bugtags.library.obfuscated.l of the Bugtags SDK (obfuscated name kept), which is
 * not on the build path: the JSON writer the transaction files use. D()/C() begin/end an object,
 * F()/E() begin/end an array, e(name) writes a member name, f(String) a string value (null as
 * null), a(Map) an object of string members; a(long) comes from m.
 */
package com.bugtags.library.obfuscated;

import java.io.IOException;
import java.io.Writer;
import java.util.Map;

public class l extends m {

    public l(Writer out) {
        super(out);
    }

    public l D() throws IOException {
        openContainer('{');
        return this;
    }

    public l C() throws IOException {
        closeContainer('}');
        return this;
    }

    public l F() throws IOException {
        openContainer('[');
        return this;
    }

    public l E() throws IOException {
        closeContainer(']');
        return this;
    }

    public l e(String name) throws IOException {
        name(name);
        return this;
    }

    public l f(String value) throws IOException {
        beforeValue();
        if (value == null) {
            out.write("null");
        } else {
            string(value);
        }
        return this;
    }

    public l a(Map<String, String> map) throws IOException {
        if (map == null) {
            beforeValue();
            out.write("null");
            return this;
        }
        D();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            e(entry.getKey());
            f(entry.getValue());
        }
        return C();
    }
}
