/*
 * Holds one record of the bo.MsgExamineConsumer object type as a DataContainer with ten named
 * properties, and gives each property typed init, set, null-set, get and initial-value accessors.
 * The static block resolves the object type once through ServiceManager's object type factory, and
 * every constructor hands that shared type to the superclass, so building a bean depends on class
 * initialization having succeeded. Getters convert the stored object with DataType: to String for
 * the seven text properties and to Timestamp for the three date properties. Initial-value getters
 * read through getOldObj instead of get.
 */
package com.ai.aif.msgframe.extend.appframe.db.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;

import java.sql.Timestamp;

public class MsgExamineConsumerBean extends DataContainer implements DataContainerInterface, IMsgExamineConsumerValue {

    /**
     * Object type name used by the static block; because it is declared above that block, Java
     * assigns it first, so the lookup never sees null.
     */
    private static String m_boName = "bo.MsgExamineConsumer";

    /**
     * Property keys passed to initProperty, set, get and getOldObj; each accessor pair below uses
     * exactly one of them.
     */
    public static final String S_MsgId = "MSG_ID";

    public static final String S_Keys = "KEYS";

    public static final String S_Ip = "IP";

    public static final String S_DestinationCode = "DESTINATION_CODE";

    public static final String S_CreateDate = "CREATE_DATE";

    public static final String S_CenterCode = "CENTER_CODE";

    public static final String S_SendDate = "SEND_DATE";

    public static final String S_HostName = "HOST_NAME";

    public static final String S_ConsumeDate = "CONSUME_DATE";

    public static final String S_Tag = "TAG";

    /**
     * Public and non-final; its null initializer sits above the static block, so it runs first and
     * the block's assignment stands. Moving the block above this declaration would reset the
     * resolved type to null.
     */
    public static ObjectType S_TYPE = null;


    /**
     * Needs no instance, so callers can get the resolved type without constructing a bean; it
     * returns whatever S_TYPE currently holds.
     */
    public static ObjectType getObjectTypeStatic() throws AIException {

        return S_TYPE;
    }

    static {

        try {
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        }
        catch (Exception ex) {
            // A lookup failure escapes the static initializer, so the JVM fails class
            // initialization with ExceptionInInitializerError and every later use of the class
            // fails as well; no bean can exist without a resolved type.
            throw new RuntimeException(ex);
        }

    }

    public MsgExamineConsumerBean() throws AIException {
        // Every instance shares the single S_TYPE resolved above instead of looking the type up on
        // each construction.
        super(S_TYPE);
    }

    public void setObjectType(ObjectType value) throws AIException {
        // Always throws, so the type fixed in the constructor cannot be swapped through this
        // override.
        throw new AIException("Cannot reset ObjectType");
    }

    /**
     * init methods go through initProperty while set methods go through set; this split repeats
     * for every property below.
     */
    public void initMsgId(String value) {
        initProperty(S_MsgId, value);
    }

    public void setMsgId(String value) {
        set(S_MsgId, value);
    }

    /**
     * Clears the property by storing null through the ordinary set path; there is no separate
     * remove call.
     */
    public void setMsgIdNull() {
        set(S_MsgId, null);
    }

    public String getMsgId() {
        return DataType.getAsString(get(S_MsgId));
    }

    /**
     * Reads getOldObj rather than get, so its result comes from a different source than getMsgId.
     */
    public String getMsgIdInitialValue() {
        return DataType.getAsString(getOldObj(S_MsgId));
    }

    public void initKeys(String value) {
        initProperty(S_Keys, value);
    }

    public void setKeys(String value) {
        set(S_Keys, value);
    }

    public void setKeysNull() {
        set(S_Keys, null);
    }

    public String getKeys() {
        return DataType.getAsString(get(S_Keys));
    }

    public String getKeysInitialValue() {
        return DataType.getAsString(getOldObj(S_Keys));
    }

    public void initIp(String value) {
        initProperty(S_Ip, value);
    }

    public void setIp(String value) {
        set(S_Ip, value);
    }

