/*
 * Saves a MsgBrokerCrashBean through the AppFrame data store on the current session's connection.
 */
package com.ai.aif.msgframe.extend.appframe.db.bo;

import com.ai.appframe2.common.ServiceManager;

/**
 * MsgBrokerCrash数据操作
 */
public class MsgBrokerCrashEngine
{
    /**
     * 在会话连接上保存BO对象
     * @param bean 被保存的BO对象
     * @throws Exception
     */
    public static void save(MsgBrokerCrashBean bean) throws Exception
    {
        ServiceManager.getDataStore().save(ServiceManager.getSession().getConnection(), bean);
    }
}
