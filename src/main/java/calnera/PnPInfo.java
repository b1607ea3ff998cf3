/*
 * Describes a plug-and-play device reported for attachment: owning gateway, vendor and type ids,
 * instance uid, name, gateway flag, board and firmware versions, preferred interface type, and two
 * id-to-string parameter maps. toBase64 flattens it to one comma-separated line, and fromBase64
 * reads such a line back into this object, so the two must keep the same field order. Strings are
 * written as Base64 of their UTF-8 bytes, numbers in decimal and the flag as 1 or 0. Each map is
 * written as id:value pairs joined by |, with the whole list then Base64-encoded.
 */
package calnera;

import java.io.UnsupportedEncodingException;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;

public class PnPInfo{
    private String
        gatewayUId;
    private int
        vendorId,
        typeId;
    private String
        uid, //инстанс
        name; //имя прибора (если прочтено)
    private boolean isGateway;
    private String pcbVersion; //версия платы
    private String fwVersion; //версия firmware
    private int prefIfaceTypeId;
    private HashMap<Integer,String>
        params; //параметры из драйвера прибора и базы
    private HashMap<Integer,String>
        ifaceParams;
    
    /**
     * Leaves strings and maps null and numbers 0; fromBase64 fills the object afterwards.
     */
    public PnPInfo(){}
    
    public PnPInfo(String _gatewayUId,
                    int _vendorId,
                    int _typeId,
                    String _UId,
                    String _name,
                    boolean _isGateway,
                    String _PCBVersion,
                    String _FwVersion,
                    int _prefIfaceTypeId,
                    HashMap<Integer,String> _params,
                    HashMap<Integer,String> _ifaceParams
    ){
        // The maps are stored by reference, so later changes to the caller's maps show here and in
        // toBase64.
        gatewayUId = _gatewayUId;
        vendorId = _vendorId;
        typeId = _typeId;
        uid = _UId;
        name = _name;
        isGateway = _isGateway;
        pcbVersion = _PCBVersion;
        fwVersion = _FwVersion;
        prefIfaceTypeId = _prefIfaceTypeId;
        params = _params;
        ifaceParams = _ifaceParams;
    }
    
    public void fromBase64(String _importStr) throws UnsupportedEncodingException{
        // Fields are read by position: 0 gateway uid, 1 vendor, 2 type, 3 uid, 4 name, 5 gateway
        // flag, 6 pcb, 7 fw, 8 interface type, 9 params, 10 interface params; empty fields kept.
        final String parts[] = _importStr.split(",", -1);
        // A line with fewer than 11 fields throws ArrayIndexOutOfBoundsException partway through,
        // leaving the fields before it already overwritten.
        gatewayUId = new String(Utils.parseBase64Binary(parts[0]), StandardCharsets.UTF_8.name());//UTF8
        vendorId = Integer.parseInt(parts[1]);
        typeId = Integer.parseInt(parts[2]);
        uid = new String(Utils.parseBase64Binary(parts[3]), StandardCharsets.UTF_8.name());//UTF8
        name = new String(Utils.parseBase64Binary(parts[4]), StandardCharsets.UTF_8.name());//UTF8
        // Only the exact text 1 means true; 0 or anything else reads as false.
        isGateway = parts[5].equals("1");
        pcbVersion = new String(Utils.parseBase64Binary(parts[6]), StandardCharsets.UTF_8.name());//UTF8
        fwVersion = new String(Utils.parseBase64Binary(parts[7]), StandardCharsets.UTF_8.name());//UTF8
        prefIfaceTypeId = Integer.parseInt(parts[8]);
        
        // An empty field yields null, and then params is not reassigned, so it keeps whatever map
        // it held before.
        final String _params = parts[9].isEmpty() ? null : new String(Utils.parseBase64Binary(parts[9]), StandardCharsets.UTF_8.name());//UTF8
        if(null!=_params && !_params.isEmpty()){
            params = new HashMap<>();
            // Splitting on | and : works because the values were Base64-encoded before joining, so
            // those characters inside a value do not split it.
            final String _parts[] = _params.split("\\|");
            for(final String _part : _parts) {
                final String pair[] = _part.split(":", -1);
                // An empty value after the colon is stored as null. Since toBase64 writes null and
                // empty values the same way, an empty-string value reads back as null.
                final String value = pair[1].isEmpty() ? null : new String(Utils.parseBase64Binary(pair[1]), StandardCharsets.UTF_8.name());//UTF8
                // Repeated ids overwrite, so the last pair for an id wins.
                params.put( Integer.parseInt(pair[0]), value);
            }
        }
        
        final String _ifaceParams = parts[10].isEmpty() ? null : new String(Utils.parseBase64Binary(parts[10]), StandardCharsets.UTF_8.name());//UTF8
        if(null!=_ifaceParams && !_ifaceParams.isEmpty()){
            ifaceParams = new HashMap<>();
            final String _parts[] = _ifaceParams.split("\\|");
            for(final String _part : _parts) {
                final String pair[] = _part.split(":", -1);
                final String value = pair[1].isEmpty() ? null : new String(Utils.parseBase64Binary(pair[1]), StandardCharsets.UTF_8.name());//UTF8
                ifaceParams.put( Integer.parseInt(pair[0]), value);
            }
        }
    }
    