    public void setIpNull() {
        set(S_Ip, null);
    }

    public String getIp() {
        return DataType.getAsString(get(S_Ip));
    }

    public String getIpInitialValue() {
        return DataType.getAsString(getOldObj(S_Ip));
    }

    public void initDestinationCode(String value) {
        initProperty(S_DestinationCode, value);
    }

    public void setDestinationCode(String value) {
        set(S_DestinationCode, value);
    }

    public void setDestinationCodeNull() {
        set(S_DestinationCode, null);
    }

    public String getDestinationCode() {
        return DataType.getAsString(get(S_DestinationCode));
    }

    public String getDestinationCodeInitialValue() {
        return DataType.getAsString(getOldObj(S_DestinationCode));
    }

    public void initSendDate(Timestamp value) {
        initProperty(S_SendDate, value);
    }

    public void setSendDate(Timestamp value) {
        set(S_SendDate, value);
    }

    public void setSendDateNull() {
        set(S_SendDate, null);
    }

    /**
     * Date properties convert through DataType.getAsDateTime, so they come back as Timestamp
     * rather than through the String conversion used by the text properties.
     */
    public Timestamp getSendDate() {
        return DataType.getAsDateTime(get(S_SendDate));
    }

    public Timestamp getSendDateInitialValue() {
        return DataType.getAsDateTime(getOldObj(S_SendDate));
    }

    public void initCreateDate(Timestamp value) {
        initProperty(S_CreateDate, value);
    }

    public void setCreateDate(Timestamp value) {
        set(S_CreateDate, value);
    }

    public void setCreateDateNull() {
        set(S_CreateDate, null);
    }

    public Timestamp getCreateDate() {
        return DataType.getAsDateTime(get(S_CreateDate));
    }

    public Timestamp getCreateDateInitialValue() {
        return DataType.getAsDateTime(getOldObj(S_CreateDate));
    }

    public void initCenterCode(String value) {
        initProperty(S_CenterCode, value);
    }

    public void setCenterCode(String value) {
        set(S_CenterCode, value);
    }

    public void setCenterCodeNull() {
        set(S_CenterCode, null);
    }

    public String getCenterCode() {
        return DataType.getAsString(get(S_CenterCode));
    }

    public String getCenterCodeInitialValue() {
        return DataType.getAsString(getOldObj(S_CenterCode));
    }

    public void initHostName(String value) {
        initProperty(S_HostName, value);
    }

    public void setHostName(String value) {
        set(S_HostName, value);
    }

    public void setHostNameNull() {
        set(S_HostName, null);
    }

    public String getHostName() {
        return DataType.getAsString(get(S_HostName));
    }

    public String getHostNameInitialValue() {
        return DataType.getAsString(getOldObj(S_HostName));
    }

    public void initConsumeDate(Timestamp value) {
        initProperty(S_ConsumeDate, value);
    }

    public void setConsumeDate(Timestamp value) {
        set(S_ConsumeDate, value);
    }

    public void setConsumeDateNull() {
        set(S_ConsumeDate, null);
    }

    /**
     * CONSUME_DATE exists only in this consumer bean; the producer bean shares the other nine keys
     * but has no consume date.
     */
    public Timestamp getConsumeDate() {
        return DataType.getAsDateTime(get(S_ConsumeDate));
    }

    public Timestamp getConsumeDateInitialValue() {
        return DataType.getAsDateTime(getOldObj(S_ConsumeDate));
    }

    public void initTag(String value) {
        initProperty(S_Tag, value);
    }

    public void setTag(String value) {
        set(S_Tag, value);
    }

    public void setTagNull() {
        set(S_Tag, null);
    }

    public String getTag() {
        return DataType.getAsString(get(S_Tag));
    }

    /**
     * Like every initial-value getter here, converts the getOldObj value with the same DataType
     * method its plain getter uses.
     */
    public String getTagInitialValue() {
        return DataType.getAsString(getOldObj(S_Tag));
    }

}
