/*
 * Writes a PnPInfo out with toBase64, reads it into a new object with fromBase64, and compares
 * every getter with what went in. The expected readings are these: a null gateway UId comes back
 * as "", null maps stay null, an empty interface-parameter map comes back as null, and a null
 * value inside a map survives the trip.
 */
package calnera;

import org.junit.Test;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

public class PnPInfoTest {

    /**
     * Reading into a new PnPInfo means every value checked afterwards came through the Base64
     * string.
     */
    private static PnPInfo roundTrip(PnPInfo _info) throws Exception {
        PnPInfo result = new PnPInfo();
        result.fromBase64(_info.toBase64());
        return result;
    }

    @Test
    public void readsBackEveryFieldWithParams() throws Exception {
        HashMap<Integer, String> params = new HashMap<>();
        params.put(1, "детская");
        // A null value is kept under key 7, and the assertEquals on getParams requires it to come
        // back unchanged.
        params.put(7, null);
        HashMap<Integer, String> ifaceParams = new HashMap<>();
        ifaceParams.put(3, "/dev/ttyS0");
        PnPInfo info = roundTrip(new PnPInfo("gw-1", 0x12AB, 0xC3, "uid-9", "свет", true, "pcb 2", "fw 1.4",
                4, params, ifaceParams));
        assertEquals("gw-1", info.getGatewayUId());
        assertEquals(0x12AB, info.getVendorId());
        assertEquals(0xC3, info.getTypeId());
        assertEquals("uid-9", info.getUId());
        assertEquals("свет", info.getName());
        assertEquals(true, info.isGateway());
        assertEquals("pcb 2", info.getPCBVersion());
        assertEquals("fw 1.4", info.getFwVersion());
        assertEquals(4, info.getPrefIfaceTypeId());
        assertEquals(params, info.getParams());
        assertEquals(ifaceParams, info.getIfaceParams());
    }

    @Test
    public void readsBackEmptyFieldsWithoutParams() throws Exception {
        // The null gateway UId, the null params and the empty ifaceParams map are the cases the
        // assertions below check.
        PnPInfo info = roundTrip(new PnPInfo(null, 1, 2, "u", "", false, null, "fw", 9, null, new HashMap<>()));
        assertEquals("", info.getGatewayUId());
        assertEquals("u", info.getUId());
        assertEquals(false, info.isGateway());
        assertEquals("fw", info.getFwVersion());
        assertEquals(9, info.getPrefIfaceTypeId());
        assertNull(info.getParams());
        assertNull(info.getIfaceParams());
    }
}
