package calnera.listeners;

import calnera.Packet;

/**
 * Обработчик приема данных с серийного интерфейса
 */
public interface InterfaceReceiveHandler {

    /**
     * Обработка принимаемых данных данных. Если вернули не null, то данные требуют ответа.
     * @param _packet принимаемые данные
     * @return пакет для ответного сообщения
     */
    public Packet gotPacket(Packet _packet);

}
