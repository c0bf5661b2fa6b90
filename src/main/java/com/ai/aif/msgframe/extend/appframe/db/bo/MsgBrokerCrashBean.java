package com.ai.aif.msgframe.extend.appframe.db.bo;

import com.ai.appframe2.bo.DataContainer;
import com.ai.appframe2.common.AIException;
import com.ai.appframe2.common.DataContainerInterface;
import com.ai.appframe2.common.DataType;
import com.ai.appframe2.common.ObjectType;
import com.ai.appframe2.common.ServiceManager;

import java.sql.Timestamp;

/**
 * MsgBrokerCrash
 */
public class MsgBrokerCrashBean extends DataContainer implements DataContainerInterface, IMsgBrokerCrashValue
{
    /**
     * The object type is looked up by this name once, when the class loads.
     */
    private static String m_boName = "bo.MsgBrokerCrash";
    
    /**
     * These constants hide the identical ones in IMsgBrokerCrashValue. If a value here is changed
     * without the interface, code reading through either one addresses a different key.
     */
    public static final String S_MsgId = "MSG_ID";
    public static final String S_MsgHead = "MSG_HEAD";
    public static final String S_ContentValue3 = "CONTENT_VALUE3";
    public static final String S_ContentValue4 = "CONTENT_VALUE4";
    public static final String S_DestinationCode = "DESTINATION_CODE";
    public static final String S_MsgType = "MSG_TYPE";
    public static final String S_ContentValue1 = "CONTENT_VALUE1";
    public static final String S_CreateDate = "CREATE_DATE";
    public static final String S_ContentValue2 = "CONTENT_VALUE2";
    public static final String S_CenterCode = "CENTER_CODE";
    public static final String S_Tag = "TAG";
   
    /**
     * Written only by the static block below; every instance shares this one type.
     */
    public static ObjectType S_TYPE = null;
    
    static
    {
        try
        {       	
            // A failure is rethrown unchecked, so the first use of the class fails with
            // ExceptionInInitializerError. Every later use on that JVM fails with
            // NoClassDefFoundError instead of retrying the lookup.
            S_TYPE = ServiceManager.getObjectTypeFactory().getInstance(m_boName);
        }
        catch (Exception e)
        {
        	throw new RuntimeException(e);
        }
    }

    /**
     * BO对象缺省的构造函数
     */
    public MsgBrokerCrashBean() throws AIException
    {
        // Every bean is bound to the shared type from the static block.
        super(S_TYPE);
    }

    /**
     * 静态获取类型信息
     * @return 类型信息
     */
    public static ObjectType getObjectTypeStatic() throws AIException
    {
        // The same object every instance was built with; it needs no instance.
        return  S_TYPE;
    }

    /**
     * 禁此BO对象设置类型
     * @param value
     */
    public void setObjectType(ObjectType value) throws AIException
    {
        // Always throws, so the type passed to the constructor cannot be changed later.
        throw new AIException("Cannot reset ObjectType");
    }
    /**
     * 初始化MSG_ID
     * @param value 设置的值
     */ 
    public void initMsgId (String value){
        // Uses initProperty instead of set. The InitialValue getters read values through
        // getOldObj, not get.
        this.initProperty(S_MsgId,value);
    }
    	
    /**
     * 设置MSG_ID
     * @param value 被设置的值
     */     
    public void setMsgId(String value){
        this.set(S_MsgId,value);
    }
	
    /**
     * Sets the same null that setMsgId(null) would set; both go through set.
     */
    public void setMsgIdNull(){
        this.set(S_MsgId,null);
    }
   
    /**
     * 获取MSG_ID 
     * null : 未定义
     * @return String
     */ 
    public String getMsgId(){
        // The stored value is converted with DataType.getAsString on every read. A key that was
        // never set gives null.
        return DataType.getAsString(this.get(S_MsgId));
    }
    /**
     * 获取MSG_ID 初始值
     * null : 未定义
     * @return String
     */
    public String getMsgIdInitialValue()
    {
        // Reads getOldObj, so it can differ from getMsgId after a later set.
        return DataType.getAsString(this.getOldObj(S_MsgId));
    }
   
    /**
     * 初始化MSG_HEAD
     * @param value 设置的值
     */ 
    public void initMsgHead (String value){
        this.initProperty(S_MsgHead,value);
    }
    	
    /**
     * 设置MSG_HEAD
     * @param value 被设置的值
     */     
    public void setMsgHead(String value){
        this.set(S_MsgHead,value);
    }
	
