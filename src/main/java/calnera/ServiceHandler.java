package calnera;

import calnera.enums.EInterfaceType;
import calnera.enums.EProcResult;
import calnera.instances.GatewayInstance;
import calnera.instances.Instance;
import calnera.listeners.InterfaceDetectHandler;

import java.util.LinkedList;

/**
 * Every method has a do-nothing default, so a subclass overrides only what it supports.
 */
public abstract class ServiceHandler {
    /**
     * цепляет смотрителя интерфейсов
     * @param _eit
     * @param _idh
     */
    public void ifaceDetectorAttach(final EInterfaceType _eit, InterfaceDetectHandler _idh){}
    /**
     * отцепляет интерфейсы от подключенных приборов
     * @param _eit
     * @param _idh
     */
    public void ifaceDetectorDettach(final EInterfaceType _eit, InterfaceDetectHandler _idh){}
    
    /**
     * массив данных приборов
     * @param _pnpInfos 
     */
    public void attach(LinkedList<PnPInfo> _pnpInfos){}
    
    /**
     * отцепить устройство
     * @param _parentGi - родительский шлюз
     * @param _instance - остановленное устройство
     * @param _orderSN - номер из транзакции остановки (нужен на отклик)
     */
    public void dettach(GatewayInstance _parentGi, Instance _instance,
            Integer _orderSN){}
    
    /**
     * сообщение от устройства
     * @param _instance
     * @param _packet
     * @return результат (признак успешности обработки)
     */
    public EProcResult event(Instance _instance, Packet _packet){
        // Unhandled events report UNSUPPORTED by default.
        return EProcResult.UNSUPPORTED;
    }
    
    /**
     * запрос пробуждения
     * @param _UId uid устройства
     */
    public boolean isAwakeNecessary(final String _UId){
        // By default no device needs waking.
        return false;
    }
    
    /**
     * пробуждение
     * @param _UId uid устройства
     */
    public void awake(final String _UId){}
    
    /**
     * подгрузить устройство по vuid
     * @param _vendorId
     * @param _gatewayId
     * @param _isGateway
     */
    public Instance loadInstance(int _vendorId, int _gatewayId, boolean _isGateway){return null;}
    
    /**
     * получить список шлюзов
     * @param _vendorId
     * @return список шлюзов (с инстансом VUID)
     */
    public LinkedList<GatewayInstance> getGateways(Integer _vendorId){return new LinkedList<>();}
}
