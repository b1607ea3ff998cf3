/*
 * Drives the InformExample1 scenario through Controller. initScenario hands the scenario one room
 * with one device, and each execScenario hands it a change of that device's CNTR_PORT channel 0
 * from an old state to a new one. The expected behaviour is that the third quick switch-on adds
 * one AudioMessage and starts the count over. A pause of 3.1 s between switch-ons also starts the
 * count over, and init fails unless both the room name and the device name match.
 */
package callabex.scenarios.inform;

import calnera.enums.EInformType;
import calnera.scenarios.ScenarioInstance;
import calnera.scenarios.info.messages.AudioMessage;
import calnera.scenarios.info.messages.Message;
import controller.Controller;
import org.junit.Test;

import java.util.LinkedList;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class InformExample1Test {
    private static final String CLASS = "callabex.scenarios.inform.InformExample1";

    /** Switches the light on and off; returns exec's result for the switch-on. */
    private static boolean switchOn(ScenarioInstance _scenario, LinkedList<Message> _messages) {
        // A switch-on is a false-to-true change. The following true-to-false change is always
        // expected to return false and never counts.
        boolean result = Controller.execScenario(_scenario, false, true, _messages);
        assertFalse(Controller.execScenario(_scenario, true, false, _messages));
        return result;
    }

    @Test
    public void thirdQuickSwitchOnPlaysTheFile() throws Exception {
        ScenarioInstance scenario = Controller.loadScenario(CLASS);
        assertTrue(Controller.initScenario(scenario, "детская", "Свет"));
        LinkedList<Message> messages = new LinkedList<>();
        // These three calls return false and add nothing. Together with the next switchOn they
        // leave the count at two, so the switchOn after them is the third.
        assertFalse(Controller.execScenario(scenario, null, true, messages));
        assertFalse(Controller.execScenario(scenario, true, true, messages));
        assertFalse(Controller.execScenario(scenario, true, false, messages));
        assertFalse(switchOn(scenario, messages));
        assertTrue(messages.isEmpty());
        assertTrue(switchOn(scenario, messages));

        assertEquals(1, messages.size());
        AudioMessage message = (AudioMessage) messages.getFirst();
        assertEquals(EInformType.AUDIO, message.getType());
        // fromInt takes the char 'A' as its int code.
        assertEquals(EInformType.AUDIO, EInformType.fromInt('A'));
        assertEquals("[Huggy_Wuggy.mp3]", message.getFilenames().toString());
        assertEquals(50, message.getVolPercents());

        // the count starts over after a message
        messages.clear();
        assertFalse(switchOn(scenario, messages));
        assertFalse(switchOn(scenario, messages));
        assertTrue(switchOn(scenario, messages));
    }

    @Test
    public void aLongPauseStartsTheCountOver() throws Exception {
        ScenarioInstance scenario = Controller.loadScenario(CLASS);
        // "свет" here against "Свет" in the other test: both names are expected to be accepted, so
        // the device name match ignores case.
        assertTrue(Controller.initScenario(scenario, "детская", "свет"));
        LinkedList<Message> messages = new LinkedList<>();
        switchOn(scenario, messages);
        switchOn(scenario, messages);
        // After two switch-ons, a 3100 ms pause means three more are needed before exec returns
        // true.
        Thread.sleep(3100);
        assertFalse(switchOn(scenario, messages));
        assertFalse(switchOn(scenario, messages));
        assertTrue(switchOn(scenario, messages));
    }

    @Test
    public void initNeedsTheRoomAndTheLight() throws Exception {
        // Each call gets a freshly loaded scenario. A room other than "детская", or a device other
        // than "свет", is expected to make init return false.
        assertFalse(Controller.initScenario(Controller.loadScenario(CLASS), "кухня", "свет"));
        assertFalse(Controller.initScenario(Controller.loadScenario(CLASS), "детская", "лампа"));
    }
}