    public void setMsgHeadNull(){
        this.set(S_MsgHead,null);
    }
   
    /**
     * 获取MSG_HEAD 
     * null : 未定义
     * @return String
     */ 
    public String getMsgHead(){
        return DataType.getAsString(this.get(S_MsgHead));
    }
    /**
     * 获取MSG_HEAD 初始值
     * null : 未定义
     * @return String
     */
    public String getMsgHeadInitialValue()
    {
        return DataType.getAsString(this.getOldObj(S_MsgHead));
    }
   
    /**
     * 初始化CONTENT_VALUE3
     * @param value 设置的值
     */ 
    public void initContentValue3 (String value){
        this.initProperty(S_ContentValue3,value);
    }
    	
    /**
     * 设置CONTENT_VALUE3
     * @param value 被设置的值
     */     
    public void setContentValue3(String value){
        this.set(S_ContentValue3,value);
    }
	
    public void setContentValue3Null(){
        this.set(S_ContentValue3,null);
    }
   
    /**
     * 获取CONTENT_VALUE3 
     * null : 未定义
     * @return String
     */ 
    public String getContentValue3(){
        return DataType.getAsString(this.get(S_ContentValue3));
    }
    /**
     * 获取CONTENT_VALUE3 初始值
     * null : 未定义
     * @return String
     */
    public String getContentValue3InitialValue()
    {
        return DataType.getAsString(this.getOldObj(S_ContentValue3));
    }
   
    /**
     * 初始化CONTENT_VALUE4
     * @param value 设置的值
     */ 
    public void initContentValue4 (String value){
        this.initProperty(S_ContentValue4,value);
    }
    	
    /**
     * 设置CONTENT_VALUE4
     * @param value 被设置的值
     */     
    public void setContentValue4(String value){
        // The consumer exception handler writes every split piece from the fourth on into this
        // property, so it may be longer than the other content values.
        this.set(S_ContentValue4,value);
    }
	
    public void setContentValue4Null(){
        this.set(S_ContentValue4,null);
    }
   
    /**
     * 获取CONTENT_VALUE4 
     * null : 未定义
     * @return String
     */ 
    public String getContentValue4(){
        return DataType.getAsString(this.get(S_ContentValue4));
    }
    /**
     * 获取CONTENT_VALUE4 初始值
     * null : 未定义
     * @return String
     */
    public String getContentValue4InitialValue()
    {
        return DataType.getAsString(this.getOldObj(S_ContentValue4));
    }
   
    /**
     * 初始化DESTINATION_CODE
     * @param value 设置的值
     */ 
    public void initDestinationCode (String value){
        this.initProperty(S_DestinationCode,value);
    }
    	
    /**
     * 设置DESTINATION_CODE
     * @param value 被设置的值
     */     
    public void setDestinationCode(String value){
        this.set(S_DestinationCode,value);
    }
	
    public void setDestinationCodeNull(){
        this.set(S_DestinationCode,null);
    }
   
    /**
     * 获取DESTINATION_CODE 
     * null : 未定义
     * @return String
     */ 
    public String getDestinationCode(){
        return DataType.getAsString(this.get(S_DestinationCode));
    }
    /**
     * 获取DESTINATION_CODE 初始值
     * null : 未定义
     * @return String
     */
    public String getDestinationCodeInitialValue()
    {
        return DataType.getAsString(this.getOldObj(S_DestinationCode));
    }
   
    /**
     * 初始化MSG_TYPE
     * @param value 设置的值
     */ 
    public void initMsgType (String value){
        this.initProperty(S_MsgType,value);
    }
    	
    /**
     * 设置MSG_TYPE
     * @param value 被设置的值
     */     
    public void setMsgType(String value){
        // The consumer exception handler stores a message class name here, either the wrapper,
        // text or map class.
        this.set(S_MsgType,value);
    }
	
    public void setMsgTypeNull(){
        this.set(S_MsgType,null);
    }
   
    /**
     * 获取MSG_TYPE 
     * null : 未定义
     * @return String
     */ 
    public String getMsgType(){
        return DataType.getAsString(this.get(S_MsgType));
    }
    /**
     * 获取MSG_TYPE 初始值
     * null : 未定义
     * @return String
     */
    public String getMsgTypeInitialValue()
    {
        return DataType.getAsString(this.getOldObj(S_MsgType));
    }
   
    /**
     * 初始化CONTENT_VALUE1
     * @param value 设置的值
     */ 
    public void initContentValue1 (String value){
        this.initProperty(S_ContentValue1,value);
    }
    	
