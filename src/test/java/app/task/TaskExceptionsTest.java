package app.task;

import static org.junit.Assert.assertEquals;

import com.google.android.gms.common.api.Status;

import j4.c_2;

import org.junit.Test;

public class TaskExceptionsTest {
    @Test
    public void messagesNameTheStatusOrFeature() {
        assertEquals("13: timed out", new StatusException(new Status(13, "timed out")).getMessage());
        assertEquals("8: ", new StatusException(new Status(8, null)).getMessage());
        assertEquals("Missing " + new c_2("camera", 2), new MissingFeatureException(new c_2("camera", 2)).getMessage());
    }
}
