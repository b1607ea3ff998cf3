package calnera.scenarios;

import calnera.enums.EMeasureType;

import java.util.Collections;
import java.util.Map;

/**
 * Измеренные значения по устройству
 */
public class SCMeasures  { 

        /**
         * Holds the previous and current value of one channel so a scenario can react to the
         * change.
         */
        public static class Measure {
                /** Старое значение */
                private Object oldValue;
                /** Новое значение */
                private Object newValue;                

                /**
                 * Конструктор
                 * @param _oldValue старое значение
                 * @param _newValue новое значение
                 */
                public Measure(Object _oldValue, Object _newValue) {
                        oldValue = _oldValue;
                        newValue = _newValue;
                }

                /**
                 * Получение старого значения
                 * @return старое значение
                 */
                public Object getOld() {
                    return oldValue;
                }

                /**
                 * Получение нового значения
                 * @return новое значение
                 */
                public Object getNew() {
                    return newValue;
                }
        }

        /** id устройства */
        private final long deviceId;
        /** Время последнего изменения данных */
        private final long timestamp;        
        /** Тип измеренного значения -> номер канала -> значение */
        private final Map<EMeasureType, Map<Integer, Measure>> measures;

        /**
         * Конструктор
         * @param _deviceId id устройства
         * @param _timestamp время последнего изменения информации по устройству
         * @param _measures измеренные значения по устройству
         */
        public SCMeasures(long _deviceId, long _timestamp, Map<EMeasureType, Map<Integer, Measure>> _measures) {
            this.deviceId = _deviceId;
            this.timestamp = _timestamp;            
            // Only the outer map is read-only; the inner per-channel maps are still the caller's
            // mutable maps.
            this.measures = Collections.unmodifiableMap(_measures);
        }

        /**
         * Получение измеренных значений по устройству
         * @return измеренные значений
         */
        public final Map<EMeasureType, Map<Integer, SCMeasures.Measure>> getMeasures() {
            return measures;
        }

        /**
         * Получение измеренного значений по устройству
         * @param _measureType тип измерения 
         * @param _channelNum номер канал
         * @return измеренное значение
         */
        public final SCMeasures.Measure getMeasure(EMeasureType _measureType, int _channelNum) {
            // Returns null both when the type is absent and when the channel is absent.
            Map<Integer, SCMeasures.Measure> channels = measures.get(_measureType);
            if (null != channels) {                
                return channels.get(_channelNum);
            }
            return null;
        }

        /**
         * Получение времени последнего изменения данных по устройству
         * @return время последнего изменения данных по устройству
         */
        public long getЕimestamp() {
            // The first letter of the name after "get" is a Cyrillic character, so callers must
            // spell it exactly as it is.
            return timestamp;
        }

        /**
         * Получание ID устройства
         * @return id устройства
         */
        public long getId() {
            return deviceId;
        }
    }