    /**
     * 设置CONTENT_VALUE1
     * @param value 被设置的值
     */     
    public void setContentValue1(String value){
        this.set(S_ContentValue1,value);
    }
	
    public void setContentValue1Null(){
        this.set(S_ContentValue1,null);
    }
   
    /**
     * 获取CONTENT_VALUE1 
     * null : 未定义
     * @return String
     */ 
    public String getContentValue1(){
        return DataType.getAsString(this.get(S_ContentValue1));
    }
    /**
     * 获取CONTENT_VALUE1 初始值
     * null : 未定义
     * @return String
     */
    public String getContentValue1InitialValue()
    {
        return DataType.getAsString(this.getOldObj(S_ContentValue1));
    }
   
    /**
     * 初始化CREATE_DATE
     * @param value 设置的值
     */ 
    public void initCreateDate (Timestamp value){
        // The only Timestamp property; its readers convert with getAsDateTime instead of
        // getAsString.
        this.initProperty(S_CreateDate,value);
    }
    	
    /**
     * 设置CREATE_DATE
     * @param value 被设置的值
     */     
    public void setCreateDate(Timestamp value){
        this.set(S_CreateDate,value);
    }
	
    public void setCreateDateNull(){
        this.set(S_CreateDate,null);
    }
   
    /**
     * 获取CREATE_DATE 
     * null : 未定义
     * @return Timestamp
     */ 
    public Timestamp getCreateDate(){
        // Read through DataType.getAsDateTime, unlike the string properties.
        return DataType.getAsDateTime(this.get(S_CreateDate));
    }
    /**
     * 获取CREATE_DATE 初始值
     * null : 未定义
     * @return Timestamp
     */
    public Timestamp getCreateDateInitialValue()
    {
        return DataType.getAsDateTime(this.getOldObj(S_CreateDate));
    }
   
    /**
     * 初始化CONTENT_VALUE2
     * @param value 设置的值
     */ 
    public void initContentValue2 (String value){
        this.initProperty(S_ContentValue2,value);
    }
    	
    /**
     * 设置CONTENT_VALUE2
     * @param value 被设置的值
     */     
    public void setContentValue2(String value){
        this.set(S_ContentValue2,value);
    }
	
    public void setContentValue2Null(){
        this.set(S_ContentValue2,null);
    }
   
    /**
     * 获取CONTENT_VALUE2 
     * null : 未定义
     * @return String
     */ 
    public String getContentValue2(){
        return DataType.getAsString(this.get(S_ContentValue2));
    }
    /**
     * 获取CONTENT_VALUE2 初始值
     * null : 未定义
     * @return String
     */
    public String getContentValue2InitialValue()
    {
        return DataType.getAsString(this.getOldObj(S_ContentValue2));
    }
   
    /**
     * 初始化CENTER_CODE
     * @param value 设置的值
     */ 
    public void initCenterCode (String value){
        this.initProperty(S_CenterCode,value);
    }
    	
    /**
     * 设置CENTER_CODE
     * @param value 被设置的值
     */     
    public void setCenterCode(String value){
        // The consumer exception handler stores the center name it was given here.
        this.set(S_CenterCode,value);
    }
	
    public void setCenterCodeNull(){
        this.set(S_CenterCode,null);
    }
   
    /**
     * 获取CENTER_CODE 
     * null : 未定义
     * @return String
     */ 
    public String getCenterCode(){
        return DataType.getAsString(this.get(S_CenterCode));
    }
    /**
     * 获取CENTER_CODE 初始值
     * null : 未定义
     * @return String
     */
    public String getCenterCodeInitialValue()
    {
        return DataType.getAsString(this.getOldObj(S_CenterCode));
    }
   
    /**
     * 初始化TAG
     * @param value 设置的值
     */ 
    public void initTag (String value){
        this.initProperty(S_Tag,value);
    }
    	
    /**
     * 设置TAG
     * @param value 被设置的值
     */     
    public void setTag(String value){
        this.set(S_Tag,value);
    }
	
    public void setTagNull(){
        this.set(S_Tag,null);
    }
   
    /**
     * 获取TAG 
     * null : 未定义
     * @return String
     */ 
    public String getTag(){
        return DataType.getAsString(this.get(S_Tag));
    }
    /**
     * 获取TAG 初始值
     * null : 未定义
     * @return String
     */
    public String getTagInitialValue()
    {
        return DataType.getAsString(this.getOldObj(S_Tag));
    }
}
