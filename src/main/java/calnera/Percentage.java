package calnera;

/**
 * Класс позволяет использовать запись вида 7/10 она же 70%
 */
public class Percentage extends Number{
    /**
     * size in bits
     */
    public static final int SIZE = 64;    
    /**
     * size in bytes
     */
    public static final int BYTES = SIZE / Byte.SIZE;
            
    /**
     * SIZE and BYTES describe 64 bits, while the value is held in float fields.
     */
    private float
            amount,
            total,
            value;
    
    /**
     * Для выражения 7/10
     * @param _amount
     * @param _total 
     */
    public Percentage(float _amount, float _total){
        amount = _amount;
        total = _total;
        // With total 0, value stays 0 instead of dividing by zero; 7/10 gives 70.
        if(0.0f != _total)
            value = amount*100/total;
    }

    @Override
    public int intValue() {
        return (int) value;
    }

    @Override
    public long longValue() {
        return (long) value;
    }    

    @Override
    public float floatValue() {
        return value;
    }

    @Override
    public double doubleValue() {
        return value;
    }    

    public float getAmount(){
        return amount;
    }
    
    public float getTotal(){
        return total;
    }

    /**
     * Парсит дробь из строки формата float/float
     * @param _str 7/10
     * @return дробь (значение в процентах, для 7/10 это 70)
     * @throws NumberFormatException 
     */        
    public static Percentage parsePercentage(final String _str) throws NumberFormatException{
        // Commas become dots first, so "7,5/10" parses as 7.5 out of 10, which is 75.
        final String[] parts = _str.replaceAll(",", "\\.").split("/");
        // The numerator is checked after trimming but the denominator is not; Float.parseFloat
        // trims both itself.
        if(2!=parts.length
                || parts[0].trim().isEmpty()
                || parts[1].isEmpty())
            throw new NumberFormatException("Invalid "+_str+", expected float/float");
        return new Percentage( Float.parseFloat( parts[0] ), Float.parseFloat( parts[1] ) );
    }        
    
    @Override
    public String toString(){return amount+"/"+total;}
}
