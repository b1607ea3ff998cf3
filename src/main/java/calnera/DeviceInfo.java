/*
 * Carries a device's identity and versions at startup: bus address, vendor and device ids, board,
 * firmware, bootloader and library versions, uptime, and the gateway and bootloader-mode flags.
 * Both the full constructor and set overwrite every field except newFwVersion. Only
 * setNewFwVersion changes that field, so a pending firmware version survives a later set call.
 * toString prints the ids as fixed-width hex and leaves newFwVersion out.
 */
package calnera;

/**
 * Класс для окончательной передачи информации о приборе при старте
 */
public class DeviceInfo{
    protected String uid;
    protected String busAddr; //адрес для сетевого протокола
    protected int vendorId, deviceId;
    protected String pcbVersion;
    protected String fwVersion;
    protected String newFwVersion; //новая версия если есть
    protected String bldrVersion;
    protected String libVersion; //версия для pi-c5277
    protected long uptime;
    protected boolean isGateway = false;
    protected boolean isBldrMode = false;

    /**
     * Leaves every string null, both ids and uptime 0, and both flags false until set is called.
     */
    public DeviceInfo(){
        
    }
    
    public DeviceInfo(String _uid
                        ,String _busAddr
                        ,int _vendorId
                        ,int _deviceId
                        ,String _pcbVersion
                        ,String _fwVersion
                        ,String _bldrVersion
                        ,String _libVersion
                        ,long _startTimestamp
                        ,boolean _isGateway
                        ,boolean _isBldrMode
    ){
        set(_uid
        ,_busAddr
        ,_vendorId
        ,_deviceId
        ,_pcbVersion
        ,_fwVersion
        ,_bldrVersion
        ,_libVersion
        ,_startTimestamp
        ,_isGateway
        ,_isBldrMode);
    }
    
    public void set(String _uid
                        ,String _busAddr
                        ,int _vendorId
                        ,int _deviceId
                        ,String _pcbVersion
                        ,String _fwVersion
                        ,String _bldrVersion
                        ,String _libVersion
                        ,long _startTimestamp
                        ,boolean _isGateway
                        ,boolean _isBldrMode
    ){
        uid = _uid;
        busAddr = _busAddr;
        vendorId = _vendorId;
        deviceId = _deviceId;
        pcbVersion = _pcbVersion;
        fwVersion = _fwVersion;
        bldrVersion = _bldrVersion;
        libVersion = _libVersion;
        // The start timestamp argument is stored unchanged as uptime; no subtraction from the
        // current time is done here.
        uptime = _startTimestamp;
        isGateway = _isGateway;
        isBldrMode = _isBldrMode;
    }

    public String getUId(){return uid;}
    public String getBusAddr(){return busAddr;}

    public int getVendorId(){ return vendorId;}
    public int getDeviceId(){ return deviceId;}
    public String getPCBVersion(){return pcbVersion;}
    
    public String getFwVersion(){return fwVersion;}
    
    //сменить версию из другого места
    public void setNewFwVersion(String _newFwVersion){
        // Sole writer of newFwVersion. The constructors and set never clear it, so it stays null
        // or keeps its last value.
        newFwVersion = _newFwVersion;
    }
    public String getNewFwVersion(){return newFwVersion;}
    public String getBldrVersion(){return bldrVersion;}
    
    public String getLibVersion(){return libVersion;}
    
    public long getUptime(){return uptime;}
    public boolean isGateway(){return isGateway;}
    public boolean isBldrMode(){return isBldrMode;}

    @Override
    public String toString(){
        // Each id prints as four upper-case hex digits, e.g. vendorId 0x1A and deviceId 300 give
        // x001Ax012C. Larger values widen beyond four digits.
        return "x"+String.format("%04X", vendorId)+"x"+String.format("%04X", deviceId)
        +" UID:"+uid
        +",bus_addr:"+busAddr
        +",pcb_v:"+pcbVersion+",fv_v:"+fwVersion+",bldr_v:"+bldrVersion+",lib_v:"+libVersion 
        +",uptime:"+Long.toString(uptime)
        +",gw:"+Boolean.toString(isGateway)
        +",bldr:"+Boolean.toString(isBldrMode);
    }
}
