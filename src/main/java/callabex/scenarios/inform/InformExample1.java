package callabex.scenarios.inform;

import calnera.LogHandler;
import calnera.enums.EMeasureType;
import calnera.scenarios.SCDevice;
import calnera.scenarios.SCMeasures;
import calnera.scenarios.SCPlace;
import calnera.scenarios.SCUser;
import calnera.scenarios.ScenarioInstance;
import calnera.scenarios.info.messages.AudioMessage;
import calnera.scenarios.info.messages.Message;

import java.util.Collection;
import java.util.Map;
import java.util.Objects;

/**
 * Сценарий-информатор. Если свет в детской включить три раза подряд
 *  (каждое включение не позже TIMEOUT после предыдущего),
 *  проигрывается аудиофайл
 */
public class InformExample1 extends ScenarioInstance{
    private long TIMEOUT = 3000; //таймаут "включил-выключил"
    
    private SCDevice device;
    
    
    private long timestamp;
    private int cntr = 0;
    

    public InformExample1(LogHandler _log, long _timeDelta){
        super(_log, _timeDelta);
        
    }    
    
    /**
     * @return true если запуск возможен
     */
    @Override
    public boolean init(Map<String,SCUser> _users, Map<String,SCPlace> _places, Map<Long,SCDevice> _devices){
        final SCPlace place = _places.get("детская"); //найти помещение по имени детская
        if(null == place) return false;
        
        // Iteration order of _devices decides which matching device wins when a room has several
        // lights.
        for(final SCDevice item : _devices.values())
            if( Objects.equals(place.getId(), item.getPlaceId()) //для всех устройств в помещении
                && item.getName().equalsIgnoreCase("свет") ) //и устройства с именем "свет"
            {
                device = item; //воспользуемся только первым 
                break;
            }
        
        // Start is refused when the room exists but has no device named "свет" (case ignored).
        return null != device;
    }
        
    
    @Override
    public boolean exec( Map<Long,SCMeasures> _dms, Collection<Message> _result){
        // Only valid after init returned true, since device stays null otherwise. A missing entry
        // for the device id makes measures null and the next line throws.
        final SCMeasures measures = _dms.get(device.getId()); //получить измерения нужного датчика по его id
        
        final SCMeasures.Measure port = measures.getMeasure(EMeasureType.CNTR_PORT, 0); //0-порт измерения
        // Counts only a rising edge: old value null or false and new value true. Holding the light
        // on across several calls counts once.
        if( ((null==port.getOld()) || false == (boolean)port.getOld()) //фронт
           && (boolean)port.getNew() ){ //rising фронт
            //Если с прошлого включения прошло больше TIMEOUT, считаем заново
            if( 0 != cntr && (getTime()-timestamp) > TIMEOUT ){
                cntr = 0; //сброс счетчика включений
            }
            timestamp = getTime();           

            cntr++;
            if(3 == cntr){
                // Reset before returning, so a fourth press starts a new series instead of firing
                // again.
                cntr = 0; //сброс, все закончили

                //Нужно что-то сделать, возвращаем ответ
                final AudioMessage message = new AudioMessage(true, false, 50);
                message.addFilename("Huggy_Wuggy.mp3"); //свет включили трижды, плэй  
                                
                _result.add(message); //и на выход
                // True only on the call that adds a message to _result; every other call returns
                // false and adds nothing.
                return true;
            }
        }
        return false;
    }
}