    public String toBase64() throws UnsupportedEncodingException{
        final StringBuilder sb = new StringBuilder();
        // Null and empty strings both produce an empty field, keeping the comma count fixed.
        if(null!=gatewayUId && !gatewayUId.isEmpty())
            sb.append( Utils.printBase64Binary(gatewayUId.getBytes(StandardCharsets.UTF_8.name())));
        sb.append(",");
        sb.append(vendorId).append(",");
        sb.append(typeId).append(",");
        //пустые строки и null пишем как пустое поле
        if(null!=uid && !uid.isEmpty())
            sb.append( Utils.printBase64Binary(uid.getBytes(StandardCharsets.UTF_8.name())));
        sb.append(",");
        if(null!=name && !name.isEmpty())
            sb.append( Utils.printBase64Binary(name.getBytes(StandardCharsets.UTF_8.name())));
        sb.append(",");
        sb.append(isGateway?"1":"0").append(",");
        if(null!=pcbVersion && !pcbVersion.isEmpty())
            sb.append( Utils.printBase64Binary(pcbVersion.getBytes(StandardCharsets.UTF_8.name())));
        sb.append(",");
        if(null!=fwVersion && !fwVersion.isEmpty())
            sb.append( Utils.printBase64Binary(fwVersion.getBytes(StandardCharsets.UTF_8.name())));
        sb.append(",");
        // Writes eight comma-separated fields before the interface type id, which fromBase64 reads
        // at index 8.
        sb.append(prefIfaceTypeId).append(",");
        // Builds the inner list, e.g. {1:"x", 2:null} gives 1:<x encoded>|2:, which is then
        // encoded again as one field. The pair order follows HashMap iteration, which fromBase64
        // does not depend on.
        StringBuilder _sb = new StringBuilder();
        if( null!=params && !params.isEmpty()){
            for(final Integer id : params.keySet()){
                final String value = params.get(id);
                _sb.append(id).append(":");
                if(null!=value && !value.isEmpty())
                    _sb.append( Utils.printBase64Binary(value.getBytes(StandardCharsets.UTF_8.name())));
                _sb.append("|");
            }
            // Only reached when at least one pair was written, so there is always a trailing | to
            // remove.
            _sb.deleteCharAt(_sb.length()-1); //убрать последний |
        }
        // A null or empty map leaves this field empty, which fromBase64 treats as no parameters.
        if(0!=_sb.length())
            sb.append( Utils.printBase64Binary(_sb.toString().getBytes(StandardCharsets.UTF_8.name())));
        sb.append(",");
        _sb = new StringBuilder();
        if( null!=ifaceParams && !ifaceParams.isEmpty()){
            for(final Integer id : ifaceParams.keySet()){
                final String value = ifaceParams.get(id);
                _sb.append(id).append(":");
                if(null!=value && !value.isEmpty())
                    _sb.append( Utils.printBase64Binary(value.getBytes(StandardCharsets.UTF_8.name())));
                _sb.append("|");
            }
            _sb.deleteCharAt(_sb.length()-1); //убрать последний |
        }
        if(0!=_sb.length())
            sb.append( Utils.printBase64Binary(_sb.toString().getBytes(StandardCharsets.UTF_8.name())));
        // The final comma adds a twelfth, empty part after splitting, which fromBase64 ignores.
        sb.append(",");
        return sb.toString();
    }
    
    public String getGatewayUId(){return gatewayUId;}
    public int getVendorId(){ return vendorId;}
    public int getTypeId(){ return typeId;}
    public String getUId(){return uid;}
    public String getName(){return name;}
    public boolean isGateway(){return isGateway;}
    public String getPCBVersion(){return pcbVersion;}
    public String getFwVersion(){return fwVersion;}
    public int getPrefIfaceTypeId(){return prefIfaceTypeId;}
    public HashMap<Integer,String> getParams(){return params;}
    public HashMap<Integer,String> getIfaceParams(){return ifaceParams;}
    
    @Override
    public String toString(){
        // Leaves out both parameter maps; ids print as four-digit upper-case hex.
        return this.getClass().getSimpleName()
                +" gw_uid:"+gatewayUId
                +","+String.format("%04X", vendorId)+":"+String.format("%04X", typeId)
                +",uid:"+uid
                +",name:\""+name+"\""
                +",is_gw:"+isGateway
                +",pcb:"+pcbVersion
                +",fw:"+fwVersion
                +", pref_iface_type_id:"+prefIfaceTypeId;
    }

}
