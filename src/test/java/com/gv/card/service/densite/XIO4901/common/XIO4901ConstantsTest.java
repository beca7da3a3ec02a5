/*
 * Checks XIO4901Constants through reflection: every Key in its public fields, nested arrays
 * included, must have a distinct name, and each audio presence key must carry its own array index.
 */
package com.gv.card.service.densite.XIO4901.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.gv.card.service.commons.key.Key;
import com.gv.card.service.commons.key.KeyUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;

public class XIO4901ConstantsTest {

    private static void collect(Object value, List<String> names) {
        if (value instanceof Key) {
            names.add(((Key) value).name());
        } else if (value instanceof Object[]) {
            for (Object element : (Object[]) value) {
                collect(element, names);
            }
        }
    }

    @Test
    public void everyKeyHasItsOwnName() throws Exception {
        List<String> names = new ArrayList<>();
        for (Field field : XIO4901Constants.class.getFields()) {
            collect(field.get(null), names);
        }

        // More than 500 keys guards against the walk finding few; equal sizes mean no name
        // repeats.
        assertTrue(names.size() > 500);
        assertEquals(names.size(), new HashSet<>(names).size());
    }

    @Test
    public void audioPresenceKeysGiveBackTheirIndex() {
        for (int i = 0; i < 9; i++) {
            // getIndexNumber reads the second dot-separated part after "::", so a name like
            // F::Idx.3.Tok gives 3.
            assertEquals(i, KeyUtils.getIndexNumber(XIO4901Constants.ALARM_INPUT_AUDIO_PRESENCE[i].name()));
            assertEquals(i, KeyUtils.getIndexNumber(XIO4901Constants.ALARM_OUTPUT_AUDIO_PRESENCE[i].name()));
        }
    }
}
