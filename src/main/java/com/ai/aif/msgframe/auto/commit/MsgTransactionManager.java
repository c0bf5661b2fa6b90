/*
 * Commits or rolls back the thread's current MfProducerTxClient, which it looks up through
 * ClientFactory. Both paths remove that client from the thread, so the next transaction starts
 * with a fresh one.
 */
package com.ai.aif.msgframe.auto.commit;

import com.ai.aif.msgframe.ClientFactory;
import com.ai.aif.msgframe.MfProducerTxClient;

import org.apache.commons.logging.Log;
import org.apache.commons.logging.LogFactory;

/**
 * 消息事务管理
 */
public class MsgTransactionManager {

	private static transient Log log = LogFactory.getLog(MsgTransactionManager.class);

	/**
	 * 提交事务，失败时回滚并抛出异常
	 */
	public void commit() throws Exception {
		try {   
        	MfProducerTxClient txClient = ClientFactory.getCurrenTxClient();
            if(txClient != null){
                txClient.commit();
                
            }
        }
        catch (Throwable e)
        {
            log.error("消息事务提交失败,事务将回滚", e);
            // A failed commit is rolled back before the original error is rethrown. rollback logs
            // and swallows its own failures, so the caller sees the commit error.
            rollback();
            throw e;
        }
        finally
        {
            if (null != ClientFactory.threadLocal.get())
            {
            	ClientFactory.threadLocal.remove();
            }
        }
	}

	/**
	 * 回滚事务
	 */
	public void rollback() {
		try
        {
            MfProducerTxClient client = ClientFactory.getCurrenTxClient();
            if (client != null){
                client.rollback();
            }
        }
        catch (Throwable e)
        {
            log.error("消息事务回滚失败",e);
        }
        finally
        {
            if (null != ClientFactory.threadLocal.get())
            {
            	ClientFactory.threadLocal.remove();
            }
        }
	}
	
}
