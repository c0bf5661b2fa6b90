/*
 * Keeps one MfProducerTxClient per thread in a public ThreadLocal. createTxClient builds the
 * client lazily on first use, and getCurrenTxClient reads it back without ever creating one.
 */
package com.ai.aif.msgframe;

/**
 * 事务客户端工厂对象
 */
public class ClientFactory {

	/**
	 * This is public so other code can clear the slot directly. MsgTransactionManager removes it
	 * after a commit or rollback, so the next createTxClient call on this thread builds a new
	 * client.
	 */
	public static ThreadLocal<MfProducerTxClient> threadLocal = new ThreadLocal<MfProducerTxClient>();
	
	/**
	 * 初始化事务客户端
	 * @return MfProducerTxClient
	 * @throws Exception
	 */
	public static MfProducerTxClient createTxClient() throws Exception {
		try {
            MfProducerTxClient txClient = threadLocal.get();
            if (null == txClient)
            {
                final MfProducerTxClient txNewClient = new MfProducerTxClient();
                threadLocal.set(txNewClient);
                return txNewClient;
              
            }
            else
            {
            	return threadLocal.get();
            }
        }
        catch (final Exception e)
        {
            throw new Exception("初始化事务客户端异常", e);
        }
	}
	
	/**
	 * 获取事务客户端
	 * @return MfProducerTxClient
	 */
	public static MfProducerTxClient getCurrenTxClient() {
        if (null == threadLocal.get())
        {
            return null;
        }
        return threadLocal.get();
    }
}
