/*
 * Checks that every public static int in the nested classes of two R classes is an ID that aapt
 * lists for target/resources.ap_, named as nested class, slash, field name. It runs aapt, maps
 * each listed ID to its name, then compares per field.
 */
package net.pelratra.android.ninja_enL;

import static org.junit.Assert.assertEquals;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import org.junit.Test;

public class RTest {
    @Test
    public void everyIdNamesItsResource() throws Exception {
        Process aapt = new ProcessBuilder("aapt", "dump", "resources", "target/resources.ap_").start();
        // Group 1 captures the hex ID; group 2 captures the type/name text between the first two
        // colons.
        Pattern spec = Pattern.compile("spec resource 0x(\\w+) [^:]+:(\\S+):");
        Map<Integer, String> packaged = new HashMap<>();
        BufferedReader out = new BufferedReader(new InputStreamReader(aapt.getInputStream()));
        for (String line; (line = out.readLine()) != null; ) {
            Matcher m = spec.matcher(line);
            // Dots become underscores to match the field names; an ID that aapt does not list maps
            // to null, which fails the assertion.
            if (m.find()) packaged.put(Integer.parseUnsignedInt(m.group(1), 16), m.group(2).replace('.', '_'));
        }
        for (Class<?> r : new Class<?>[] {R.class, net.pelratra.android.ninja_enL.resources.R.class})
            for (Class<?> type : r.getClasses())
                for (Field f : type.getFields())
                    assertEquals(type.getSimpleName() + "/" + f.getName(), packaged.get(f.getInt(null)));
    }
}
