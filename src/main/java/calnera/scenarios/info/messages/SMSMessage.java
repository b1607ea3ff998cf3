package calnera.scenarios.info.messages;

import calnera.enums.EInformType;

/**
 * Информационоое сообщение, тип: SMS
 */
public class SMSMessage extends Message {

        /**
         * Конструктор
         * @param _text содержимое сообщения
         */
        public SMSMessage(String _text) {
            // Only the text is given; SMS messages have no title.
            super(EInformType.SMS, _text);
        }
}
