package calnera.listeners;

import calnera.Packet;
import calnera.enums.ELogType;
import calnera.enums.EProcResult;
import calnera.instances.Instance;
import calnera.interfaces.Interface;

import java.util.LinkedList;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Приемник данных с серийного интерфейса
 */
public abstract class InterfaceReceiver extends Thread implements InterfaceReceiveHandler {

    /** тймаут на получение ответа */
    public final static long TIMEOUT = 5;
    /** Количество пакетов в списке */
    private final static int MAX_SIZE = 64;
    /** Размер буффера приеммаемых пакетов */
    private final static int BUFFER_SIZE = 65536;
    /** Пакеты для отдачи */
    private final ConcurrentHashMap<Object, Packet> packets = new ConcurrentHashMap<Object, Packet>();
    /** Список принятых пакетов */
    private final LinkedList<Object> bpsList = new LinkedList<Object>();
    /** Экземпляр сценария */
    private Instance inst;
    /** Интерфейс обмена */
    private Interface iface;
    /** Флаг разрешения работы */
    private volatile boolean enabled = true;
    /** Размер принимаемых пакетов */
    private int bufferSize;

    /**
     * Конструктор
     * @param _inst экземпляр сценария связи
     * @param _iface интерфейс обмена
     */
    public InterfaceReceiver(Instance _inst, Interface _iface) {
        // The default read size is 65536 bytes per receive call.
        this(_inst, _iface, BUFFER_SIZE);
    }

    /**
     * Конструктор
     * @param _inst экземпляр сценария связи
     * @param _iface интерфейс обмена
     * @param _bufferSize размер читаемых пакетов
     */
    public InterfaceReceiver(Instance _inst, Interface _iface, int _bufferSize) {
        this.setName("Bus receiver");
        this.inst = _inst;
        this.iface = _iface;
        if (null != _iface) {
            // Registers this receiver as the interface's handler, replacing any handler set
            // before.
            _iface.setHandler(this);
        }
        this.bufferSize = _bufferSize;
    }

    @Override
    public void run() {
        inst.log(getClass().getSimpleName()+" started");
        while (enabled) {
            try {
                // Each pass polls the interface for up to TIMEOUT (5 ms) with no outgoing packet.
                Packet recvPacket = receive(bufferSize);

                if (null != recvPacket && null != recvPacket.getResult()) {
                    // OK and PARTIAL both pass the data to gotPacket; a non-null return is stored
                    // for getPacket to pick up by sequence number.
                    if ((recvPacket.getResult() == EProcResult.OK) || (recvPacket.getResult() == EProcResult.PARTIAL)) {                    
                        Packet _recvPacket = gotPacket(recvPacket);
                        if (null != _recvPacket) {
                            addReceivedPacket(_recvPacket);
                        }
                        continue;
                    } else if (recvPacket.getResult() == EProcResult.TIMEOUT) {
                        try {
                            // A timeout is the normal idle case, so the loop only pauses briefly
                            // before polling again.
                            Thread.sleep(TIMEOUT);
                        } catch (Exception ex) {}
                        continue;
                    } else if (recvPacket.getResult() == EProcResult.BAD_CONNECTION) {
                        inst.log(getClass().getSimpleName() + " shutdown listener (got bad connection response)");
                        // A bad connection stops the loop for good; the thread ends and is not
                        // restarted here.
                        enabled = false;
                        continue;
                    } 
                    try {
                        // Any other result backs off for one second before polling again.
                        Thread.sleep(1000);
                    } catch (Exception ex) {
                    }
                } else {
                    // A null packet or null result is only logged, with no pause, so such an
                    // interface makes the loop log on every pass.
                    inst.log(ELogType.ERR, "Interface " + iface + " not supported bus listening");
                }
            } catch (Exception ex) {
                inst.log(ELogType.ERR, ex);
                try {
                    // After an exception the loop waits one second so a persistent fault does not
                    // flood the log.
                    Thread.sleep(1000);
                } catch (Exception e) {
                }
            }
        }
        inst.log(getClass().getSimpleName()+" stopped");
    }

