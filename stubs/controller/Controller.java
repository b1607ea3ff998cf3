package controller;

import calnera.DeviceInfo;
import calnera.DeviceStorage;
import calnera.LogHandler;
import calnera.Utils;
import calnera.enums.ECommandType;
import calnera.enums.EMeasureType;
import calnera.events.ArchEvent;
import calnera.events.Event;
import calnera.instances.DeviceESInstance;
import calnera.instances.DeviceInstance;
import calnera.scenarios.SCDevice;
import calnera.scenarios.SCMeasures;
import calnera.scenarios.SCPlace;
import calnera.scenarios.ScenarioInstance;
import calnera.scenarios.info.messages.AudioMessage;
import calnera.scenarios.info.messages.Message;

import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;

/**
 * Stand-in for the controller program, which is not part of this kit: it loads a device driver or
 * a scenario by class name and does the controller's part for them, and no more.
 * <pre>
 * device &lt;driver class&gt; &lt;COMMAND&gt; &lt;channel&gt;
 * scenario &lt;scenario class&gt; &lt;room&gt; &lt;device name&gt; &lt;state 1|0&gt;...
 * </pre>
 */
public class Controller {
    /** id of the one place and the one device handed to a scenario */
    public static final long ID = 1;
    public static final LogHandler LOG = (_type, _tag, _record) -> System.out.println(_type + " " + _tag + " " + _record);

    public static DeviceInstance loadDevice(String _className) throws ReflectiveOperationException {
        return (DeviceInstance) Class.forName(_className)
                .getConstructor(LogHandler.class, DeviceStorage.class, long.class)
                .newInstance(LOG, null, 0L);
    }

    public static ScenarioInstance loadScenario(String _className) throws ReflectiveOperationException {
        return (ScenarioInstance) Class.forName(_className)
                .getConstructor(LogHandler.class, long.class)
                .newInstance(LOG, 0L);
    }

    /**
     * Hands the scenario one place named _room and one device in it named _device, and no users.
     */
    public static boolean initScenario(ScenarioInstance _scenario, String _room, String _device) {
        Map<String, SCPlace> places = new HashMap<>();
        places.put(_room, new SCPlace(ID, _room));
        Map<Long, SCDevice> devices = new HashMap<>();
        devices.put(ID, new SCDevice(ID, null, 0, ID, _device, new HashMap<>()));
        return _scenario.init(new HashMap<>(), places, devices);
    }

    /**
     * Hands the scenario the device's CNTR_PORT on channel 0 going from _old to _new.
     */
    public static boolean execScenario(ScenarioInstance _scenario, Boolean _old, Boolean _new, Collection<Message> _messages) {
        Map<Integer, SCMeasures.Measure> channels = new HashMap<>();
        channels.put(0, new SCMeasures.Measure(_old, _new));
        Map<EMeasureType, Map<Integer, SCMeasures.Measure>> measures = new HashMap<>();
        measures.put(EMeasureType.CNTR_PORT, channels);
        Map<Long, SCMeasures> dms = new HashMap<>();
        dms.put(ID, new SCMeasures(ID, System.currentTimeMillis(), measures));
        return _scenario.exec(dms, _messages);
    }

    public static void main(String[] _args) {
        String className = 1 < _args.length ? _args[1] : "";
        try {
            if (4 == _args.length && _args[0].equals("device"))
                device(loadDevice(className), _args[2], Integer.parseInt(_args[3]));
            else if (4 <= _args.length && _args[0].equals("scenario"))
                scenario(loadScenario(className), _args);
            else {
                System.out.println("usage: device <driver class> <COMMAND> <channel> | scenario <scenario class> <room> <device name> <state 1|0>...");
                System.exit(2);
            }
        } catch (ClassNotFoundException ex) {
            System.out.println("unknown class: " + className);
            System.exit(1);
        } catch (ReflectiveOperationException | ClassCastException ex) {
            System.out.println("not a loadable driver or scenario: " + className + " (" + ex + ")");
            System.exit(1);
        }
    }

    private static void device(DeviceInstance _device, String _command, int _channel) {
        ECommandType command;
        try {
            command = ECommandType.valueOf(_command);
        } catch (IllegalArgumentException ex) {
            System.out.println("unknown command: " + _command);
            System.exit(1);
            return;
        }
        System.out.println("name: " + _device.getName());
        System.out.println("id: " + Utils.deviceLibId2String(_device.getVendorId(), _device.getTypeId()));
        HashMap<Integer, String> params = new HashMap<>();
        _device.init(null, new BusDevice(new HashMap<>()), params);
        System.out.println("connect: " + _device.connect(params));
        HashMap<Integer, Object> measures = new HashMap<>();
        HashMap<Integer, Event> events = new HashMap<>();
        System.out.println("inquire: " + _device.inquire(measures, events));
        printMeasures("  ", measures);
        for (Event event : events.values()) {
            System.out.println("  event " + event);
            if (event instanceof ArchEvent)
                printMeasures("    ", ((ArchEvent) event).getMeasures());
        }
        System.out.println("exec " + command + " " + _channel + ": " + _device.exec(command, _channel, null));
        System.out.println("info: " + _device.info(new DeviceInfo(), false));
        if (_device instanceof DeviceESInstance)
            System.out.println("touch: " + ((DeviceESInstance) _device).touch());
    }

    private static void printMeasures(String _indent, Map<Integer, Object> _measures) {
        for (Map.Entry<Integer, Object> measure : _measures.entrySet())
            System.out.println(_indent + "measure channel " + (measure.getKey() >> 24) + " "
                    + EMeasureType.fromInt(measure.getKey() & 0xFFFFFF) + " = " + measure.getValue());
    }

    private static void scenario(ScenarioInstance _scenario, String[] _args) {
        boolean init = initScenario(_scenario, _args[2], _args[3]);
        System.out.println("init: " + init);
        if (!init)
            return;
        Boolean old = null;
        for (int pos = 4; pos < _args.length; pos++) {
            Boolean state = _args[pos].equals("1");
            LinkedList<Message> messages = new LinkedList<>();
            System.out.println("state " + _args[pos] + ": " + execScenario(_scenario, old, state, messages));
            for (Message message : messages)
                System.out.println("  message " + message.getType()
                        + (message instanceof AudioMessage ? " files " + ((AudioMessage) message).getFilenames()
                                + " volume " + ((AudioMessage) message).getVolPercents() : " " + message.getText()));
            old = state;
        }
    }
}
