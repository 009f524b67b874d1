/*
 * Exercises the backend replacement's IM link without the app. One device sends a text to another,
 * which polls it with the sender's uid and the text inside the attach JSON. A new device signing
 * in with b's number then takes b's place.
 */
package host;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.json.JSONObject;
import org.junit.Test;

/** The backend replacement's IM link, between two second devices. */
public class ImLinkTest extends HostTest {
    @Test
    public void messageReachesTheReceiverAndALoginElsewhereKicksTheFirstClient() throws Exception {
        SecondDevice a = new SecondDevice("13800000021");
        SecondDevice b = new SecondDevice("13800000022");
        a.send(b.uid(), "{\"type\":\"text\",\"text\":\"hi\"}");
        List<JSONObject> got = b.poll();
        assertEquals(1, got.size());
        assertEquals(a.uid(), got.get(0).getString("from"));
        assertEquals("hi", new JSONObject(got.get(0).getString("attach")).getString("text"));
        assertFalse(b.kicked);

        // After this second login, b has nothing to poll and is marked kicked.
        new SecondDevice("13800000022");
        assertTrue(b.poll().isEmpty());
        assertTrue(b.kicked);
    }
}
