/*
 * Keeps an ordered list of timestamped records, each mapping measure type ids to values, and
 * renders the list as JSON-like text. toString writes one object per record, with ID fixed at 1,
 * the timestamp as VALUE and the measures as ITEMS. Record objects are placed back to back with no
 * separator between them.
 */
package calnera;

import java.util.HashMap;
import java.util.LinkedList;

public class MeasureArchive extends LinkedList<MeasureArchive.Record> {
    public static class Record{
        private long timestamp;
        /**
         * Keyed by type id, so adding the same id twice keeps only the later value.
         */
        private HashMap<Integer,Object> measures = new HashMap<>(); //По логике, после записи ни чего не должно меняться
        public Record(long _timestamp){
            timestamp = _timestamp;
        }
        public void add(int _measureTypeId, Object _value){
            measures.put(_measureTypeId, _value);
        }
        public long getTimestamp(){return timestamp;}
        public HashMap<Integer,Object> getMeasures(){return measures;}
    }
    @Override
    public String toString()
    {
        final StringBuilder result = new StringBuilder();
        for(final MeasureArchive.Record record:this){
            result.append("{");
            result.append("\"ID\":").append(1);
            result.append(",\"VALUE\":").append(record.getTimestamp());
            result.append(",\"ITEMS\":[");

            for(final Integer measureTypeId:record.getMeasures().keySet()){
                final Object measure = record.getMeasures().get(measureTypeId);
                result.append("{");
                result.append("\"ID\":").append(measureTypeId);
                // Every value is written as a quoted string, and null becomes empty, e.g. type 5
                // with null gives {"ID":5,"VALUE":""}.
                result.append(",\"VALUE\":\"").append(null==measure?"":measure.toString()).append("\"");
                result.append("},");
            }
            // Only strips when an item was written; with no measures the last character would be
            // the opening bracket of ITEMS.
            if(!record.getMeasures().isEmpty())
                result.deleteCharAt(result.length()-1); //убрать последнюю запятую
            result.append("]}");
        }
        return result.toString();
    }
}