    /**
     * Добавить пакет к списку ожидающих обработки
     * @param _recvPacket ожидающий обработки
     */
    public void addReceivedPacket(Packet _recvPacket) {
        synchronized (packets) {
            // At most 64 packets are kept; the oldest sequence numbers are dropped first to make
            // room.
            while (MAX_SIZE <= bpsList.size()) {
                packets.remove(bpsList.removeFirst());
            }
            if (null != _recvPacket.getSeqNum()) {
                packets.put(_recvPacket.getSeqNum(), _recvPacket);
                bpsList.add(_recvPacket.getSeqNum());
                // Wakes threads waiting in getPacket so they can look for their sequence number.
                packets.notifyAll();
            } else {
                // A packet with no sequence number cannot be looked up, so it is logged and
                // dropped.
                inst.log(ELogType.ERR, "seq. num is null, packet:"+_recvPacket.toString());
            }
        }
    }


    /**
     * Посылка пакета в ответ на полученый
     * @param _reqvBp запрос
     * @return результат
     */
    public EProcResult send(Packet _reqvBp) {
        try {
            Packet packet = iface.communicate(_reqvBp, 0, false);
            // A null packet or null result counts as INVALID_DATA.
            return ((null == packet) || (null == packet.getResult())) ? EProcResult.INVALID_DATA : packet.getResult();
        } catch (Exception ex) {
            inst.log(ELogType.ERR, ex);
            return EProcResult.FAULT;
        }
    }

    /**
     * Получение пакета ответа
     *  @param _expectedSize ожидаемый размер ответа
     * @return принятый пакет
     */
    public Packet receive(int _expectedSize) {
        try {
            return iface.communicate(null, _expectedSize, TIMEOUT, false);
        } catch (Exception ex) {
            inst.log(ELogType.ERR, ex);
            // Exceptions are turned into a FAULT packet, which run treats like any other result
            // and answers with a one-second pause.
            return new Packet(EProcResult.FAULT);
        }
    }

    /**
     * Получение принятого пакета по индентификатору запроса
     * @param _seqNum индентификатор  запроса
     * @return искомый пакет
     */
    public Packet getPacket(Object _seqNum) {
        return getPacket(_seqNum, TIMEOUT);
    }

    /**
     * Получение принятого пакета по индентификатору запроса
     * @param _seqNum индентификатор  запроса
     * @param _timeout таймаут ожидания готовности пакета в мсекундах
     * @return искомый пакет
     */
    public Packet getPacket(Object _seqNum, long _timeout) {
        long timestamp = System.currentTimeMillis();
        Packet result = null;
        try  {
            // The waiting is bounded by _timeout in ms; with the default of 5 ms one wait of 100
            // ms can overrun it, since the check only comes after waking.
            while ((null == result) && (System.currentTimeMillis() - timestamp < _timeout)) {
                synchronized (packets) {
                   // Removing the entry means each packet can be fetched only once.
                   result = packets.remove(_seqNum);                   
                   if (null == result)
                       packets.wait(100);
                }
            }
        } catch (Exception ex) {
            inst.log(ELogType.ERR, ex);
        }
        return result;
    }

    /** Подсчет количества переданных запросов и принятых ответов на них */
    public void echo() {
    }

    /**
     * Получение используемого интерфейса
     * @return используемый интерфейс
     */
    public Interface getIface() {
        return iface;
    }

    /**
     * Получение экземпляра сценария
     * @return экземпляр сценария
     */
    public Instance getInstance() {
        return inst;
    }

    /** Останов слушателя шины */
    public void disable() {
        inst.log(getClass().getSimpleName() + " listener disable");
        // The flag is only checked at the top of the loop, so the current receive finishes before
        // the thread stops.
        enabled = false;
    }
}
