/*
 * Checks how the debug level filters what Debug writes, reading back the log lines under the
 * plug-in's tag. At level 0 a LOW message is dropped but a warning is still written. At level 1
 * LOW passes while HIGH does not, and level 4 lies outside the levels and throws.
 */
package com.weltelin.utils;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class DebugTest {

    private static List<String> logged() {
        List<String> messages = new ArrayList<String>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(Constants.APP_TAG))
            messages.add(item.msg);
        return messages;
    }

    @Test
    public void levelDecidesWhatIsWritten() {
        Debug.SetDebugLevel(0);
        Debug.Log("A", Debug.DebugLevel.LOW, "low at none");
        Debug.LogWarning("A", "warning at none");
        Debug.SetDebugLevel(1);
        Debug.Log("A", Debug.DebugLevel.LOW, "low at low");
        Debug.Log("A", Debug.DebugLevel.HIGH, "high at low");
        // Each message is the prefix, then underscores, then the text, and warnings are padded
        // differently from logs.
        assertEquals(Arrays.asList("A__________warning at none", "A________ low at low"), logged());
    }

    @Test(expected = ArrayIndexOutOfBoundsException.class)
    public void levelOutsideRangeThrows() {
        Debug.SetDebugLevel(4);
    }
}
