package com.ai.aif.msgframe.extend.appframe.db.bo;

import com.ai.appframe2.common.DataStructInterface;

import java.sql.Timestamp;

/**
 * MsgBrokerCrash
 */
public interface IMsgBrokerCrashValue extends DataStructInterface{
	
	/**
	 * These are the property keys the bean reads and writes; MsgBrokerCrashBean repeats the same
	 * strings, and the two must stay identical.
	 */
	public static String S_MsgId = "MSG_ID";  
	public static String S_MsgHead = "MSG_HEAD";  
	/**
	 * CONTENT_VALUE1 to CONTENT_VALUE4 together hold one message body split into pieces.
	 * CONTENT_VALUE4 gets every piece from the fourth on.
	 */
	public static String S_ContentValue3 = "CONTENT_VALUE3";  
	public static String S_ContentValue4 = "CONTENT_VALUE4";  
	public static String S_DestinationCode = "DESTINATION_CODE";  
	/**
	 * Holds the class name of the stored message; for a transactional message it is the wrapper
	 * class, not the inner text or map class.
	 */
	public static String S_MsgType = "MSG_TYPE";  
	public static String S_ContentValue1 = "CONTENT_VALUE1";  
	/**
	 * CREATE_DATE is the only timestamp; all other fields are strings.
	 */
	public static String S_CreateDate = "CREATE_DATE";  
	public static String S_ContentValue2 = "CONTENT_VALUE2";  
	public static String S_CenterCode = "CENTER_CODE";  
	public static String S_Tag = "TAG";  
 
    /**
     * 获取MSG_ID 
     * null : 未定义
     * @return String
     */ 
    public String getMsgId();

    /**
     * 获取MSG_HEAD 
     * null : 未定义
     * @return String
     */ 
    public String getMsgHead();

    /**
     * 获取CONTENT_VALUE3 
     * null : 未定义
     * @return String
     */ 
    public String getContentValue3();

    /**
     * 获取CONTENT_VALUE4 
     * null : 未定义
     * @return String
     */ 
    public String getContentValue4();

    /**
     * 获取DESTINATION_CODE 
     * null : 未定义
     * @return String
     */ 
    public String getDestinationCode();

    /**
     * 获取MSG_TYPE 
     * null : 未定义
     * @return String
     */ 
    public String getMsgType();

    /**
     * 获取CONTENT_VALUE1 
     * null : 未定义
     * @return String
     */ 
    public String getContentValue1();

    /**
     * 获取CREATE_DATE 
     * null : 未定义
     * @return Timestamp
     */ 
    public Timestamp getCreateDate();

    /**
     * 获取CONTENT_VALUE2 
     * null : 未定义
     * @return String
     */ 
    public String getContentValue2();

    /**
     * 获取CENTER_CODE 
     * null : 未定义
     * @return String
     */ 
    public String getCenterCode();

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
     * 设置MSG_HEAD
     * @param value 被设置的值
     */     
    public void setMsgHead(String value);
	/**
     * 设置CONTENT_VALUE3
     * @param value 被设置的值
     */     
    public void setContentValue3(String value);
	/**
     * 设置CONTENT_VALUE4
     * @param value 被设置的值
     */     
    public void setContentValue4(String value);
	/**
     * 设置DESTINATION_CODE
     * @param value 被设置的值
     */     
    public void setDestinationCode(String value);
	/**
     * 设置MSG_TYPE
     * @param value 被设置的值
     */     
    public void setMsgType(String value);
	/**
     * 设置CONTENT_VALUE1
     * @param value 被设置的值
     */     
    public void setContentValue1(String value);
	/**
     * 设置CREATE_DATE
     * @param value 被设置的值
     */     
    public void setCreateDate(Timestamp value);
	/**
     * 设置CONTENT_VALUE2
     * @param value 被设置的值
     */     
    public void setContentValue2(String value);
	/**
     * 设置CENTER_CODE
     * @param value 被设置的值
     */     
    public void setCenterCode(String value);
	/**
     * 设置TAG
     * @param value 被设置的值
     */     
    public void setTag(String value);
}
