package calnera;

import calnera.enums.EProcResult;
import calnera.instances.GatewayInstance;
import calnera.instances.Instance;

import java.util.HashSet;

/**
 * API для вывода процессинга наверх шлюза
 * 
 */
public interface GatewayHandler {
    
    /**
     * ищет/создает инстанс от всех
     * @param _pnpInfo
     * @return прибор
     */
    public Instance attach(PnPInfo _pnpInfo);

    /**
     * отцепить прибор
     * @param _parentGi
     * @param _instance 
     */
    public void dettach(GatewayInstance _parentGi, Instance _instance);

    /**
     * получили пакет, прошу обработать
     * 
     * Обрабатывается от инстансов (потомков шлюза) в классе GatewayInstance
     * @param _instance
     * @param _packet 
     * @return результат пакета 
     */
    public EProcResult event(Instance _instance, Packet _packet);
    
    /**
     * Надо будить устройство
     * @param _UId 
     */
    public boolean isAwakeNecessary(String _UId);
    
    
    /**
     * Будим проокол
     * @param _UId 
     */
    public void awake(String _UId);

    /**
     * запрос проснувшихся
     * @param _ids
     */
    public void inquireRequest(HashSet<Integer> _ids);
    
    //выбудили прибор?
    public Boolean isExist(String _UId, final Integer _sn, final String _reason); 
}
