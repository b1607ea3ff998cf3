/*
 * Tests ConfigurationRecord and its subclasses: read-only records keep their value when setValue
 * is called, editable records take the new value, and the static getCblocks picks checkbox blocks
 * out of a flat list of records. Every getCblocks call gets its input from configuration(). The
 * expected results show getCblocks narrowing the blocks by the top octet of the record ids, by a
 * record name and value, and by the block's checkbox state. They also show it collecting only the
 * records between a CBlockstart and its BlockendCR, keyed by name.
 */
package c5277_configuration;

import org.junit.Test;

import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class ConfigurationRecordTest {

    /**
     * 2 << 24 puts 2 in the top octet of an id (33554432), so OCTET2 + 1 and the ids after it
     * belong to octet 2, while ids 1 to 22 belong to octet 0.
     */
    private static final int OCTET2 = 2 << 24;

    /** General [title], then checkbox blocks on [mode=1, limit] and off [mode=2], then one in octet 2 on [mode=2]. */
    private static List<ConfigurationRecord> configuration() {
        // A new list is built on each call, so every getCblocks call works on its own records. The
        // General block opens with a BlockstartCR, not a CBlockstart, so no expected result ever
        // contains its title record.
        return new LinkedList<>(Arrays.asList(
                new BlockstartCR(1, "General"),
                new TextfieldCR(2, "title", "hall", null),
                new BlockendCR(3),
                new CBlockstart(10, "first", true),
                new ChoiceboxCR(11, "mode", "1", new HashMap<>()),
                new TextfieldCR(12, "limit", "5", "[0-9]+"),
                new BlockendCR(13),
                new CBlockstart(20, "second", false),
                new ChoiceboxCR(21, "mode", "2", new HashMap<>()),
                new BlockendCR(22),
                new CBlockstart(OCTET2 + 1, "third", true),
                new ChoiceboxCR(OCTET2 + 2, "mode", "2", new HashMap<>()),
                new CheckBoxCR(OCTET2 + 3, "night", true),
                new BlockendCR(OCTET2 + 4)));
    }

    @Test
    public void readOnlyRecordsIgnoreSetValue() {
        // The trailing true on each constructor is what makes these records read-only; the
        // editable ones below are built without it.
        ConfigurationRecord[] fixed = {new TextfieldCR(1, "t", "a", null, true),
                new ChoiceboxCR(2, "c", "a", new HashMap<>(), true), new ButtonCR(3, "b", "a", true),
                new CheckBoxCR(4, "x", true, true)};
        for (ConfigurationRecord record : fixed) {
            // The value is read before setValue, so the assertion checks that setValue("b") left
            // it unchanged.
            String value = record.getValue();
            record.setValue("b");
            assertEquals(value, record.getValue());
        }
        // KeywordCR appears only here, so the test expects it to accept a new value.
        ConfigurationRecord[] editable = {new TextfieldCR(1, "t", "a", null),
                new ChoiceboxCR(2, "c", "a", new HashMap<>()), new ButtonCR(3, "b", "a"),
                new KeywordCR(4, "k", "a", null)};
        for (ConfigurationRecord record : editable) {
            record.setValue("b");
            assertEquals("b", record.getValue());
        }
    }

    @Test
    public void cblocksHoldOnlyTheirOwnRecords() {
        // Two blocks have mode "2": the second block (id 21) and the third block (in octet 2).
        // They come back in list order. The second block holds nothing but mode, and the third
        // block holds mode and night, which gives a size of 2.
        LinkedList<HashMap<String, ConfigurationRecord>> blocks = ConfigurationRecord.getCblocks(null, "mode", "2", null, configuration());
        assertEquals(2, blocks.size());
        assertEquals("[mode]", blocks.get(0).keySet().toString());
        assertEquals(21, blocks.get(0).get("mode").getId());
        assertEquals(2, blocks.get(1).size());

        // A null value matches any mode, so all three checkbox blocks come back. The first block's
        // map holds mode and limit but not General's title, which gives a size of 2.
        blocks = ConfigurationRecord.getCblocks(null, "mode", null, null, configuration());
        assertEquals(3, blocks.size());
        assertEquals(2, blocks.get(0).size());
        assertEquals("5", blocks.get(0).get("limit").getValue());
    }

    @Test
    public void cblocksByCheckboxStateAndTopOctet() {
        // Checkbox state true drops the second block, which was built unchecked, and leaves only
        // the octet-2 block.
        LinkedList<HashMap<String, ConfigurationRecord>> blocks = ConfigurationRecord.getCblocks(null, "mode", "2", true, configuration());
        assertEquals(1, blocks.size());
        assertEquals(OCTET2 + 2, blocks.get(0).get("mode").getId());

        // "MODE" is expected to find the records named "mode", so the name match ignores case. A
        // state of false keeps only the unchecked second block.
        blocks = ConfigurationRecord.getCblocks(null, "MODE", null, false, configuration());
        assertEquals(1, blocks.size());
        assertEquals(21, blocks.get(0).get("mode").getId());

        // Octet 0 covers the first two blocks, and the checked filter leaves the first block,
        // whose mode record has id 11.
        blocks = ConfigurationRecord.getCblocks(0, "mode", null, true, configuration());
        assertEquals(1, blocks.size());
        assertEquals(11, blocks.get(0).get("mode").getId());

        // Only the third block is in octet 2. Its keys go through a TreeSet because HashMap order
        // is not fixed.
        blocks = ConfigurationRecord.getCblocks(2, "mode", null, null, configuration());
        assertEquals(1, blocks.size());
        assertEquals("[mode, night]", new java.util.TreeSet<>(blocks.get(0).keySet()).toString());
        // No block in octet 2 has a limit record, and the result is expected to be an empty list
        // rather than null.
        assertTrue(ConfigurationRecord.getCblocks(2, "limit", null, null, configuration()).isEmpty());
    }
}
