package com.ai.aif.msgframe.extend.appframe.db.bo;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * MsgExamineConsumer
 */
public interface IMsgExamineConsumerValue extends DataStructInterface{
	
	/**
	 * Interface fields are implicitly public static final. These strings are the keys
	 * implementations use for get and set.
	 */
	public static String S_MsgId = "MSG_ID";  
	public static String S_Keys = "KEYS";  
	public static String S_Ip = "IP";  
	public static String S_DestinationCode = "DESTINATION_CODE";  
	/**
	 * CREATE_DATE, SEND_DATE and CONSUME_DATE are the only timestamps; the other fields are
	 * strings.
	 */
	public static String S_CreateDate = "CREATE_DATE";  
	public static String S_SendDate = "SEND_DATE";  
	public static String S_CenterCode = "CENTER_CODE";  
	public static String S_HostName = "HOST_NAME";  
	/**
	 * CONSUME_DATE is the one column this record adds over the producer record; the remaining keys
	 * share the same names.
	 */
	public static String S_ConsumeDate = "CONSUME_DATE";  
	public static String S_Tag = "TAG";  
 
    /**
     * 获取MSG_ID 
     * null : 未定义
     * @return String
     */ 
    public String getMsgId();

    /**
     * 获取KEYS 
     * null : 未定义
     * @return String
     */ 
    public String getKeys();

    /**
     * 获取IP 
     * null : 未定义
     * @return String
     */ 
    public String getIp();

    /**
     * 获取DESTINATION_CODE 
     * null : 未定义
     * @return String
     */ 
    public String getDestinationCode();

    /**
     * 获取CREATE_DATE 
     * null : 未定义
     * @return Timestamp
     */ 
    public Timestamp getCreateDate();

    /**
     * 获取SEND_DATE 
     * null : 未定义
     * @return Timestamp
     */ 
    public Timestamp getSendDate();

    /**
     * 获取CENTER_CODE 
     * null : 未定义
     * @return String
     */ 
    public String getCenterCode();

    /**
     * 获取HOST_NAME 
     * null : 未定义
     * @return String
     */ 
    public String getHostName();

    /**
     * 获取CONSUME_DATE 
     * null : 未定义
     * @return Timestamp
     */ 
    public Timestamp getConsumeDate();

    /**
     * 获取TAG 
     * null : 未定义
     * @return String
     */ 
    public String getTag();

    
	/**
     * 设置MSG_ID
     * @param value 被设置的值
     */     
    public void setMsgId(String value);
	/**
     * 设置KEYS
     * @param value 被设置的值
     */     
    public void setKeys(String value);
	/**
     * 设置IP
     * @param value 被设置的值
     */     
    public void setIp(String value);
	/**
     * 设置DESTINATION_CODE
     * @param value 被设置的值
     */     
    public void setDestinationCode(String value);
	/**
     * 设置CREATE_DATE
     * @param value 被设置的值
     */     
    public void setCreateDate(Timestamp value);
	/**
     * 设置SEND_DATE
     * @param value 被设置的值
     */     
    public void setSendDate(Timestamp value);
	/**
     * 设置CENTER_CODE
     * @param value 被设置的值
     */     
    public void setCenterCode(String value);
	/**
     * 设置HOST_NAME
     * @param value 被设置的值
     */     
    public void setHostName(String value);
	/**
     * 设置CONSUME_DATE
     * @param value 被设置的值
     */     
    public void setConsumeDate(Timestamp value);
	/**
     * 设置TAG
     * @param value 被设置的值
     */     
    public void setTag(String value);
}
